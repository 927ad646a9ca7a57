/*
 * Camera contract: build a capture Intent from an optional Config, then scan the captured image
 * and report to an ImageReadyListener.
 */
package app.imagepicker.camera

import android.content.Context
import android.content.Intent
import com.cf.scan.modules.imagepicker.bean.Config

interface CameraModule {

  fun scanCapturedImage(context: Context, scanOrNot: Boolean, listener: ImageReadyListener)

  fun createCaptureIntent(context: Context, config: Config?): Intent

}
