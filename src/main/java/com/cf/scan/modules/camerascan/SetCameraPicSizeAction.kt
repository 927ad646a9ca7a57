/*
 * Applies the picture size chosen by the HD controller to the open camera and logs how long the
 * change took. It runs as a plain function object, so it can be handed to anything that takes ()
 * -> Unit.
 */
package com.cf.scan.modules.camerascan

import app.camera.listener.HdPictureSizeController
import app.util.Clock
import app.util2.AppLog

class SetCameraPicSizeAction(
    private val pictureSizeController: HdPictureSizeController
) : () -> Unit {
    override fun invoke() {
        val cameraMgr = pictureSizeController.cameraManager
        // Throws NullPointerException when the controller has no camera manager.
        cameraMgr!!

        val size = pictureSizeController.choosePictureSize(cameraMgr)
        if (size != null) {
            val cameraManager = pictureSizeController.cameraManager!!
            val startTime = Clock.currentTime()
            val camera = cameraManager.camera
            if (camera != null) {
                val currentParams = camera.parameters
                val currentSize = currentParams?.pictureSize
                // Matching sizes return here, skipping both the parameter write and the timing
                // log.
                if (currentSize != null && currentSize.width == size.width && currentSize.height == size.height) {
                    return
                }
                try {
                    val params = camera.parameters
                    params.setPictureSize(size.width, size.height)
                    cameraManager.applyParameters(params)
                    // Caching the same object matters because BaseTakePic.nextStep reapplies
                    // cameraParameters right before capture.
                    cameraManager.cameraParameters = params
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val duration = Clock.currentTime() - startTime
            AppLog.logger.log("setCameraPictureSize", "$duration")
        }
    }
}
