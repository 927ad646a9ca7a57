/*
 * Names the kinds of content a share can carry, from image archives to OCR text.
 */
package com.cf.scan.share.model

enum class ShareType {
    /**
     * 图片归档
     * */
    IMAGE_ARCHIVE,

    /**
     * 图片
     * */
    IMAGE,

    /**
     * 文件，包括PDF、Word等
     * */
    FILE,

    /**
     * 网页
     * */
    WEB_PAGE,

    /**
     * OCR文本
     * */
    OCR_RESULT,
}
