/*
 * Handles the next action of the crop edit step: it checks that every image's crop shape is a
 * quadrangle and reports whether any crop was adjusted. If all crops are valid, it recycles the
 * images on a background task and moves the process activity to the next mode. Otherwise it shows
 * a toast naming the bad image.
 */
package com.cf.scan.modules.garririo.edit.ui.editmode

import android.view.View
import app.stats.UseProcessEvent
import app.util2.ToastUtils
import com.cf.scan.modules.garririo.dispose.ImgDisposeUtil
import com.cf.scan.modules.garririo.util.ImgAnimHelper
import com.cmcm.notemaster.R

class EditClip : ModeEditFragment() {

    


    override fun updateEditState() {
        super.updateEditState()
        binding.imgTxtNext.visibility = View.VISIBLE
    }

    override fun bindClickListeners() {
        super.bindClickListeners()
        binding.imgTxtNext.setOnClickListener {
            executeCut()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentViewDestroyed() {

    }

    private fun executeCut() {
        val vm = viewModel
        val list = parentVM.imageList
        // indexOfLast gives -1 when every crop is a quadrangle, so a negative value means success.
        // For example, if images 0 and 2 are invalid, the result is 2.
        val errorIndex = list.indexOfLast {
            !it.cutShape.isQuadrangle()
        }
        // The state is 1 when any crop was adjusted and 2 when none was.
        val useState = if (list.any { it.cutShape.adjustChanged }) 1.toByte() else 2.toByte()
        UseProcessEvent.reportUseProcess(
            2,
            2,
            useState
        )
        if (errorIndex < 0) {
            val imgList = parentVM.imageList
            if (errorIndex > 0) {

            } else {
                if (imgList.size == 1) {
                    // A single image plays the clip animation with no end callback.
                    ImgAnimHelper.startClipAnim(this, null)
                }
                // The loading dialog appears for batches, or for one image whose canvas selection
                // is full.
                val showDialog =
                    imgList.size > 1 || (imgList.size <= 1 && pageBinding?.imgEditComm?.imgCanvasView?.isSelectAll() == true)
                ImgDisposeUtil.runTaskAsync({
                    ImgDisposeUtil.recycleImages(imgList)
                }, dialog = if (showDialog) loadingDialog else null)
                // The mode switch happens right after the task is queued, without waiting for it
                // to finish.
                processActivity.switchMode(2)
            }
        } else {
            val msgStr =
                String.format(
                    requireActivity().getString(R.string.img_cut_error_tip),
                    errorIndex + 1
                )
            ToastUtils.showToast(msgStr)
        }

    }
}
