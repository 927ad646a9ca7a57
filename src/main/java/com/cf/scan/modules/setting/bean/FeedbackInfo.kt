package com.cf.scan.modules.setting.bean

/**
 * What the user typed into the feedback form.
 */
class FeedbackInfo(var content: String, var contact: String)
