/*
 * Has the view model count pages and report progress into a fresh list, then returns that list as
 * is, with no cancel check, for a consumer such as ImageListConsumer.
 */
package app.pdf.convert.task

import com.cf.scan.modules.pdf.convert.viewmodel.PdfConvertVM
import java.util.concurrent.Callable

class LoadImageListCallable(private val viewModel: PdfConvertVM) : Callable<Any?> {
    override fun call(): ArrayList<String> {
        val paths = arrayListOf<String>()
        PdfConvertVM.countPages(viewModel)
        PdfConvertVM.setConvertProgress(viewModel, paths)
        return paths
    }

}
