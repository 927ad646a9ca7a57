/*
 * Runs one capture with the system camera into a new JPEG in AppEnvironment.picDir, shared with
 * the camera app through a FileProvider URI. The target path is kept in photoFile and saved in the
 * instance state. If this activity is recreated while the camera is open, it restores the path and
 * waits for the result instead of starting a second capture. onActivityResult then hands either
 * the one Image or no image to CameraResultSender.
 */
package com.cf.scan.modules.imagepicker.ui.camera

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.imagepicker.camera.CameraResultSender
import app.util2.AppEnvironment
import app.util2.DateFormatter
import com.cf.scan.modules.imagepicker.bean.Image
import java.io.File

/**
 * Takes one photo with the system camera app for the picker and returns it as
 * "ImagePickerImages" (an empty list when nothing was taken).
 */
class CameraActivity : AppCompatActivity() {

    private var photoFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val savedPath = savedInstanceState?.getString(KEY_PHOTO_PATH)
        if (savedPath != null) {
            photoFile = File(savedPath)
            return
        }
        // Named from DateFormatter.format(), so the file name depends on the current time.
        val file = File(AppEnvironment.picDir, DateFormatter.format() + ".jpg")
        photoFile = file
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no app can handle the capture intent, the result is reported as no image instead of
        // starting an activity that would fail.
        if (intent.resolveActivity(packageManager) == null) {
            CameraResultSender(this).onNoImage()
            return
        }
        // The authority must match a FileProvider declared in the manifest as this package name
        // plus ".fileprovider", or getUriForFile throws.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Lets the camera app write into the URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_CAPTURE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photoFile?.let { outState.putString(KEY_PHOTO_PATH, it.absolutePath) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val file = photoFile
        val sender = CameraResultSender(this)
        // An OK result alone is not taken as success: the file must also have content, since
        // length() is 0 for a missing or empty file.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && file != null && file.length() > 0) {
            sender.onImagesReady(arrayListOf(Image(file.lastModified(), file.name, file.absolutePath, 0L, file.parentFile?.name ?: "")))
        } else {
            sender.onNoImage()
        }
    }

    companion object {
        private const val REQUEST_CAPTURE = 101
        private const val KEY_PHOTO_PATH = "photo_path"
    }
}
