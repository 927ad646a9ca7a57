/*
 * Shows a dialog, which can't be cancelled, reporting the VIP days earned from invitations.
 * onCreate hands the count passed to the constructor to the layout's vipDays binding variable. The
 * close image and the receive button both dismiss the dialog through one shared handler.
 */
package com.cf.scan.modules.freevip

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.cf.baselib.util.DensityUtil
import com.cf.scan.databinding.FreeVipDialogInvitedSuccessfulBinding
import com.cmcm.notemaster.R

class FreeVipInvitedSuccessfulDialog(
  context: Context, private val invitedCount: Int
) : AppCompatDialog(context, R.style.Dialog_TransparentAndNoTitle) {

  private lateinit var binding: FreeVipDialogInvitedSuccessfulBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.free_vip_dialog_invited_successful, null, false)

    setCancelable(false)

    binding.closeImage.setOnClickListener(::close)
    binding.receiveButton.setOnClickListener(::close)

    binding.vipDays = invitedCount

    setContentView(
        binding.root,
        ViewGroup.LayoutParams(DensityUtil.dpToPx(300F), ViewGroup.LayoutParams.WRAP_CONTENT))
  }

  /**
   * Takes the clicked View so that ::close fits View.OnClickListener; the view itself is ignored.
   */
  private fun close(view: View) {
    dismiss()
  }
}
