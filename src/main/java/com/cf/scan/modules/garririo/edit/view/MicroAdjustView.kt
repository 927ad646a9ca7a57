/*
 * A panel of three seek bars that shows each value as text and reports values in the 0..1 range to
 * a SeekCallback. setDate pushes values in from code, while ProgressListener reports live changes
 * and a final commit only for drags the user started; the userSeeking flag, shared by all three
 * listeners, tells the two cases apart. The reset button restores the defaults and signals
 * onResetClicked instead.
 */
package com.cf.scan.modules.garririo.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.cf.scan.databinding.ImgEditMicroAdjustViewBinding

class MicroAdjustView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet, 0) {
    lateinit var binding: ImgEditMicroAdjustViewBinding
    var userSeeking = false
    var callback: SeekCallback? = null
    /**
     * Defaults for bars A, B and C, which show as 50, 50 and 0.
     */
    private val initProgressList: FloatArray by lazy {
        floatArrayOf(0.5f, 0.5f, 0f)
    }

    init {
        binding = ImgEditMicroAdjustViewBinding.inflate(LayoutInflater.from(context), null, false)
        addView(binding.getRoot())

        binding.resetBtn.setOnClickListener {
            setDate(initProgressList)
            callback?.onResetClicked()
        }
    }

    fun setDate(initProgressList: FloatArray) {
        // Fractions become whole percent, truncated: 0.5 gives 50 and 0.257 gives 25.
        val progressA = (initProgressList[0] * 100).toInt()
        val progressB = (initProgressList[1] * 100).toInt()
        val progressC = (initProgressList[2] * 100).toInt()

        binding.progressTxtA.text = progressA.toString()
        binding.progressTxtB.text = progressB.toString()
        binding.progressTxtC.text = progressC.toString()

        // Setting progress from code fires onProgressChanged, but because userSeeking is false no
        // onValueChanged is sent.
        binding.seekBarA.progress = progressA
        binding.seekBarB.progress = progressB
        binding.seekBarC.progress = progressC
    }
    fun setSeekBarListener(callback: SeekCallback?) {
        this.callback = callback
        // The callback receives the index given here to tell the bars apart.
        binding.seekBarA.setOnSeekBarChangeListener(ProgressListener(0, binding.progressTxtA))
        binding.seekBarB.setOnSeekBarChangeListener(ProgressListener(1, binding.progressTxtB))
        binding.seekBarC.setOnSeekBarChangeListener(ProgressListener(2, binding.progressTxtC))
    }

    inner class ProgressListener(private val index: Int, private val progressText: TextView) :
        SeekBar.OnSeekBarChangeListener {
        var progress = 0f
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            progressText.text = progress.toString()
            // Converts back to a fraction, so progress 37 becomes 0.37.
            this.progress = progress / 100f
            if (!userSeeking) {
                return
            }
            callback?.onValueChanged(index, this.progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            userSeeking = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            if (userSeeking) {
                // Reports the last value seen by onProgressChanged.
                callback?.onValueCommitted(index, this.progress)
                userSeeking = false
            }
        }
    }

    interface SeekCallback {
        fun onValueChanged(index: Int, value: Float)

        fun onValueCommitted(index: Int, value: Float)

        fun onResetClicked()
    }
}
