/*
 * Answers two web-page requests through ConvertService, "getUserInfo" and "pageLoadError", by
 * choosing a launcher from the method name. Any other name returns null. The user-info launcher
 * returns the current login info as JSON, stamped with the constructor's from value. The error
 * launcher parses a JSON payload and reports page-loading statistics.
 */
package com.cf.scan.modules.web.module

import android.content.Context
import app.util.ThreadUtils
import app.scan.convert.api.ConvertService
import app.scan.util.json.JsonUtil
import app.stats.WebpageLoadingEvent
import app.util2.ToastUtils
import com.cf.scan.user.User
import com.cmcm.notemaster.R
import org.json.JSONObject

class UserInfoModule(var from: Int) : ConvertService {
    override fun convert(
        context: Context,
        method: String,
        params: String?,
        callback: ConvertService.ConvertCallback?
    ): String? {
        val launcher: ConvertService.ConvertLauncher? = when (method) {
            "getUserInfo" -> {
                GetUserInfoMethod(from)
            }
            "pageLoadError" -> {
                PageLoadErrorMethod()
            }
            else -> {
                null
            }
        }
        return launcher?.launch(context, params, callback)
    }

    override fun cancel() {
    }

    override fun getTaskId(): String {
        return "userModule"
    }

    /**
     * Each missing piece (no login info, empty uid or empty token) shows the same toast on the
     * main thread. This method can run off the main thread, so the toast is posted there.
     */
    class GetUserInfoMethod(var from: Int) : ConvertService.ConvertLauncher {
        override fun launch(
            context: Context,
            params: String?,
            callback: ConvertService.ConvertCallback?
        ): String {
            val loginInfo = User.instance.loginInfo
            if (loginInfo != null) {
                val uid = loginInfo.uid
                if (uid.isNullOrEmpty()) {
                    ThreadUtils.runOnMainThread {
                        ToastUtils.showToast(R.string.common_uid_token_empty_tip)
                    }
                } else {
                    val token = loginInfo.token
                    if (token.isNullOrEmpty()) {
                        ThreadUtils.runOnMainThread {
                            ToastUtils.showToast(R.string.common_uid_token_empty_tip)
                        }
                    }
                }
            } else {
                ThreadUtils.runOnMainThread {
                    ToastUtils.showToast(R.string.common_uid_token_empty_tip)
                }
            }
            // The toasts only warn and never stop the method, so the JSON is still returned. When
            // login info is null, nothing is stamped and the JSON of null is returned.
            loginInfo?.from = from
            return JsonUtil.toJson(loginInfo)
        }
    }


    class PageLoadErrorMethod : ConvertService.ConvertLauncher {
        override fun launch(
            context: Context,
            params: String?,
            callback: ConvertService.ConvertCallback?
        ): String {
            // A null or empty payload is ignored and nothing is reported.
            if (params.isNullOrEmpty()) {
                return ""
            }
            // Malformed JSON makes JSONObject throw, and the exception propagates to the caller.
            val jsonObject = JSONObject(params)
            var currentUrl = jsonObject.optString("url","")
            // Missing keys fall back to an empty url, errCode 200 and loadTime 0. For example,
            // {"errCode":404} reports an empty url with 404 and 0.
            var errCode = jsonObject.optInt("errCode",200)
            var loadTime = jsonObject.optLong("loadTime",0L)
            WebpageLoadingEvent.reportWebpageLoading(
                "vippage",
                currentUrl,
                errCode,
                loadTime,
                "get_userinfo"        )
            return ""
        }

    }


}
