/*
 * Takes the path list produced by an image-loading task, ends the view model's busy state, then
 * posts the list to imagePathsEvent.
 */
package app.pdf.convert.task

import com.cf.scan.modules.pdf.convert.viewmodel.PdfConvertVM
import io.reactivex.functions.Consumer

class ImageListConsumer(private val viewModel: PdfConvertVM) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // This is an unchecked cast, so only an ArrayList of paths, as LoadImageListCallable
        // returns, works here.
        val result = t as ArrayList<String>
        viewModel.finish()
        viewModel.imagePathsEvent.postValue(result)
    }

}
