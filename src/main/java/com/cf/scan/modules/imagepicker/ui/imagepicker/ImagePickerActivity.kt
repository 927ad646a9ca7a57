/*
 * Drives the picker screen, whose views are built in code. onCreate fetches the
 * ImagePickerViewModel, gives it the Config from the intent and an empty selection if it has none,
 * then starts a MediaStore query with RxJava. Loaded images arrive through viewModel.primaryState,
 * whose observer fills the grid and rebuilds the folder list. Grid taps go through toggle, which
 * edits the selection list held by the ViewModel and refreshes the grid and the done button.
 * onDone and a camera result are the two ways out with RESULT_OK.
 */
package com.cf.scan.modules.imagepicker.ui.imagepicker

import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagepicker.click.FolderClickListener
import app.imagepicker.folder.FolderPopup
import app.imagepicker.folder.PopupShowRunnable
import app.imagepicker.loader.CursorChecker
import app.imagepicker.loader.CursorToImageMapper
import app.imagepicker.loader.ImageLoadedConsumer
import app.imagepicker.loader.ImageQueryCallable
import app.imagepicker.loader.LoadErrorConsumer
import app.imagepicker.result.ImageLoadResult
import app.ui.ids.ViewIds
import app.util2.ToastUtils
import com.bumptech.glide.Glide
import com.cf.baselib.util.DensityUtil
import com.cf.scan.modules.imagepicker.bean.Config
import com.cf.scan.modules.imagepicker.bean.Folder
import com.cf.scan.modules.imagepicker.bean.Image
import com.cf.scan.modules.imagepicker.ui.camera.CameraActivity
import com.cf.scan.modules.imagepicker.viewmodel.ImagePickerViewModel
import com.cf.scan.modules.imagepicker.viewmodel.ImagePickerViewModelFactory
import com.cf.scan.modules.imagepicker.widget.GridSpacingItemDecoration
import com.cf.scan.modules.imagepicker.widget.ImagePickerToolbar
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Album picker: shows the device images (newest first) in a grid, lets the user pick between
 * config.minSize and config.maxSize of them (one when multiSelect is off) and returns them under
 * Config.EXTRA_IMAGES. The title switches between album folders; the camera button (when
 * config.showCamera) takes a photo with CameraActivity and returns it instead.
 */
class ImagePickerActivity : AppCompatActivity(), FolderClickListener {

    private lateinit var viewModel: ImagePickerViewModel
    private lateinit var toolbar: ImagePickerToolbar
    private lateinit var folderPopup: FolderPopup
    private val adapter = ImageAdapter()
    /**
     * The full image list from the last load; the grid may show one folder's subset instead.
     */
    private var allImages: ArrayList<Image> = ArrayList()
    /**
     * Held so onDestroy can dispose the query if it is still running.
     */
    private var loadTask: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ImagePickerViewModelFactory(application)).get(ImagePickerViewModel::class.java)
        // A missing extra falls back to the default Config: camera shown, multi-select on, 1 to
        // Int.MAX_VALUE images.
        viewModel.config = intent.getParcelableExtra<Config>(Config.EXTRA_CONFIG) ?: Config()
        // runCatching treats a failed read of selectedImages like a null value. A ViewModel kept
        // across recreation keeps its LiveData, so an existing selection survives rotation. Only a
        // fresh ViewModel gets the empty list that selected() later relies on with !!.
        if (runCatching { viewModel.selectedImages.value }.getOrNull() == null) {
            viewModel.selectedImages = MutableLiveData(ArrayList())
        }

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        toolbar = ImagePickerToolbar(this).apply { id = ViewIds.toolbar }
        root.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val recyclerView = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(this@ImagePickerActivity, SPAN_COUNT)
            addItemDecoration(GridSpacingItemDecoration(SPAN_COUNT, DensityUtil.dpToPx(2f), false))
            adapter = this@ImagePickerActivity.adapter
        }
        // Height 0 with weight 1 makes the grid take all the height left under the toolbar.
        root.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        folderPopup = FolderPopup(this, this)
        toolbar.backButton.setOnClickListener { finish() }
        toolbar.titleText.setOnClickListener {
            // Showing is posted to the toolbar's queue, so it runs after the current click has
            // been handled.
            if (folderPopup.popup.isShowing) folderPopup.dismiss() else toolbar.post(PopupShowRunnable(folderPopup, this))
        }
        toolbar.doneText.setOnClickListener { onDone() }
        // Taking a photo in the picker returns that photo at once.
        toolbar.cameraButton.visibility = if (viewModel.config.showCamera) View.VISIBLE else View.GONE
        toolbar.cameraButton.setOnClickListener { startActivityForResult(Intent(this, CameraActivity::class.java), REQUEST_CAMERA) }
        toolbar.setTitle(ALL_FOLDER)
        // Sets the done button from the kept or empty selection before any image has loaded.
        updateDone()

        // Each load result replaces the whole grid and folder list, even if a folder was chosen; a
        // null result clears both.
        viewModel.primaryState.observe(this, Observer<ImageLoadResult?> { state ->
            allImages = state?.images ?: ArrayList()
            adapter.images = allImages
            folderPopup.folderAdapter.folders = buildFolders(allImages)
        })
        loadImages()
    }

    private fun loadImages() {
        val projection = arrayOf("_id", "_display_name", "_data", "bucket_id", "bucket_display_name", "date_added")
        // With subscribeOn(io) and no observeOn, the query, the mapping and both consumers all run
        // on an io thread, not the main thread.
        loadTask = Observable.fromCallable(ImageQueryCallable<Cursor>(viewModel, projection))
            .doOnNext(CursorChecker)
            .map(CursorToImageMapper(viewModel))
            .subscribeOn(Schedulers.io())
            .subscribe(ImageLoadedConsumer(viewModel), LoadErrorConsumer(viewModel))
    }

    /**
     * Groups images by bucket after a leading all-images entry. LinkedHashMap keeps insertion
     * order, so images A (bucket 5), B (bucket 7) and C (bucket 5) give [all: A,B,C], [5: A,C],
     * [7: B]. Folders appear in the order of their first image.
     */
    private fun buildFolders(images: ArrayList<Image>): List<Folder> {
        val folders = LinkedHashMap<Long, Folder>()
        // The all-images entry holds the passed list object itself, not a copy.
        folders[-1L] = Folder(-1L, ALL_FOLDER, images)
        for (image in images) {
            // Each folder's name comes from the first image seen in that bucket.
            folders.getOrPut(image.bucketId) { Folder(image.bucketId, image.bucketName) }.images.add(image)
        }
        return folders.values.toList()
    }

    /**
     * Only the grid's contents change; the selection is kept across folders.
     */
    override fun onFolderClick(folder: Folder) {
        folderPopup.dismiss()
        toolbar.setTitle(folder.name)
        adapter.images = folder.images
    }

    /**
     * Non-null because onCreate installs a list when none exists; callers mutate this same list in
     * place.
     */
    private fun selected(): ArrayList<Image> = viewModel.selectedImages.value!!

    /**
     * Rules in order: a picked image is unpicked; in single-select a new image replaces the
     * selection; in multi-select a full selection rejects the tap with a toast. For example, with
     * maxSize 3 and three picked, the selection stays unchanged.
     */
    private fun toggle(image: Image) {
        val selected = selected()
        val config = viewModel.config
        if (selected.contains(image)) {
            selected.remove(image)
        } else if (!config.multiSelect) {
            selected.clear()
            selected.add(image)
        } else if (selected.size >= config.maxSize) {
            ToastUtils.showToast("最多选择${config.maxSize}张")
            return
        } else {
            selected.add(image)
        }
        // Reassigning the same list is what notifies LiveData observers, since in-place edits do
        // not.
        viewModel.selectedImages.value = selected
        // A full refresh is needed because a single-select swap changes the highlight of a cell
        // other than the tapped one.
        adapter.notifyDataSetChanged()
        updateDone()
    }

    private fun updateDone() {
        toolbar.setDone(selected().size)
    }

    private fun onDone() {
        val selected = selected()
        // Single-select always needs one image, whatever minSize says. With multiSelect and
        // minSize 2, one picked image shows a toast and the screen stays open.
        val min = if (viewModel.config.multiSelect) viewModel.config.minSize else 1
        if (selected.size < min) {
            ToastUtils.showToast("至少选择${min}张")
            return
        }
        val data = Intent()
        data.putParcelableArrayListExtra(Config.EXTRA_IMAGES, selected)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val taken = data?.getParcelableArrayListExtra<Image>(Config.EXTRA_IMAGES)
        // Any other result, such as a cancelled camera or an empty list, leaves the picker open
        // with its selection.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && !taken.isNullOrEmpty()) {
            // The photo is returned alone; images already picked in the grid are not included.
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra(Config.EXTRA_IMAGES, taken))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops further delivery to the consumers once the activity is gone.
        loadTask?.dispose()
        // Closes the popup so its window is not left attached to the destroyed activity.
        folderPopup.dismiss()
    }

    private inner class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var images: List<Image> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Cells are square, one quarter of the RecyclerView's width; for example, 1080 px wide
            // gives 270 px rows. Before the parent is measured the width is 0, and the height
            // falls back to DensityUtil.dpToPx(90f).
            val size = parent.measuredWidth / SPAN_COUNT
            val item = FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else DensityUtil.dpToPx(90f))
            }
            item.addView(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return object : RecyclerView.ViewHolder(item) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = images[position]
            val item = holder.itemView as FrameLayout
            val imageView = item.getChildAt(0) as ImageView
            // Glide is tied to the activity, so its loads follow the activity's lifecycle.
            Glide.with(this@ImagePickerActivity).load(File(image.path)).centerCrop().into(imageView)
            // Picked images are shown dimmed.
            item.foreground = if (selected().contains(image)) android.graphics.drawable.ColorDrawable(Color.parseColor("#660287FD")) else null
            // The click closure captures this position's image, so rebinding a recycled cell
            // replaces it.
            item.setOnClickListener { toggle(image) }
        }

        override fun getItemCount(): Int = images.size
    }

    companion object {
        /**
         * Grid columns, used both for the layout manager and to size each cell.
         */
        private const val SPAN_COUNT = 4
        private const val REQUEST_CAMERA = 102
        private const val ALL_FOLDER = "全部图片"
    }
}
