/*
 * Shows one page of the image-processing pager, either as the source image with a quadrangle crop
 * outline or as the clipped result with its adjustment and filter controls. Page data and bitmaps
 * come from the activity-scoped ImgProcessVM, looked up by the page index that onCreate reads from
 * the arguments. On each resume the fragment registers itself with the host activity, sets the
 * view model's current index and chooses which bitmap to load from pageType. Touch callbacks from
 * the crop view switch paging in the host's ViewPager on and off.
 */
package com.cf.scan.modules.garririo.edit.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import app.event.LiveDataBus
import app.garririo.cut.BitmapCache

import com.cf.scan.common.Mode
import com.cf.scan.core.Scanner
import com.cf.scan.databinding.ImgFragmentPagerEditBinding
import com.cf.scan.modules.garririo.edit.ImgProcessActivity
import com.cf.scan.modules.garririo.edit.ImgProcessVM
import com.cf.scan.modules.garririo.edit.view.QuadrangleCutView

import java.lang.ref.SoftReference
import java.lang.ref.WeakReference

class EditPageFragment : Fragment(), QuadrangleCutView.TouchListener {

  companion object

  private val parentActivity by lazy { requireActivity() as ImgProcessActivity }
  private var pageIndex = 0
  /**
   * Resolved once on first access with whatever pageIndex holds then, so it must not be read
   * before onCreate sets the index.
   */
  val pictureBean by lazy { parentVM.imageList[pageIndex] }
  /**
   * Lazy, so every onCreateView call on this instance returns the same root.
   */
  val binding by lazy {
    ImgFragmentPagerEditBinding.inflate(LayoutInflater.from(context)).apply {
      lifecycleOwner = activity
    }
  }
  private val parentVM by lazy { ViewModelProviders.of(requireActivity()).get(ImgProcessVM::class.java) }
  /**
   * Saved under "select" and restored in onCreate.
   */
  var selectMode = false
  var clipBitmap: Bitmap? = null
  var bitmapRef: SoftReference<Bitmap>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Falls back to page 0 when there are no arguments.
    pageIndex = arguments?.getInt("arguments_index") ?: 0
    selectMode = savedInstanceState?.getBoolean("select", false) ?: false
    // Tied to this fragment's lifecycle. Value 1 hides the rotation image view, value 2 hides the
    // crop canvas, and other values do nothing.
    LiveDataBus.get("img_edit_mode_change", Int::class.javaObjectType).observe(this, Observer<Int> {
      when (it) {
        1 -> {
          binding.imgEditComm.imgIvRotation.visibility = View.GONE
        }
        2 -> {
          binding.imgEditComm.imgCanvasView.visibility = View.GONE
        }
      }
    })
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View? {
    val mPathView = binding.imgEditComm.imgPathView
    val mCanvasView = binding.imgEditComm.imgCanvasView
    mCanvasView.setOnFingerMoveListener(mPathView)
    mCanvasView.setTouchListener(this)
    mCanvasView.pathView = mPathView
    // Excel OCR forces selection mode and syncs the outline with its rectangle. Other modes hide
    // the tip and keep the restored selectMode.
    if (parentVM.pictureMode == Mode.PictureMode.EXCEL_OCR) {
      binding.imgEditComm.excelTip.visibility = View.VISIBLE
      selectMode = true
      mCanvasView.syncShapeWithRect()
    } else {
      binding.imgEditComm.excelTip.visibility = View.GONE
    }
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // The weak reference lets the activity reach the visible page without keeping the fragment
    // alive.
    parentActivity.pageFragmentRef = WeakReference(this)
    (parentActivity.viewModel as ImgProcessVM).currentIndex = pageIndex
    parentActivity.bottomFragment?.apply {
      onCropStateChanged(selectMode)
    }
    // pageType 2 shows the clipped result. Any other value reloads the source image with its
    // adjustments reset.
    if (parentVM.pageType == 2) {
      loadEditBmp()
    } else {
      loadSrcBmp()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean("select", selectMode)
  }

  /**
   * Entering selection mode syncs the outline with its rectangle. Leaving it puts back the
   * backed-up points and reapplies the cut to the cached source bitmap, which is skipped when the
   * cache has none. Returns the new mode.
   */
  fun toggleSelectMode(): Boolean {
    if (!selectMode) {
      //普通模式
      binding.imgEditComm.imgCanvasView.syncShapeWithRect()
    } else {
      // 选中圈选拖动模式，需要退回到上一次确认的裁边
      val backUpPoints = pictureBean.cutShape.backUpPoints
      // 原图与裁边
      val bm = BitmapCache.getBitmap(pictureBean.name)
      bm?.let {
        pictureBean.cutShape.setPoints(backUpPoints)
        binding.imgEditComm.imgCanvasView.applyCut(pictureBean.cutShape, it)
      }
    }
    selectMode = !selectMode
    return selectMode
  }

  fun loadSrcBmp() {
    val cutShape = pictureBean.cutShape
    // Drops the cached preview and resets contrast and luminance to 0.5, refinement to 0 and the
    // filter to none before the original is reloaded.
    BitmapCache.cache.remove(pictureBean.getPreviewPath())
    cutShape.contrast = 0.5f
    cutShape.luminance = 0.5f
    cutShape.refined = 0.0f
    cutShape.filterType = Scanner.FilterType.FILTER_NONE
    binding.imgEditComm.imgCanvasView.let { canvasView ->
      canvasView.visibility = View.VISIBLE
      // A null bitmap leaves the canvas unchanged.
      parentVM.loadOrgPreviewBmp(pageIndex) { bm ->
        bm?.let {
          canvasView.quadrangleMode = true
          canvasView.invalidate()
          canvasView.applyCut(pictureBean.cutShape, it)
          binding.imgEditComm.imgIvRotation.imageRotation = pictureBean.cutShape.rotation.toFloat()
        }
      }
    }
  }

  fun loadEditBmp() {
    binding.imgEditComm.imgIvRotation.visibility = View.VISIBLE
    // Stops the animations on the canvas and the four shade views, shows the clipped bitmap,
    // passes contrast, luminance and refinement to the adjust view, then refills the filter list.
    parentVM.loadClipBmp(pageIndex) { b ->
      b?.let {
        clipBitmap = it
        binding.imgEditComm.imgCanvasView.clearAnimation()
        binding.imgEditComm.cutShadeTop.clearAnimation()
        binding.imgEditComm.cutShadeBottom.clearAnimation()
        binding.imgEditComm.cutShadeLeft.clearAnimation()
        binding.imgEditComm.cutShadeRight.clearAnimation()
        binding.imgEditComm.imgIvRotation.setImageBitmap(it)
        parentActivity.binding.imgEditMcView.setDate(pictureBean.cutShape.let {
          return@let floatArrayOf(it.contrast, it.luminance, it.refined)
        })
        parentActivity.binding.imgEditFilterRecyclerview.let { filterView ->
          filterView.adapter.filters = arrayListOf()
          filterView.adapter.notifyDataSetChanged()
          parentVM.getFillFilterList(pageIndex) { filters ->
            val filterType = pictureBean.cutShape.let {
              return@let it.filterType
            }
            // select the first filter matching the page's current filter type
            for (index in filters.indices) {
              if (filterType == filters[index].fliterType) {
                // When no filter matches, selectedPosition keeps its earlier value.
                parentActivity.binding.imgEditFilterRecyclerview.adapter.selectedPosition = index
                break
              }
            }
            parentActivity.binding.imgEditFilterRecyclerview.adapter.filters = filters
            filterView.adapter.notifyDataSetChanged()
            // The filter list stays hidden while the adjust view is visible.
            filterView.visibility = if (parentActivity.binding.imgEditMcView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
          }
        }

      }
    }
  }

  /**
   * Swiping between pages is turned off while b is true and back on when it is false.
   */
  override fun onAdjustChanged(b: Boolean) {
    (requireActivity() as ImgProcessActivity).binding.let {
      it.imgViewpager.isUserInputEnabled = !b
    }

  }

  override fun onTouchStart() {
    (requireActivity() as ImgProcessActivity).binding.let {
      // Each new touch turns swiping back on.
      it.imgViewpager.isUserInputEnabled = true
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
