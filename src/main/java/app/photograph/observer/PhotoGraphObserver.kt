package app.photograph.observer

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.Observer

import com.cf.scan.common.Mode
import com.cf.scan.modules.garririo.edit.ImgProcessActivity
import com.cf.scan.modules.garririo.preview.PuzzlePreviewActivity
import com.cf.scan.modules.photograph.PhotoGraphActivity

class PhotoGraphObserver<T>(
    private val activity: PhotoGraphActivity,
) : Observer<T> {
    /**
     * The emitted value t is ignored and the current pictures are read instead. A null list does
     * nothing and does not finish.
     */
    override fun onChanged(t: T) {
        activity.picViewModel.pictures.value?.let {
            val mode = activity.picViewModel.pictureMode
            if (mode == Mode.PictureMode.PDF_SIGNATURE) {
                val data = Intent()
                // Only the first picture is returned; with none, the extra is null.
                data.putExtra("extra_result_data", it.getOrNull(0))
                activity.setResult(Activity.RESULT_OK, data)
            } else {
                val ordinal = mode.ordinal
                // Picture modes with ordinals 1, 2, 4 and 5 open the puzzle preview
                if (ordinal == 1 || ordinal == 2 || ordinal == 4 || ordinal == 5) {
                    val intent = Intent(activity, PuzzlePreviewActivity::class.java)
                    intent.putExtra("extra_pictures", ArrayList(it))
                    intent.putExtra("extra_archiveId", "")
                    activity.startActivity(intent)
                } else {
                    ImgProcessActivity.start(activity, activity.archiveId, ArrayList(it))
                }
                // The shared list is emptied once a copy is handed off. The signature branch
                // leaves it intact.
                it.clear()
            }
            activity.finish()
        }
    }
}
