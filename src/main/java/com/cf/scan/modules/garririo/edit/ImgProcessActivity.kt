/*
 * Shows the pictures passed in the launch intent as swipeable pages, with a bottom panel fragment
 * chosen by the current mode. start packs the pictures and options into an intent. initView copies
 * them into the view model, builds one EditPageFragment per picture and wires page-scroll
 * callbacks to the bottom panel. switchMode swaps that panel and broadcasts the new mode. When
 * there are several pictures, the pager jumps to the last one and a delayed task later runs a
 * bounce animation. The shared bitmap cache is emptied when the activity is destroyed.
 */
package com.cf.scan.modules.garririo.edit

import com.cf.scan.modules.photograph.PictureBean
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.BounceInterpolator

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import app.edit.listener.ActivityDelayTask
import app.edit.listener.BottomBarAnimator
import app.edit.listener.RecyclerScrollUpdater
import app.event.EventBusHelper
import app.garririo.cut.BitmapCache
import app.util.ScreenUtils

import com.cf.scan.common.Mode
import com.cf.scan.common.ui.basebinding.BaseBindingActivity
import com.cf.scan.databinding.GarriRioActivityBinding
import com.cf.scan.modules.garririo.edit.ui.EditPageFragment
import com.cf.scan.modules.garririo.edit.ui.ImgModeBaseFragment
import com.cf.scan.modules.garririo.edit.ui.editmode.EditClip
import com.cf.scan.modules.garririo.edit.ui.editmode.EditExcelOcr
import com.cf.scan.modules.garririo.edit.ui.previewmode.PreviewDef
import com.cf.scan.modules.garririo.edit.ui.previewmode.PreviewOcr
import com.cf.scan.modules.garririo.edit.ui.previewmode.PreviewTranslate
import com.cf.scan.modules.garririo.edit.ui.puzzlemode.ModePuzzleFragment
import com.cmcm.notemaster.R

import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.util.ArrayList

import kotlin.jvm.internal.Ref

class ImgProcessActivity : BaseBindingActivity<GarriRioActivityBinding, ImgProcessVM>() {
    @JvmField
    var pageFragmentRef: WeakReference<EditPageFragment>? = null
    /**
     * Type 3 gives the puzzle panel and type 2 a preview panel; any other value gives an edit
     * panel. For example, type 2 with pictures from the file system gives PreviewDef(true),
     * whatever the picture mode.
     */
    fun switchMode(type: Int) {
        viewModel.pageType = type
        val transaction = supportFragmentManager.beginTransaction()
        val processingModeBaseFragment =
            when (type) {
                3 -> ModePuzzleFragment()
                2 -> {
                    val imgBiu = viewModel.pictureMode
                    val fromFile =
                        viewModel.pictureGetType == Mode.PictureGetType.FILE_SYS
                    // Picture modes are matched by their ordinal
                    when {
                        fromFile -> PreviewDef(true)
                        imgBiu.ordinal == 6 -> PreviewOcr()
                        imgBiu.ordinal == 21 -> PreviewTranslate()
                        else -> PreviewDef(false)
                    }
                }
                else -> {
                    val imgBiu = viewModel.pictureMode
                    val fromFile =
                        viewModel.pictureGetType == Mode.PictureGetType.FILE_SYS
                    // EditExcelOcr is used only when the pictures did not come from the file
                    // system and the mode is EXCEL_OCR.
                    if (fromFile || imgBiu != Mode.PictureMode.EXCEL_OCR)
                        EditClip()
                    else EditExcelOcr()
                }
            }
        transaction.replace(R.id.img_bottom_root, processingModeBaseFragment)
        // Allowing state loss lets the swap run even after the activity state has been saved, but
        // the change may then be missing after a restore.
        transaction.commitAllowingStateLoss()
        // Commit only schedules the transaction, so listeners can get this event before the new
        // panel is attached.
        EventBusHelper.postEvent(
            "img_edit_mode_change",
            viewModel.pageType
        )
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.img_processing_activity
    }

    override fun getVariableId(): Int {
        return 14
    }

    override fun initView() {
        // The !! throws if the extra is absent; start always puts it.
        val list = intent.getParcelableArrayListExtra<PictureBean>(
            "extra_pictures"
        )!!
        // With no extra the default 1 falls into the edit branch of switchMode.
        viewModel.pageType =
            intent.getIntExtra("extra_mode", 1)
        viewModel.imageList = list
        viewModel.archivePath =
            intent.getStringExtra("extra_archiveId")
        viewModel.isUpdate =
            intent.getBooleanExtra("extra_is_update", true)
        // Each page gets only its index in the arguments, and the item count is read live from
        // imageList.
        binding.imgViewpager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                val fragment = EditPageFragment()
                val args = Bundle()
                args.putInt("arguments_index", position)
                fragment.arguments = args
                return fragment
            }

            override fun getItemCount(): Int {
                return viewModel.imageList.size
            }
        }
        binding.imgViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Despite its name, this holds the previous pixel offset, not a page index.
            var lastPage = 0

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The panel is told only when the offset changes, with true once it is back at 0.
                // For example, offsets 0 to 120 send false, and 120 to 0 send true.
                if (lastPage != positionOffsetPixels) {
                    bottomFragment?.onEditModeChanged(positionOffsetPixels == 0)
                }
                lastPage = positionOffsetPixels
            }

            override fun onPageSelected(position: Int) {
                // The title is 1-based, so position 2 of 5 pictures shows "3/5".
                binding.titleBar.setTitle("${position + 1}/${viewModel.imageList.size}")
            }

        })
        // With several pictures the bottom panel starts hidden and the pager jumps without
        // animation to the last picture. ActivityDelayTask runs 500 ms later.
        if (viewModel.imageList.size > 1) {
            binding.imgBottomRoot.visibility = View.GONE
            binding.imgViewpager.setCurrentItem(viewModel.imageList.size - 1, false)
            binding.imgViewpager.postDelayed(ActivityDelayTask(this), 500)
        } else {
            binding.imgBottomRoot.visibility = View.VISIBLE
        }
        switchMode(viewModel.pageType)
    }

    /**
     * Looked up on every access. It is null when the container is empty or holds some other
     * fragment type.
     */
    val bottomFragment: ImgModeBaseFragment?
        get() = supportFragmentManager.findFragmentById(R.id.img_bottom_root) as? ImgModeBaseFragment

    override fun onBackPressed() {
        val fragment = bottomFragment
        if (fragment == null) {
            super.onBackPressed()
            return
        }
        // The activity closes only when isCleanupEnabled returns false. Otherwise this override
        // consumes the back press.
        if (!fragment.isCleanupEnabled()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, which drops every bitmap in the shared cache.
        BitmapCache.cache.evictAll()
    }

    companion object {
        /**
         * Launches with request code 100. The defaults for isUpdate and mode match those initView
         * falls back to.
         */
        fun start(
            activity: Activity, archivePath: String?, pictures: ArrayList<out Parcelable>,
            isUpdate: Boolean = true, mode: Int = 1
        ) {
            val intent = Intent(activity, ImgProcessActivity::class.java)
            intent.putParcelableArrayListExtra("extra_pictures", pictures)
            intent.putExtra("extra_archiveId", archivePath)
            intent.putExtra("extra_is_update", isUpdate)
            intent.putExtra("extra_mode", mode)
            activity.startActivityForResult(intent, 100)
        }

        // Bounces the pager's inner RecyclerView, reached through reflection
        @JvmStatic
        fun animateBounce(activity: ImgProcessActivity) {
            // Animates from 0 up to one third of the screen width and back to 0 over 1500 ms,
            // bouncing at the end.
            val animator =
                ValueAnimator.ofInt(0, ScreenUtils.getScreenSize().screenWidth / 3, 0).setDuration(
                    1500
                )
            animator.interpolator = BounceInterpolator()
            // ViewPager2 keeps its RecyclerView in a private field. getDeclaredField throws
            // NoSuchFieldException if that field is not there.
            val mRecyclerViewField: Field =
                activity.binding.imgViewpager.javaClass.getDeclaredField("mRecyclerView")
            mRecyclerViewField.isAccessible = true
            val mRecyclerView = mRecyclerViewField.get(activity.binding.imgViewpager) as RecyclerView
            // A shared IntRef starting at 0 is handed to the scroll updater. BottomBarAnimator
            // receives the animator's lifecycle callbacks.
            val lastOffset = Ref.IntRef().apply { element = 0 }
            animator.addUpdateListener(RecyclerScrollUpdater(mRecyclerView, lastOffset))
            animator.addListener(BottomBarAnimator(activity))
            animator.start()
        }
    }
}
