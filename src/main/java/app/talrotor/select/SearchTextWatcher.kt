/*
 * Filters the file picker as the user types: after each edit it rebuilds the repository's recent
 * files from the current category, keeping names that contain the text, and posts the result.
 */
package app.talrotor.select

import android.text.Editable
import android.text.TextWatcher
import com.cf.scan.modules.talrotor.selectdoc.SelectFileActivity

class SearchTextWatcher(private val activity: SelectFileActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val model = activity.curVM
        val repository = model.repository
        val searchName = s.toString()
        // Empty text restores the category's full list instead of filtering.
        if (searchName.isEmpty()) {
            repository.setCategoryType(model.repository.currentCategoryType)
            return
        }

        // The list is cleared first so earlier matches do not linger; matching ignores case, so
        // "pdf" finds "Report.PDF".
        repository.recentFiles.clear()
        for (fileBean in repository.getFilesByType(model.repository.currentCategoryType)) {
            if (fileBean.fileFullName.contains(searchName, true)) {
                repository.recentFiles.add(fileBean)
            }
        }
        repository.postDataChange(repository.recentFiles)
    }
}
