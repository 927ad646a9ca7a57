package app.imagepicker.result

import app.imagepicker.result.state.SelectionMode
import com.cf.scan.modules.imagepicker.bean.Image

/**
 * One state of the picker: the load state and the images it carries.
 */
data class ImageLoadResult(val mode: SelectionMode, val images: ArrayList<Image>)
