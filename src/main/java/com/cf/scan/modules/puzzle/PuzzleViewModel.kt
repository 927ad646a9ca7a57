/*
 * Keeps the state shared between the puzzle activity and its fragment: the input paths and file
 * type, plus observable flags and a page count for data binding.
 */
package com.cf.scan.modules.puzzle

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.file.FileUtils.FileHelper

class PuzzleViewModel : ViewModel() {
    var fileType = 0
    val filePaths = mutableListOf<String>()

    val isProcessing = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    val isSelectionMode = ObservableBoolean(false)
    val isEmpty = ObservableBoolean(false)
    val pageCount = ObservableField<Int>()

    /**
     * Deletes each given path in list order through FileHelper.
     */
    fun deleteFiles(paths: List<String>) {
        paths.forEach { FileHelper.deleteFilePath(it) }
    }
}
