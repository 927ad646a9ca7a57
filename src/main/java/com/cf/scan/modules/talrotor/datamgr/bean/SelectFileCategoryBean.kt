/*
 * Mutable description of a file-picker category: type, name, directories to search, icon and
 * whether to search subfolders.
 */
package com.cf.scan.modules.talrotor.datamgr.bean

class SelectFileCategoryBean(){
    //type
    var categoryType = ""
    //分类名
    var categoryName = ""
    //文件夹列表
    var categoryDirList:ArrayList<String> = arrayListOf()
    //分类小图标地址
    var iconCloudUrl = ""
    var iconResId:Int = 0
    //是否递归查询所有文件
    var isRecursion = false
}
