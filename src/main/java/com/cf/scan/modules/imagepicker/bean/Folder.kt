package com.cf.scan.modules.imagepicker.bean

/**
 * A media bucket (album folder) and its images.
 */
class Folder(var bucketId: Long, var name: String, var images: ArrayList<Image> = ArrayList())
