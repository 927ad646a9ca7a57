/*
 * Callback that receives the Folder chosen in the image picker.
 */
package app.imagepicker.click

import com.cf.scan.modules.imagepicker.bean.Folder

interface FolderClickListener {
    fun onFolderClick(folder: Folder)
}
