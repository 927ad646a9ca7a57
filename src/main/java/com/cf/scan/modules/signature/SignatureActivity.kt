/*
 * Loads a picture, scaled to the screen, into an edit view with a preset centered crop rectangle,
 * and lets the user rotate it. On confirm it takes the edit view's output image on an IO thread,
 * turns the white background transparent, and hands the bitmap to the static resultCallback before
 * finishing. The caller sets resultCallback before starting the activity, and it is cleared once
 * the activity finishes. A failure shows a toast and also finishes.
 */
package com.cf.scan.modules.signature

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import app.util.ScreenUtils
import app.util.BitmapUtils
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.core.Scanner
import com.cf.scan.databinding.SignatureActivityBinding
import com.cf.scan.modules.garririo.edit.dataex.CutShapeEx
import com.cf.scan.modules.garririo.edit.view.PicEditView
import com.cmcm.notemaster.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

/**
 * SignatureActivity:
 *
 * - input: original picture
 * - output: picture with signature
 */
class SignatureActivity : BaseActivity() {
    companion object {
        const val EXTRA_ORI_PIC_PATH = "extra_ori_pic_path"

        /**
         * Being static, it outlives the activity instance; onPause clears it once finishing, so a
         * finished screen keeps no reference to the caller's lambda.
         */
        var resultCallback: ((Bitmap) -> Unit)? = null

        private fun processSignature(activity: SignatureActivity) {
            // The work runs on the IO scheduler and the result comes back on the main thread,
            // where the success or failure callback finishes the activity.
            Observable.fromCallable(activity.ProcessImageCallable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageSaveSuccessCallback(activity),
                    ImageSaveFailedCallback(activity)
                )
        }
    }

    private lateinit var binding: SignatureActivityBinding
    private var oriPicPath: String = ""
    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = LayoutInflater.from(this).inflate(R.layout.signature_activity, null, false)
        binding = SignatureActivityBinding.bind(rootView)
        setContentView(binding.root)

        // The non-null assertion means that starting without EXTRA_ORI_PIC_PATH throws here.
        oriPicPath = intent.getStringExtra(EXTRA_ORI_PIC_PATH)!!

        val screenSize = ScreenUtils.getScreenSize()
        // The bitmap is scaled against the screen dimensions; a null result skips the crop setup
        // below and leaves the edit view without an image.
        bitmap = BitmapUtils.getBitmap(oriPicPath, screenSize.width, screenSize.height)
        bitmap?.let { bitmap ->
            val rectEx = CutShapeEx(bitmap.width, bitmap.height).apply {
                val baseLineX = bitmap.width.toFloat()
                val baseLineY = bitmap.height.toFloat()
                // centered rect, half the bitmap width wide and a quarter of it high
                val rectWidth = baseLineX / 2
                val rectHeight = rectWidth / 2
                // E.g. a 1000x800 bitmap gives rectWidth 500, rectHeight 250, left 250 and top
                // (800-250)/2 = 275.
                val left = (baseLineX - rectWidth) / 2
                val top = (baseLineY - rectHeight) / 2
                // The eight floats are four x,y corners in the order top-left, top-right,
                // bottom-left, bottom-right.
                setPoints(
                    floatArrayOf(
                        left,
                        top,
                        rectWidth + left,
                        top,
                        left,
                        top + rectHeight,
                        rectWidth + left,
                        top + rectHeight
                    ), bitmap.width, bitmap.height
                )
                // Passes the rotation state that BitmapUtils reads from the source file path.
                setRotation(BitmapUtils.getBitmapRotateState(oriPicPath))
            }
            binding.signaturePicEditView.clipCanvasView.applyCut(rectEx, bitmap)
        }
        binding.signatureTitleBar.apply {
            setBackButton({
                finish()
            })
            setTitle(R.string.common_signature)
        }
        binding.signatureRotation.setOnClickListener {
            PicEditView.JudgeRorate(binding.signaturePicEditView)
        }
        binding.signatureConfirm.setOnClickListener {
            processSignature(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // It clears only when finishing, not on every pause, so a pause that keeps the activity
        // alive does not drop the callback.
        if (this.isFinishing) {
            resultCallback = null
            bitmap = null
        }
    }

    private inner class ProcessImageCallable : Callable<Bitmap> {
        override fun call(): Bitmap {
            // White paper becomes transparent, so the sticker shows only the ink over the page.
            return Scanner.whiteToTransparentBg(binding.signaturePicEditView.getOutputImage())
        }
    }

    private class ImageSaveSuccessCallback(private val activity: SignatureActivity) : Consumer<Bitmap> {
        override fun accept(outputImage: Bitmap) {
            // If no caller set resultCallback, the result goes nowhere and the activity just
            // finishes.
            resultCallback?.invoke(outputImage)
            activity.finish()
        }
    }

    private class ImageSaveFailedCallback(private val activity: SignatureActivity): Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Toast.makeText(
                activity,
                activity.getString(R.string.common_process_failed),
                Toast.LENGTH_LONG
            ).show()
            activity.finish()
        }
    }
}
