/*
 * Observes archive responses, shows the archive name in the rename field and shows or hides the
 * export-to-Word entry by how many files pass the fragment's filter.
 */
package app.archive.binding

import android.view.View
import androidx.lifecycle.Observer
import com.cf.scan.databinding.ArchiveFragmentBinding
import com.cf.scan.modules.archive.ArchiveFragment
import com.cf.scan.modules.file.data.ArchiveResponse

class ArchiveResponseObserver<T : Any>(
    val fragment: ArchiveFragment,
    val binding: ArchiveFragmentBinding
) : Observer<T> {
    override fun onChanged(data: T) {
        data as ArchiveResponse
        binding.renameArchive.text = data.name

        // The file list comes from the view model's current archiveResponse value, not from the
        // delivered data, and nothing changes if that value is null.
        fragment.viewModel.archiveResponse.value?.let { response ->
            val fileInfoList = fragment.filterFiles(response.fileInfoList)
            // With exportWordRoot null nothing happens; with 2 filtered files the entry is GONE,
            // with exactly 1 it is VISIBLE.
            fragment.exportWordRoot?.visibility =
                if (fileInfoList.size == 1) View.VISIBLE else View.GONE
        }

    }

}
