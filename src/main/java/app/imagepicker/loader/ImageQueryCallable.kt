/*
 * Runs a MediaStore query over external images with the given projection, no selection and
 * ascending date_added order. The result is cast unchecked to V, so V must be the Cursor type the
 * next step expects; a null result reaches CursorChecker.
 */
package app.imagepicker.loader

import android.provider.MediaStore
import com.cf.scan.modules.imagepicker.viewmodel.ImagePickerViewModel
import java.util.concurrent.Callable

class ImageQueryCallable<V>(
    private val viewModel: ImagePickerViewModel, private val projection: Array<String>
) : Callable<V> {
  override fun call(): V? {
    val context = viewModel.appContext
    return context.contentResolver
        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added") as V
  }
}
