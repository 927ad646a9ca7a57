/*
 * Debug screen that shows uid, token, channel and a text block of environment, cache, device and
 * build values. Each of the four views gets an EggLongClickListener with its own index from 0 to 3
 * plus the activity. Taps on the device block go to EggClickListener together with two mutable
 * counters created in onCreate. The companion functions take the activity explicitly: one rebuilds
 * the device text and one copies text and shows a toast.
 */
package com.cf.scan.modules.dev

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import app.util.ClipboardUtils
import app.util.DeviceIds
import app.ui.ids.AppConfig
import app.util2.ToastUtils
import app.dev.actions.EggClickListener
import app.user.session.UserSession
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.EggActivityBinding
import com.cf.scan.user.User
import com.cmcm.notemaster.R
import unnamed.EggLongClickListener
import kotlin.jvm.internal.Ref

class EggActivity : BaseActivity() {
    lateinit var binding: EggActivityBinding

    companion object {
        /**
         * Delegates to showDeviceInfo, so onCreate must already have set binding.
         */
        fun refreshDeviceInfo(activity: EggActivity) {
            activity.showDeviceInfo()
        }

        /**
         * 将文本复制到剪切板
         */
        fun copyToClipboard(activity: EggActivity, text: String?): Boolean {
            // The nullable text is passed to ClipboardUtils.copy unchanged, and the toast is shown
            // whatever the text is.
            ClipboardUtils.copy(text)
            ToastUtils.showToast(R.string.copy_to_clipboard_tip)
            return true
        }
    }

    /**
     * Suppresses the lint warning about setting concatenated text on a TextView.
     */
    @SuppressLint("SetTextI18n")
    fun showDeviceInfo() {
        // Builds the whole string again on each call and replaces the previous text.
        binding.tvDevice.text = buildString {
            append("device:")
            val config = AppConfig.config
            // Prints the negation of isDevelop, so a null config prints "true" and isDevelop ==
            // true prints "false".
            append("\n正式环境 -> ").append(config?.isDevelop != true)
            append("\ncacheKey -> ").append(User.instance.cacheName)
            append("\nandroidId -> ").append(DeviceIds.getAndroidId())
            // Fixed literal in the code, not read from the package info.
            append("\n版本号 -> 1.0.1.059")
            append("\nBOARD -> ").append(Build.BOARD)
            append("\nDEVICE -> ").append(Build.DEVICE)
            append("\nBRAND -> ").append(Build.BRAND)
            append("\nDISPLAY -> ").append(Build.DISPLAY)
            append("\nPRODUCT -> ").append(Build.PRODUCT)
            append("\nMODEL -> ").append(Build.MODEL)
            append("\nSDK_INT -> ").append(Build.VERSION.SDK_INT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EggActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.tvUid.text = "uid: ${User.instance.loginInfo?.uid ?: ""}"
        binding.tvToken.text = "token: ${User.instance.loginInfo?.token ?: ""}"
        binding.tvChannel.text = "channel: ${UserSession.getChannelId()}"
        // The device text is filled before its click and long-click listeners are attached.
        showDeviceInfo()
        binding.tvUid.setOnLongClickListener(EggLongClickListener(0, this))
        binding.tvToken.setOnLongClickListener(EggLongClickListener(1, this))
        binding.tvChannel.setOnLongClickListener(EggLongClickListener(2, this))
        binding.tvDevice.setOnLongClickListener(EggLongClickListener(3, this))

        // A Ref.LongRef and a Ref.IntRef, both starting at 0, are created once per onCreate. The
        // same instances go to the click listener, so their values persist across taps.
        val clickNum = Ref.LongRef().also {
            it.element = 0
        }
        val time = Ref.IntRef().also {
            it.element = 0
        }
        binding.tvDevice.setOnClickListener(
            EggClickListener(
                this,
                clickNum,
                time
            )
        )

    }


}
