/*
 * Names the actions a share can end in. These are sending through a chat app or the system share,
 * saving to the album or external storage, or exporting as PDF, Word or text.
 */
package com.cf.scan.share.model

enum class ActionName {
    /**
     * 分享到微信
     * */
    SHARE_BY_WECHAT,

    /**
     * 分享到QQ
     * */
    SHARE_BY_QQ,

    /**
     * 分享到安卓
     * */
    SHARE_BY_ANDROID,

    /**
     * 保存到相册
     * */
    SAVE_TO_ALBUM,

    /**
     * 保存到外部
     * */
    SAVE_TO_EXTERNAL,

    /**
     * 保存为PDF
     * */
    EXPORT_AS_PDF,

    /**
     * 保存为Word
     * */
    EXPORT_AS_WORD,

    /**
     * 保存为文本
     * */
    EXPORT_AS_TXT,
}
