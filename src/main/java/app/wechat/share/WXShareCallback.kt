package app.wechat.share

import app.wechat.auth.WXAuthCallback

/**
 * 微信分享回调
 */
interface WXShareCallback : WXAuthCallback
