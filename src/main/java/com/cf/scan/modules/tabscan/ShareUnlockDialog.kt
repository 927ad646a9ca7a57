/*
 * Shows a dialog that the user cannot cancel, which invites them to share a link to WeChat friends
 * or Moments and then shows a looping status text. All four buttons use one listener class, which
 * picks its action by an index and casts its target to either this dialog or the share action. A
 * successful share stores a persistent flag and starts the status animator, and each later show
 * starts it again once that flag is set. While the dialog is showing, each animator cycle calls
 * onRepeat.
 */
package com.cf.scan.modules.tabscan

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import app.storage.PrefsStore
import app.core.scan.UrlResolver
import app.user.session.UserSession
import app.share.export.ShareAction
import app.share.export.WechatWebShare
import app.stats.ClickEvent
import app.stats.ShowEvent
import app.util2.ToastUtils
import app.wechat.share.WXShareCallback
import com.cf.scan.common.ui.widget.dialog.AwesomeBaseDialog
import com.cf.scan.modules.web.JsSupportWebActivity
import com.cf.scan.user.User
import com.cf.scan.wxapi.share.WXShareTo
import com.cmcm.notemaster.R

class ShareUnlockDialog(context: Context) : AwesomeBaseDialog(context, R.style.AwesomeUI_Dialog) {

    /**
     * Called once per ten-second animator cycle, and only while the dialog is showing; when null,
     * nothing happens.
     */
    var onRepeat: (() -> Unit)? = null
    /**
     * Built in onCreate, so it stays null until the dialog is first created; show and the share
     * callback start it only when it is not already running.
     */
    private var unlockAnimator: ValueAnimator? = null

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss so that the status animator stops together with the dialog
        // instead of repeating in the background.
        unlockAnimator?.takeIf { it.isStarted }?.end()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.share_unlock_dialog)

        // shareUrl is read once here, so the link carries the account id and nickname that are
        // current when onCreate runs.
        val shareAction = WechatWebShare(context, mWXShareCallback).apply {
            url = shareUrl
            title = "\u5927\u5b66\u751f\u90fd\u7528\u5feb\u626b\u641c\u7b54\u6848\uff01"
            description = "\u60a8\u7684\u597d\u53cb\u9080\u8bf7\u60a8\u514d\u8d39\u4f7f\u7528\u5feb\u626b\u641c\u7b54\u6848\uff01"
            iconRes = R.drawable.login_logo
        }

        // Indexes 0 and 3 need this dialog as target, and 1 and 2 need the share action, because
        // ButtonClickListener casts its target by index.
        findViewById<View?>(R.id.tvRule)?.setOnClickListener(ButtonClickListener(0, this))
        findViewById<View?>(R.id.llShareWxFriend)?.setOnClickListener(ButtonClickListener(1, shareAction))
        findViewById<View?>(R.id.llShareWxMoment)?.setOnClickListener(ButtonClickListener(2, shareAction))
        findViewById<View?>(R.id.btnClose)?.setOnClickListener(ButtonClickListener(3, this))

        val tvUnLockState = findViewById<TextView?>(R.id.tvUnLockState)
        // Counts from 0 to 8 over ten seconds and repeats forever, so it stops only when dismiss
        // ends it.
        unlockAnimator = ValueAnimator.ofInt(0, 8).apply {
            duration = 10000
            repeatCount = ValueAnimator.INFINITE
        }.also { animator ->
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (this@ShareUnlockDialog.isShowing) onRepeat?.invoke()
                }
            })
            animator.addUpdateListener {
                if (this@ShareUnlockDialog.isShowing) {
                    // The animated value picks a suffix by modulo, e.g. value 6 gives 6 % 4 = 2,
                    // the two-dot entry, so the dots cycle as the value climbs.
                    tvUnLockState?.text = "\u5df2\u5206\u4eab\uff0c\u5f85\u89e3\u9501" + "${loadingDots[(it.animatedValue as? Int ?: 0) % loadingDots.size]}"
                }
            }
        }

    }

    override fun show() {
        super.show()
        ShowEvent.reportShow("popup_souti_invite")
        // Only a successful share writes this flag, so once it is stored the status animation
        // starts on every later show.
        if (PrefsStore.getDefault().getBoolean("key_is_shareed_unlock", false)) {
            unlockAnimator?.takeIf { !it.isStarted }?.start()
        }
    }

    /**
     * A target of the wrong type for its index throws a ClassCastException on click.
     */
    private class ButtonClickListener(private val index: Int, private val target: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    ClickEvent.reportClick("popup_souti_invite", "button_souti_invite_rules")
                    JsSupportWebActivity.start(
                        (target as ShareUnlockDialog).context,
                        UrlResolver.getUrl("https://share.example/", "http://test.example/web/#/") + "shareRule", ""
                    )
                    // Dismisses after starting the rules page, so the page opens in place of the
                    // dialog.
                    target.dismiss()
                }
                1 -> {
                    ClickEvent.reportClick("popup_souti_invite", "button_souti_invite_weixin")
                    (target as ShareAction).apply {
                        shareTo = WXShareTo.Friend
                        execute()
                    }
                }
                2 -> {
                    ClickEvent.reportClick("popup_souti_invite", "button_souti_invite_pengyouquan")
                    (target as ShareAction).apply {
                        shareTo = WXShareTo.Moment
                        execute()
                    }
                }
                3 -> {
                    (target as ShareUnlockDialog).dismiss()
                }
            }

        }
    }

    /**
     * Read on each use, so the nickname and account id are those of the account logged in now.
     */
    companion object {
        val userNickname get() = User.instance.basicInfo?.nickname
        /**
         * Drops the first two characters when the nickname is longer than two, e.g. "abcde"
         * becomes "cde"; null, empty and two-character names pass through unchanged.
         */
        val shortNickname get() = userNickname.let { if (!it.isNullOrEmpty() && it.length > 2) it.substring(2) else it }
        val shareUrl get() = UrlResolver.getUrl("https://share.example/", "http://test.example/web/#/") + "#/invite/?id=" + UserSession.accountId + "&name=" + shortNickname
    }

    private val mWXShareCallback: WXShareCallback = object : WXShareCallback {
        // Persists the flag, starts the animator if it is idle and shows a toast; the flag also
        // makes later shows start the animation.
        override fun onSuccess() {

            /**
             * 标记已经点击分享按钮
             */
            PrefsStore.getDefault().putBoolean("key_is_shareed_unlock", true)
            unlockAnimator?.takeIf { !it.isStarted }?.start()
            ToastUtils.showToast("\u5206\u4eab\u6210\u529f")
        }

        override fun onFailure(errCode: Int, errMsg: String?) {
            // A failed share only logs, so the flag stays unset and the animator does not start.
            Log.v("ShareUnlock", ">>>onFail")
        }
    }

    /**
     * Indexed by the animated value modulo 4.
     */
    private val loadingDots = arrayOf("", ".", "..", "...")
}
