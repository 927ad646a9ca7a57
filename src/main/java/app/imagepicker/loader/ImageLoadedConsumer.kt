/*
 * Success handler for the image load. It sets the view model's selectionMode to LoadingState and
 * logs the count. It then posts the same list, wrapped in ImageLoadResult(LoadingState, images),
 * to both primaryState and secondaryState, so both observers see the same list instance.
 */
package app.imagepicker.loader

import com.cf.scan.modules.imagepicker.bean.Image
import com.cf.scan.modules.imagepicker.viewmodel.ImagePickerViewModel
import app.util2.AppLog as AppLogger
import app.imagepicker.result.ImageLoadResult
import app.imagepicker.result.state.LoadingState
import io.reactivex.functions.Consumer
import java.util.ArrayList

class ImageLoadedConsumer(
    private val viewModel: ImagePickerViewModel) : Consumer<ArrayList<Image>> {

  override fun accept(images: ArrayList<Image>) {
    viewModel.selectionMode = LoadingState
    val message = "onImageLoaded, images: ${images.size}"
    AppLogger.info("ImagePickerViewModel", message)
    viewModel.primaryState.postValue(ImageLoadResult(LoadingState, images))
    viewModel.secondaryState.postValue(ImageLoadResult(LoadingState, images))
  }

}
