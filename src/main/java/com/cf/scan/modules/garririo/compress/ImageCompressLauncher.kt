/*
 * Runs one image compression job for an ImageCompressor2 owner and reports the outcome through
 * owner.sendResult. invoke reads the owner's params, picks a size value and a file extension, asks
 * the owner for a target path, creates the target directory if missing, then calls
 * ImageCompressor.compress. Code 0 carries the target path; code 2 carries an exception.
 */
package com.cf.scan.modules.garririo.compress

import android.text.TextUtils
import java.io.File
import app.garririo.compress.ImageCompressor2
import app.edit.compress.ImageCompressor

class ImageCompressLauncher(private val owner: ImageCompressor2) : Function0<Unit> {

    override fun invoke() {
        try {
            var quality: Int = owner.params.maxSize
            // A maxSize of 0 is replaced by 150 before being passed as the third compress
            // argument.
            quality = if (quality == 0) 150 else quality
            val sourceFilePath: String? = owner.params.imagePath
            var extension: String
            // The extension keeps its dot and comes from the last dot, so "/a/b.photo.png" gives
            // ".png"; a null, empty or dot-less path gives ".jpg".
            extension = if (!TextUtils.isEmpty(sourceFilePath)) {
                if (sourceFilePath!!.contains(".")) {
                    sourceFilePath.substring(sourceFilePath.lastIndexOf("."))
                } else {
                    ".jpg"
                }
            } else {
                ".jpg"
            }
            val targetPath: String = owner.buildTargetPath(extension)
            // A null targetDir or imagePath makes the !! assertion throw, which the catch below
            // reports as code 2.
            val dir = File(owner.params.targetDir!!)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            if (ImageCompressor.compress(owner.params.imagePath!!, targetPath, quality)) {
                owner.sendResult(0, targetPath)
            } else {
                owner.sendResult(
                    2,
                    RuntimeException("ImageCompress launch error ")
                )
            }
        } catch (e: Exception) {
            owner.sendResult(2, e)
        }
    }
}
