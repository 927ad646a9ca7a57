/*
 * Shows SentVipData.AcceptVipUser entries as rows of avatar images. Each row inflates a
 * data-binding item layout against the parent without attaching it. Binding a row only loads that
 * user's avatar into its friend image through ImageLoader.
 */
package com.cf.scan.modules.freevip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cf.scan.databinding.FreeVipLayoutPresentFriendItemBinding
import app.scan.picture.util.ImageLoader
import app.scan.ui.diffcallbacks.DocItemDiffCallback
import com.cf.scan.repo.cloud.bean.invite.response.SentVipData

class PresentInviteeListAdapter : ListAdapter<SentVipData.AcceptVipUser, PresentInviteeListAdapter.ViewHolder>(DocItemDiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = FreeVipLayoutPresentFriendItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val friend = getItem(position)
    val friendImage = holder.binding.friendImage

    // Each bind asks ImageLoader for this row's avatar; no other field of the user is shown.
    ImageLoader.loadImage(friend.avatar, friendImage)
  }

  class ViewHolder(val binding: FreeVipLayoutPresentFriendItemBinding) :
    RecyclerView.ViewHolder(binding.root)
}
