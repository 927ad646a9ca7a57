/*
 * Holds the state of a PDF edit screen and builds the exported PDF. The adapter sizes each row to
 * the page's aspect ratio and copies the watermark, page number and stickers into each page view.
 * executeExport renders every page to a JPEG on an IO thread and passes the files to
 * pdfExporter.path2Pdf. It then reports the result on the main thread through exportPathEvent or
 * shareEvent. reportExport sends the current settings to stats.
 */
package com.cf.scan.modules.pdf.edit.viewmodel

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.withSave
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.cf.scan.common.ui.basebinding.BaseViewModel
import com.cf.scan.common.ui.basebinding.SingleLiveEvent
import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cf.scan.databinding.PdfEditItemLayoutBinding
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import com.cf.scan.user.User
import com.cmcm.notemaster.R
import app.pdf.edit.viewmodel.PdfEditItemViewModel
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding
import app.pdf.mupdf.MuPdfWrap
import app.pdf.mupdf.PdfBean
import app.pdf.watermark.PdfPageDecorator
import app.stats.PdfEvent
import app.util.AppContext
import app.util.BitmapUtils
import app.util2.AppEnvironment
import app.util2.AppLog
import app.util2.DateFormatter
import app.util2.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class PdfEditVM : BaseViewModel() {
  val pdfExporter = MuPdfWrap()
  val config = PdfBean()
  var defaultMode: Byte = 2
  /**
   * This must stay below config, because computePageSize reads config while the object is being
   * initialized. It is computed here and again only when reassigned.
   */
  var pageSize = computePageSize()
  val dismissEvent = SingleLiveEvent<Boolean>()
  val exportPathEvent = SingleLiveEvent<String>()
  val shareEvent = SingleLiveEvent<Pair<String, String>>()
  val fileName = ObservableField("")
  var password = ObservableField("")
  val subtitle = ObservableField("")
  var watermark = ""
  var pageItems = ObservableArrayList<PdfEditItemViewModel>()
  var itemBinding: ItemBinding<PdfEditItemViewModel> = ItemBinding.of(14,
      R.layout.pdf_edit_item_layout)
  var adapter = object : BindingRecyclerViewAdapter<PdfEditItemViewModel>() {
    override fun onCreateBinding(
      inflater: LayoutInflater,
      viewType: Int,
      parent: ViewGroup,
    ): ViewDataBinding {
      return (super.onCreateBinding(inflater, viewType, parent) as PdfEditItemLayoutBinding).apply {
        this.root.layoutParams = this.root.layoutParams.apply {
          // Row height is the page height scaled to the parent's width, with multiplication before
          // integer division. For example, a 210x297 page in a 1080 px parent gives 297*1080/210 =
          // 1527.
          this.height = pageSize.second * parent.measuredWidth / pageSize.first
        }
        if (config.pdfSetting.showEdge) {
          val p = this.pageView.layoutParams as ViewGroup.MarginLayoutParams
          val m = config.pdfSetting.margin
          p.setMargins(m, m, m, m)
          this.root.requestLayout()
        }
      }
    }

    override fun bindBinding(
      binding: ViewDataBinding,
      brVariableId: Int,
      layoutRes: Int,
      position: Int,
      item: PdfEditItemViewModel,
    ) {
      super.bindBinding(binding, brVariableId, layoutRes, position, item)
      (binding as PdfEditItemLayoutBinding).pageView.apply {
        watermark = this@PdfEditVM.watermark
        pageNum = (position + 1).toString()
        pageNumGravity = this@PdfEditVM.config.pdfSetting.pageNumGravity
        // Recycled bindings may still hold an earlier item's stickers, so the map is emptied
        // before this item's stickers are copied in.
        stickers.clear()
        stickers.putAll(item.stickers)
        invalidate()
      }
    }
  }

  init {
    // Construction fails when no user instance exists.
    User.getInstance() ?: throw NullPointerException()
  }

  val enableRemoveWatermark = ObservableBoolean(false)

  @SuppressLint("CheckResult")
  fun executeExport(isExportPath: Boolean, scale: Int, name: String) {
    val msg = AppContext.getContext().getString(R.string.pdf_derive)
    showDialogEvent(msg)
    Observable.fromCallable {
      config.savePath = "${AppEnvironment.documentDir}/${fileName.get()}.pdf"
      // path2Pdf calls the lambda once per index from the page count and uses each returned JPEG
      // path. A true result yields savePath and false yields "".
      val path = if (pdfExporter.path2Pdf(config, pageItems.size) { p ->
            val ss = DateFormatter.now()
            val item = pageItems[p]
            // page layout values are read from the view model that owns the item
            val owner = item.viewModel as PdfEditVM
            val path =
              AppEnvironment.imageDir + File.separator + DateFormatter.now() + ".jpg"

            // The longer page side is fixed at 1600 px. A 210x297 page gives w = 1600*210/297 =
            // 1131 and h = 1600.
            val pair = if (owner.pageSize.first > owner.pageSize.second)
              (1600 to 1600 * owner.pageSize.second / owner.pageSize.first)
            else
              (1600 * owner.pageSize.first / owner.pageSize.second to 1600)

            var (w, h) = pair
            // The sticker scale uses the width before margins are subtracted. For example, w 1131
            // with scale 1080 gives about 1.047.
            val r = w.toFloat() / scale
            val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            Canvas(result).apply {
              drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
              drawColor(Color.WHITE)
              val setting = owner.config.pdfSetting
              if (setting.showEdge) {
                // Only the fit area shrinks. The bitmap keeps its full size, so the margins stay
                // white.
                w -= setting.margin * 2
                h -= setting.margin * 2
              }
              // A page image that cannot be decoded leaves the page white.
              val bm = BitmapUtils.helper.decodeSampled(item.pdfItem.text, w, h)
              if (bm != null) {

                // 缩放
                val radio = (w.toDouble() / bm.width).coerceAtMost(h.toDouble() / bm.height)
                val rec = RectF()
                // The image is centred on the full bitmap, so the margins come out equal on
                // opposite sides.
                rec.top = ((result.height - bm.height * radio) / 2).toFloat()
                rec.bottom = (rec.top + bm.height * radio).toFloat()
                rec.left = (result.width - bm.width * radio).div(2).toFloat()
                rec.right = (rec.left + bm.width * radio).toFloat()

                drawBitmap(bm, null, rec, Paint().apply {
                  isAntiAlias = true
                  isFilterBitmap = true
                })
              }

              // Stickers and the watermark are drawn only for path export. The page number is
              // drawn in both modes.
              if (isExportPath) {
                // draw stickers
                PdfPageDecorator.drawStickers(this, item.stickers, r)

                // draw watermark
                withSave { PdfPageDecorator.drawWatermark(this, owner.watermark, result.height) }
              }
              // draw pageNumber
              PdfPageDecorator.drawPageNumber(
                  this,
                  owner.config.pdfSetting.pageNumGravity,
                  (item.pageIndex + 1).toString(),
                  result.width,
                  result.height)
            }

            BitmapUtils.helper.saveToFile(result, path, Bitmap.CompressFormat.JPEG, 75)
            AppLog.logger.log("test-lg",
                "createBitmapPath saveBitmap ${(DateFormatter.now() - ss)}");
            path
          }) {
        config.savePath

      } else ""
      path
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ path: String? ->
          dismissDialog()
          // An empty path covers the false result from path2Pdf as well as a null path.
          if (path.isNullOrEmpty()) {
            ToastUtils.showToast("导出失败")
          } else {
            if (isExportPath) {
              exportPathEvent.postValue(path)
            } else {
              // Only the share branch reports an export.
              reportExport(3, 1)
              shareEvent.postValue(Pair(path, name))
            }
          }
        }, { _ ->
          dismissDialog()
          ToastUtils.showToast("导出失败")
        })
  }

  fun computePageSize(): Pair<Int, Int> {
    // the direction with ordinal 2 swaps the page's width and height
    return if (config.pdfSetting.pageDirection.ordinal == 2) {
      config.pdfSetting.page.height to config.pdfSetting.page.width
    } else {
      config.pdfSetting.page.width to config.pdfSetting.page.height
    }
  }

  fun reportExport(status: Byte, rating: Byte = 0) {
    // Flags are sent as 1 for on and 2 for off, and enum ordinals are shifted up by one. The
    // sticker value is defaultMode when any page has stickers, otherwise 2. A null password throws
    // here.
    PdfEvent.reportPdf(
        PdfEditActivity.mode,
        status,
        if (watermark.isEmpty()) 2 else 1,
        if (password.get()!!.isEmpty()) 2 else 1,
        pageItems.lastOrNull { it.stickers.isNotEmpty() }?.let { defaultMode } ?: 2,
        rating,
        config.pdfSetting.pageNumGravity.ordinal.plus(1).toByte(),
        config.pdfSetting.page.ordinal.plus(1).toByte(),
        config.pdfSetting.pageDirection.ordinal.plus(1).toByte(),
        if (config.pdfSetting.showEdge) 1 else 2)
  }
}
