/*
 * Turns pdf2Image into an RxJava source. It emits each image path that the exporter reports and
 * returns true from every callback.
 */
package com.cf.scan.modules.pdf.edit.viewmodel

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

// pdf -> image
class PdfPathSource(private val viewModel: PdfEditVM, private val imagePath: String) :
    ObservableOnSubscribe<String> {
  override fun subscribe(emitter: ObservableEmitter<String>) {
    viewModel.pdfExporter.pdf2Image(imagePath) { path, _, _ ->
      emitter.onNext(path)
      true
    }
  }
}
