/*
 * A relay activity that opens ImagePickerActivity for a result and hands the chosen images to a
 * receiver. Call prepareLaunch first: it stores the receiver in a companion field shared by all
 * instances and returns a PickerLauncher, whose launch starts this activity with the config.
 * onCreate passes that config on to the picker under request code 100. onActivityResult reads the
 * image list, invokes and clears the receiver, and then finishes.
 */
package com.cf.scan.modules.imagepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cf.scan.modules.imagepicker.bean.Config
import com.cf.scan.modules.imagepicker.bean.Image
import com.cf.scan.modules.imagepicker.ui.imagepicker.ImagePickerActivity
import com.cf.scan.modules.launcher.Launcher

/**
 * 中转页：打开图片选择页，并把选中的图片回调给调用方
 */
internal class ImagePickerWithResult: Activity() {
    /** 返回参数 */
    var selectedImages: ArrayList<Image> = arrayListOf()

    companion object {
        // Only one pending receiver exists at a time, so a second prepareLaunch replaces the first
        // before it fires.
        private var callback: ((ArrayList<Image>) -> Unit)? = null

        fun prepareLaunch(activity: Activity, receiver: (ArrayList<Image>) -> Unit): Launcher {
            this.callback = receiver
            return ImagePickerWithResult.PickerLauncher(activity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            selectedImages = data.getParcelableArrayListExtra<Image>(Config.EXTRA_IMAGES)!!
            callback?.invoke(selectedImages)
            callback = null
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Finishes on every result, cancellation included, so the relay never stays on the back
        // stack.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 调用相册
        val config: Config? = intent.getParcelableExtra<Config>("ImagePickerConfig")
        val intent = Intent(this, ImagePickerActivity::class.java)

        intent.putExtra("ImagePickerConfig", config)
        // Runs only on first creation, so an activity recreated with saved state does not open a
        // second picker.
        if (savedInstanceState == null) {
            startActivityForResult(intent, 100)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            // Clearing only when finishing keeps the receiver across a configuration-change
            // recreation.
            callback = null
        }
    }

    class PickerLauncher(private val hostActivity: Activity) : Launcher(hostActivity) {
        override fun launch() {
            hostActivity.startActivity(Intent(hostActivity, ImagePickerWithResult::class.java).apply {
                putExtra("ImagePickerConfig", config)
            })
        }
    }
}
