/*
 * Plain holder pairing a directory's display name with its path.
 */
package com.cf.scan.modules.talrotor.datamgr.bean

class FileDirBean(var dirName: String, var dirPath: String)
