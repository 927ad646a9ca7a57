package com.cf.scan.share.model

/**
 * 分享文件类型
 * */
enum class ShareFileType {
    /**
     * Portable Document Format
     * */
    PDF,

    /**
     * 存文本的文件
     * */
    TXT,

    /**
     * Word文档
     * */
    WORD,

    /**
     * PowerPoint
     * */
    PPT,

    /**
     * Microsoft Excel
     * */
    EXCEL,

    /**
     * 未知
     * */
    UNKNOWN,
}
