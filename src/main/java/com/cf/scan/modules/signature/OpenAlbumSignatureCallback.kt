/*
 * Serves as the image-picker result function: it opens SignatureActivity with the path of the
 * first selected image, so the list must hold at least one image.
 */
package com.cf.scan.modules.signature

import android.app.Activity
import android.content.Intent

import com.cf.scan.modules.imagepicker.bean.Image

import java.util.ArrayList

class OpenAlbumSignatureCallback(private val activity: Activity): (ArrayList<Image>) -> Unit {
    override fun invoke(selectedImages: ArrayList<Image>) {
        val intent = Intent(activity, SignatureActivity::class.java)
        intent.putExtra(SignatureActivity.EXTRA_ORI_PIC_PATH, selectedImages[0].path)
        activity.startActivity(intent)
    }
}
