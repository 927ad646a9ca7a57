/*
 * Request body that starts converting a stored file from one format to another, naming its storage
 * key, md5, source and target types and a request id.
 */
package com.cf.scan.repo.cloud.bean.talrotor.request

import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Only the first five fields must be given: the page range defaults to 0, dstPath defaults to an
 * empty string, and adScene may be null.
 */
data class DoConvertRequestBean(
    //文件对象存储Key
    @SerializedName("src_path")
    val srcPath:String,
    //源文件格式/扩展名
    @SerializedName("file_type")
    val fileType:String,
    //转换后的目标文件格式/扩展名
    @SerializedName("target_file_type")
    val targetFileType:String,
    //请求id
    @SerializedName("request_id")
    val requestId:String,
    //源文件md5
    @SerializedName("src_md5")
    val srcMd5:String,
    //转换的pdf文件最开始的页码
    @SerializedName("start_page")
    val startPage:Int = 0,
    //转换的pdf文件最后的页码
    @SerializedName("end_page")
    val endPage:Int = 0,
    //目标文件对象存储Key
    @SerializedName("dst_path")
    val dstPath:String = "",

    //广告场景
    @SerializedName("ad_scene")
    val  adScene:String ? = null
):RequestBaseBean()
