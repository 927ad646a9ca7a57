/*
 * A non-cancelable, untitled tip dialog about watermarks with a single button. Pressing the button
 * is the only way to close it. Before dismissing, the button stores false for
 * "first_time_in_watermark" in the "new_cut_shape" prefs store.
 */
package com.cf.scan.modules.garririo.preview.dilalog

import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import com.cf.scan.common.ui.widget.dialog.AwesomeBaseDialog
import com.cf.scan.databinding.ImgDialogWaterMarkBinding
import com.cmcm.notemaster.R
import app.storage.PrefsStore

class WaterMarkTipsDialog(context: Context) :
    AwesomeBaseDialog(context, R.style.AwesomeUI_Dialog) {

    private lateinit var binding: ImgDialogWaterMarkBinding

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // Together with the next line, this blocks back and outside touches, so the button is the
        // only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding = ImgDialogWaterMarkBinding.inflate(LayoutInflater.from(context))
        binding.waterMarkDialogBtn.text = context.getString(R.string.water_mark_dialog_bound)
        val view = binding.root
        setContentView(view)
        binding.waterMarkDialogBtn.setOnClickListener {
            val prefsStore = PrefsStore("new_cut_shape")
            // The flag name goes through prefsStore.key, so readers must build the key the same
            // way.
            prefsStore.editor.putBoolean(prefsStore.key("first_time_in_watermark"), false)
            prefsStore.commit()
            dismiss()
        }
    }

}
