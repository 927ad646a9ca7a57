/*
 * Shows a fixed-width rule dialog that back presses and outside taps don't close; its close image
 * dismisses it. onCreate inflates the layout through data binding, sets up the scrolling text
 * view, and sets the bound root as content at 300 dp wide, with the height wrapping its content.
 */
package com.cf.scan.modules.freevip

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.cf.baselib.util.DensityUtil
import com.cf.scan.databinding.FreeVipPresentDialogRuleBinding
import com.cmcm.notemaster.R

class FreePresentVipActivityRuleDialog protected constructor(context: Context) : AppCompatDialog(context) {

  private lateinit var binding: FreeVipPresentDialogRuleBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.free_vip_present_dialog_rule, null, false)

    // The movement method lets the text view scroll its own content, and its text starts out
    // empty.
    binding.contentText.movementMethod = ScrollingMovementMethod.getInstance()
    binding.contentText.text = null

    setCancelable(false)

    binding.closeImage.setOnClickListener { dismiss() }

    setContentView(
        binding.root,
        ViewGroup.LayoutParams(DensityUtil.dpToPx(300F), ViewGroup.LayoutParams.WRAP_CONTENT))
  }
}
