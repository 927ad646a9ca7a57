/*
 * Copies the archive's name into the view model's fileName field whenever archive data arrives.
 */
package com.cf.scan.modules.pdf.edit.viewmodel

import com.cf.scan.modules.file.data.ArchiveResponse

class ArchiveNameHandler(private val viewModel: PdfEditVM) : (ArchiveResponse?) -> Unit {
  override fun invoke(data: ArchiveResponse?) {
    viewModel.fileName.set(data?.name)
  }
}
