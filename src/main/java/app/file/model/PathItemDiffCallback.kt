/*
 * Diffs PathItemState entries by source fileId. An entry also counts as changed when its
 * currentDir flag flips, so its row is rebound.
 */
package app.file.model

import androidx.recyclerview.widget.DiffUtil

class PathItemDiffCallback : DiffUtil.ItemCallback<PathItemState>() {

    override fun areItemsTheSame(oldItem: PathItemState, newItem: PathItemState): Boolean {
        return oldItem.data.source.fileId == newItem.data.source.fileId
    }

    override fun areContentsTheSame(oldItem: PathItemState, newItem: PathItemState): Boolean {
        return oldItem.data.source.fileId == newItem.data.source.fileId &&
                oldItem.currentDir == newItem.currentDir
    }
}
