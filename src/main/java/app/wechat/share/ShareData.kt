package app.wechat.share

/**
 * 微信分享内容
 */
class ShareData(var title: String?, var description: String?) {
  /**
   * 图片缩略图
   */
  var thumbData: ByteArray? = null
  /**
   * 分享图片
   */
  var imagePath: String? = null
  /**
   * 文件分享
   */
  var filePath: String? = null
  /**
   * 分享的链接
   */
  var linkUrl: String? = null

}
