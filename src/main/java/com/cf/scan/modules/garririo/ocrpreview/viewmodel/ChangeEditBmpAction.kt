/*
 * Rotates a picture 90 degrees around its centre, as a no-argument function object. With no
 * editPath, it reloads the original file, capped at DEF_REQPIXELS, and overwrites it as PNG at
 * quality 100. Otherwise it rotates the edited file, saves it through
 * CutImageProcessor.saveEditImages, and stores cutShape as JSON in the "new_cut_shape" prefs under
 * the pictureId key.
 */
package com.cf.scan.modules.garririo.ocrpreview.viewmodel

import android.graphics.Bitmap
import app.garririo.cut.CutImageProcessor
import base.scan.feature.image.resize.ImageResizer
import app.storage.PrefsStore
import app.util.BitmapUtils
import com.cf.scan.modules.photograph.PictureBean
import com.google.gson.Gson

class ChangeEditBmpAction(private val bean: PictureBean ) : ()-> Unit{
    override fun invoke() {
        val bmp :Bitmap?= if (bean.cutShape.editPath.isEmpty()){
            ImageResizer.loadBitmap(bean.name, ImageResizer.DEF_REQPIXELS)
        }else
            ImageResizer.loadBitmap(bean.cutShape.editPath)
        // If loading fails, nothing is saved.
        if (bmp!=null){
            val editImage = BitmapUtils.rotate(bmp,90, bmp.width / 2f, bmp.height / 2f)
            if (bean.cutShape.editPath.isEmpty()){  //用原图进行处理
                BitmapUtils.saveBitmap(editImage, bean.name, Bitmap.CompressFormat.PNG, 100)
            }else{ //使用裁切后的进行处理
                CutImageProcessor.saveEditImages(editImage,bean)
                val shapeJson = Gson().toJson(bean.cutShape)
                val prefs = PrefsStore("new_cut_shape")
                prefs.storage.putString(prefs.buildKey(bean.pictureId), shapeJson)
                prefs.apply()
            }

        }
    }
}
