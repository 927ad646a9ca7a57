package app.pdf.convert.task

import com.cf.scan.modules.pdf.convert.viewmodel.PdfConvertVM
import n0.a.y.g

class ImageListConsumer(private val viewModel: PdfConvertVM) : g<Any?> {
    override fun accept(t: Any?) {
        // The cast assumes the value came from LoadImageListCallable.
        val result = t as ArrayList<String>
        viewModel.finish()
        viewModel.imagePathsEvent.postValue(result)
    }

}
