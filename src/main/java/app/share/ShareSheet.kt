/*
 * Builds and shows a bottom-sheet dialog that lists share actions in a four-column grid, and hands
 * the tapped action to ShareItemClickListener. The private constructor forces callers to go
 * through Builder, which creates one ShareSheet and records the share type, archive data and
 * actions on it. Builder.show() then fills a BottomSheetBuilder, inflates its layout, adds a
 * RecyclerView and shows the dialog. Each added action takes its icon and label from two maps
 * filled in init, and its index in actionsLazy is the grid position the click listener reads back.
 */
package app.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cf.baselib.util.DensityUtil
import com.cf.scan.common.ui.widget.bottomsheet.internal.BottomSheetGridAdapter
import com.cf.scan.common.ui.widget.bottomsheet.internal.BottomSheetGridItemDecoration
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.share.model.ActionName
import com.cf.scan.share.model.ShareType
import com.cmcm.notemaster.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cf.scan.common.ui.widget.bottomsheet.BottomSheetBuilder
import com.cf.scan.common.ui.widget.bottomsheet.GridItemClickListener
import com.cf.scan.common.ui.widget.bottomsheet.model.BottomSheetItem
import app.share.model.ActionModel
import app.share.model.ShareOcrModel

class ShareSheet private constructor(val context: Context) {
    /**
     * Defaults to IMAGE_ARCHIVE, so setArchiveData works even if setShareType is never called.
     */
    var shareType: ShareType = ShareType.IMAGE_ARCHIVE
    /**
     * The three lateinit payloads are read only by ShareItemClickListener for the matching type,
     * and reading one that was never set throws UninitializedPropertyAccessException.
     */
    lateinit var shareTarget: String
    lateinit var archiveFiles: List<ResponseFileInfo>
    lateinit var ocrResult: ShareOcrModel

    /**
     * Passed as-is to ShareDispatcher.create on every tap, and 0 unless assigned.
     */
    var sourceId: Int = 0

    /**
     * Actions in the order they were added; grid positions index straight into this list.
     */
    val actionsLazy : ArrayList<ActionModel> by lazy { arrayListOf<ActionModel>() }
    private var title: String = context.resources.getString(R.string.archive_share)
    private var cancelText: String = context.resources.getString(R.string.share_cancel)

    /**
     * These lazy delegates are declared above init, which reads them; Kotlin runs initializers in
     * textual order, so moving init above them would fail at construction.
     */
    private val descMappingLazy : MutableMap<ActionName, String> by lazy { mutableMapOf<ActionName, String>() }
    private val resMappingLazy : MutableMap<ActionName, Int> by lazy { mutableMapOf<ActionName, Int>() }

    /**
     * Fills the label and icon tables for every ActionName the sheet supports; SAVE_TO_ALBUM and
     * SAVE_TO_EXTERNAL share one icon.
     */
    init {
        getShareDescMapping().set(ActionName.SHARE_BY_WECHAT, context.resources.getString(R.string.share_action_wechat))
        getShareDescMapping().set(ActionName.SHARE_BY_QQ, context.resources.getString(R.string.share_action_qq))
        getShareDescMapping().set(ActionName.SHARE_BY_ANDROID, context.resources.getString(R.string.share_action_more))
        getShareDescMapping().set(ActionName.SAVE_TO_ALBUM, context.resources.getString(R.string.share_action_save2album))
        getShareDescMapping().set(ActionName.SAVE_TO_EXTERNAL, context.resources.getString(R.string.share_action_save))
        getShareDescMapping().set(ActionName.EXPORT_AS_PDF, context.resources.getString(R.string.share_action_pdf))
        getShareDescMapping().set(ActionName.EXPORT_AS_WORD, context.resources.getString(R.string.share_action_word))
        getShareDescMapping().set(ActionName.EXPORT_AS_TXT, context.resources.getString(R.string.share_action_txt))

        getShareResMapping().set(ActionName.SHARE_BY_WECHAT, R.drawable.common_ic_wechat)
        getShareResMapping().set(ActionName.SHARE_BY_QQ, R.drawable.common_ic_qq)
        getShareResMapping().set(ActionName.SHARE_BY_ANDROID, R.drawable.common_ic_more)
        getShareResMapping().set(ActionName.SAVE_TO_ALBUM, R.drawable.common_ic_save)
        getShareResMapping().set(ActionName.SAVE_TO_EXTERNAL, R.drawable.common_ic_save)
        getShareResMapping().set(ActionName.EXPORT_AS_PDF, R.drawable.common_ic_pdf)
        getShareResMapping().set(ActionName.EXPORT_AS_WORD, R.drawable.common_ic_word_vip)
        getShareResMapping().set(ActionName.EXPORT_AS_TXT, R.drawable.common_ic_txt)
    }

    /**
     * Creates one ShareSheet up front; every setter mutates that instance and returns this for
     * chaining.
     */
    class Builder(context: Context) {
        val shareSheet = ShareSheet(context)

        fun setShareType(type: ShareType) : Builder {
            shareSheet.shareType = type
            return this
        }

        fun setArchiveData(data: List<ResponseFileInfo>): Builder {
            // Only the type set so far is checked, so setShareType must come first; for example,
            // setShareType(OCR_RESULT) followed by setArchiveData(list) throws.
            if (shareSheet.shareType != ShareType.IMAGE_ARCHIVE) {
                throw IllegalArgumentException("You can't set Archive data for non-ARCHIVE share type")
            }
            shareSheet.archiveFiles = data
            return this
        }

        /**
         * Adding the same name twice adds two grid items with identical labels.
         */
        fun addAction(name: ActionName) : Builder {
            val model =  ActionModel(name)
            // A name missing from the maps gives a null icon and label here, which show() turns
            // into 0 and an empty string.
            model.iconRes = shareSheet.getShareResMapping()[name]
            model.payload = shareSheet.getShareDescMapping()[name]
            shareSheet.actionsLazy.add(model)
            return this
        }

        fun show() {
            // An empty sheet is rejected with IllegalStateException before any view is built.
            if (shareSheet.actionsLazy.isEmpty()) {
                throw IllegalStateException("You must add at least one Action")
            }
            val builder = BottomSheetBuilder(shareSheet.context)

            builder.title = shareSheet.title
            // Cancel is off and close is on, so the branches below hide the cancel button and
            // divider and wire the close icon to dismiss.
            builder.showCancel = false
            builder.showClose = true
            builder.cancelText = shareSheet.cancelText
            // The grid adapter's GridItemClickListener below is built from this builder and the
            // dialog.
            builder.listener = ShareItemClickListener(shareSheet)
            for (model in shareSheet.actionsLazy) {
                // The label is passed as both of the first two arguments.
                builder.items.add(BottomSheetItem(model.payload?:"", model.payload?:"", model.iconRes?:0))
            }

            // A theme id of 0 lets BottomSheetDialog take its theme from the context.
            val dialog = BottomSheetDialog(builder.context, 0)
            // Set before bindView; the dismiss lambdas read builder.dialog only when clicked.
            builder.dialog = dialog
            val contentView = LayoutInflater.from(builder.context).inflate(R.layout.awesomeui_dialog_bottomsheet, null, false)
            builder.bindView(contentView)
            val cancelView = contentView.findViewById<Button>(R.id.awesome_bs_cancel)
            val dividerView = contentView.findViewById<View>(R.id.awesome_bs_cancel_divider)
            val closeView = contentView.findViewById<ImageView>(R.id.awesome_image_close)
            if (builder.showCancel) {
                cancelView.visibility = View.VISIBLE
                dividerView.visibility = View.VISIBLE
                cancelView.text = builder.cancelText?:"cancel"
                cancelView.setOnClickListener { builder.dialog?.dismiss() }
            } else {
                cancelView.visibility = View.GONE
                dividerView.visibility = View.GONE
            }
            if (builder.showClose) {
                closeView.visibility = View.VISIBLE
                closeView.setOnClickListener { builder.dialog?.dismiss() }
            } else {
                closeView.visibility = View.GONE
            }
            val contentLayout = contentView.findViewById<FrameLayout>(R.id.awesome_bs_content)

            // 网格形式展示分享项
            val recyclerView: RecyclerView = RecyclerView(builder.context)
            // 设置RecycleView的默认OverScrollMode为never
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            val adapter = BottomSheetGridAdapter()
            recyclerView.adapter = adapter
            // Four columns, so five actions lay out as a row of four and a row of one.
            recyclerView.layoutManager = GridLayoutManager(builder.context, 4)
            // 添加内容间距
            recyclerView.addItemDecoration(
                BottomSheetGridItemDecoration(
                    DensityUtil.dpToPx(10.0f)
                )
            )

            val items = builder.items
            // Clearing first keeps the adapter's list equal to this builder's items, and
            // notifyDataSetChanged then redraws every cell.
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
            adapter.listener = GridItemClickListener(builder, dialog)

            // The grid takes the full width, and its height wraps its rows.
            contentLayout.addView(
                recyclerView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )

            // Content is set only after the grid is attached, then the dialog is shown.
            dialog.setContentView(contentView)
            dialog.show()
        }
    }

    /**
     * Private accessors for the lazy maps, used by init and by Builder.addAction.
     */
    private fun getShareDescMapping(): MutableMap<ActionName, String> {
        return descMappingLazy
    }

    private fun getShareResMapping(): MutableMap<ActionName, Int> {
        return resMappingLazy
    }

}
