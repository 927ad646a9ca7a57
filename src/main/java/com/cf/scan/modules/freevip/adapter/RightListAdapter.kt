/*
 * Lists VipRightInfoBean entries, each row showing an icon with a title and subtitle. ListAdapter
 * diffs submitted lists with VipRightDiffCallback, and onBindViewHolder fills the three views from
 * the item at the bound position.
 */
package com.cf.scan.modules.freevip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cf.scan.databinding.FreeVipLayoutRightItemBinding
import com.cf.scan.modules.appcorewraper.ScaleType
import com.cf.scan.repo.cloudconf.bean.VipRightInfoBean
import app.scan.picture.util.ImageLoader
import app.scan.ui.diffcallbacks.VipRightDiffCallback

class RightListAdapter : ListAdapter<VipRightInfoBean, RightListAdapter.ViewHolder>(VipRightDiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = FreeVipLayoutRightItemBinding.inflate(
        LayoutInflater.from(parent.context))
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = getItem(position)

    val binding = holder.binding
    // The icon is center-cropped to fill its image view. The title and subtitle are set on every
    // bind, so a recycled row keeps no old text.
    ImageLoader.loadImage(item.icon, binding.iconImage, ScaleType.CENTER_CROP)
    binding.titleText.text = item.title
    binding.subtitleText.text = item.subtitle
  }

  class ViewHolder(val binding: FreeVipLayoutRightItemBinding):RecyclerView.ViewHolder(binding.root)
}
