/*
 * Lists FreeVipData.InvitedUser entries in a RecyclerView. ListAdapter diffs each submitted list
 * against the previous one off the main thread and rebinds only the rows that changed. Each row is
 * inflated from a data-binding layout against the parent, so its layout params apply. A row is
 * bound by wrapping the user in FriendInfo for the layout's friend variable.
 */
package com.cf.scan.modules.freevip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cf.scan.databinding.FreeVipRecordLayoutFriendListItemBinding
import app.scan.ui.diffcallbacks.DocEntryDiffCallback
import app.scan.ui.freevip.record.friend.FriendInfo
import com.cf.scan.repo.cloud.bean.invite.response.FreeVipData

class InviteeListAdapter : ListAdapter<FreeVipData.InvitedUser, InviteeListAdapter.ViewHolder>(DocEntryDiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = FreeVipRecordLayoutFriendListItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val friend = getItem(position)

    val binding = holder.binding
    // A new FriendInfo wraps the item on every bind. executePendingBindings applies it at
    // once, so a recycled row never shows the previous friend.
    binding.friend = FriendInfo(friend)
    binding.executePendingBindings()
  }

  /**
   * Keeps the row's binding so onBindViewHolder can set its variables directly.
   */
  class ViewHolder(
    internal val binding: FreeVipRecordLayoutFriendListItemBinding
  ) : RecyclerView.ViewHolder(binding.root)
}
