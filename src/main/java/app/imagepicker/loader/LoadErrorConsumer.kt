/*
 * Error handler for the image load. It sets selectionMode to FailedState and logs the error
 * message, which is read with a safe call because the error may be null. It then posts an
 * ImageLoadResult with LoadingState and a new empty list to both primaryState and secondaryState.
 */
package app.imagepicker.loader

import com.cf.scan.modules.imagepicker.viewmodel.ImagePickerViewModel
import app.util2.AppLog as AppLogger
import app.imagepicker.result.ImageLoadResult
import app.imagepicker.result.state.FailedState
import app.imagepicker.result.state.LoadingState
import io.reactivex.functions.Consumer
import java.util.ArrayList

class LoadErrorConsumer(private val viewModel: ImagePickerViewModel) :
  Consumer<Throwable> {
  override fun accept(error: Throwable?) {
    viewModel.selectionMode = FailedState
    AppLogger.info("ImagePickerViewModel", "onFailed, error: ${error?.message}")
    viewModel.primaryState.postValue(ImageLoadResult(LoadingState, ArrayList()))
    viewModel.secondaryState.postValue(ImageLoadResult(LoadingState, ArrayList()))
  }
}
