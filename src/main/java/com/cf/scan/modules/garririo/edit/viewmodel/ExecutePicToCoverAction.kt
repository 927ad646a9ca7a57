/*
 * Background work that passes the picture list, held by reference rather than copied, to
 * ImgDisposeUtil.saveCutShapes.
 */
package com.cf.scan.modules.garririo.edit.viewmodel

import com.cf.scan.modules.garririo.dispose.ImgDisposeUtil
import com.cf.scan.modules.photograph.PictureBean

class ExecutePicToCoverAction(
    private val imageList: ArrayList<PictureBean>,

) : Function0<Unit> {
    override fun invoke() {
        ImgDisposeUtil.saveCutShapes(imageList)
    }
}
