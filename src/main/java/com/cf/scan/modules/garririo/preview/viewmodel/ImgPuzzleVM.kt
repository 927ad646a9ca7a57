/*
 * Builds composite pages from the selected pictures and writes them into an archive.
 * createMergeList groups selectedPictures into pairs in ID card and account book modes, and into
 * single pictures otherwise. It creates one new PictureBean per group. After
 * ImgDisposeUtil.recycleImages runs on the source pictures, it adds one ImgPuzzleItemVM per group
 * to items. mergePuzzleArchive then runs MergePuzzleArchive1, which draws each item's pictures
 * onto a white page, saves a copy without and a copy with watermark, and archives selectedPictures
 * together with the new beans; MergePuzzleArchive2 and MergePuzzleArchive3 turn the result or an
 * error into the caller's callback. createMergeList must run first, since the export reads items
 * and puzzleBeans.
 */
package com.cf.scan.modules.garririo.preview.viewmodel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.archive.task.ArchiveTask
import app.pdf.watermark.PdfPageDecorator
import app.util2.AppEnvironment
import app.util2.DateFormatter
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding
import app.common.tools.text.TextBuilder
import com.cf.scan.common.CredentialsModel
import com.cf.scan.common.Mode
import com.cf.scan.common.ui.basebinding.BaseViewModel
import com.cf.scan.common.ui.basebinding.SingleLiveEvent
import com.cf.scan.img.bean.WatermarkData
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.garririo.dispose.ImgDisposeUtil
import com.cf.scan.modules.garririo.edit.dataex.WaterMarkInfoEx
import com.cf.scan.modules.garririo.preview.adaper.ImgPuzzleAdapter
import com.cf.scan.modules.photograph.PictureBean
import com.cmcm.notemaster.R
import java.io.File
import java.io.FileOutputStream

class ImgPuzzleVM : BaseViewModel() {
    /**
     * Read once when the view model is created; it sets the group size in createMergeList and the
     * page layout in MergePuzzleArchive1.
     */
    val pictureMode = GCoreWrapper.getInstance().exportHelper.pictureMode
    val pictureFrom = GCoreWrapper.getInstance().exportHelper.pictureFrom
    /**
     * One composite bean per group, filled by createMergeList; MergePuzzleArchive1 appends these
     * to selectedPictures before archiving.
     */
    var puzzleBeans: ArrayList<PictureBean> = arrayListOf()
    /**
     * Source pictures to merge, set before createMergeList; their pictureId values link each
     * composite bean back to its sources.
     */
    var selectedPictures: ArrayList<PictureBean> = arrayListOf()
    /**
     * Passed unchanged to ImgDisposeUtil.saveArchive as the archive name.
     */
    var archiveName: String? = null
    val watermarkText = ObservableField("")
    val adapter: ImgPuzzleAdapter by lazy {
        ImgPuzzleAdapter()
    }

    /**
     * A null watermark is stored as an empty string in both the observable and the adapter, and
     * every row is rebound so the new text shows.
     */
    fun updateWatermark(watermark: String?) {
        watermarkText.set(watermark ?: "")
        adapter.watermarkText = watermark ?: ""
        adapter.notifyDataSetChanged()
    }

    /**
     * One entry per group that matched at least one source picture, rebuilt by createMergeList;
     * MergePuzzleArchive1 renders one page for each entry.
     */
    var items = ObservableArrayList<ImgPuzzleItemVM>()
    var itemBinding: ItemBinding<ImgPuzzleItemVM> = ItemBinding.of(14, R.layout.img_pluzz_item_layout)

    fun createMergeList() {
        showDialogEvent()
        items.clear()
        // Equal window size and step give groups that don't overlap, and partialWindows set to
        // true keeps a short last group: five pictures in ID_CARD mode give [1,2], [3,4], [5].
        puzzleBeans = selectedPictures.asSequence().windowed(
            when (pictureMode) {
                Mode.PictureMode.ID_CARD -> {
                    2
                }
                Mode.PictureMode.ACCOUNT_BOOK -> {
                    2
                }
                else -> {
                    1
                }
            }, when (pictureMode) {
                Mode.PictureMode.ID_CARD -> {
                    2
                }
                Mode.PictureMode.ACCOUNT_BOOK -> {
                    2
                }
                else -> {
                    1
                }
            },
            true
        ).map { select ->
            var map = select.map { it.pictureId }
            PictureBean().apply {
                // MergePuzzleArchive1 replaces this path and the no-watermark path with freshly
                // timed ones before writing any file.
                name =
                        "${AppEnvironment.imagePath}${File.separator}${DateFormatter.getIdNowTimeStr()}${".jpg"}"
                waterMarkInfo = WaterMarkInfoEx(
                    noWaterMarkPath = "${AppEnvironment.imageNoWatermarkFile}${File.separator}${DateFormatter.getIdNowTimeStr()}${"_no_watermark.jpg"}",
                    watermarkData = WatermarkData(
                        "", 0, "", "文件由「示例应用」创建",
                        24f, 45f, true, Color.parseColor("#e3e3e3")
                    ),
                    picId = ArrayList(map)
                )
            }
        }.toMutableList() as ArrayList<PictureBean>
        // The first block recycles the source images, the second builds items once that succeeds,
        // and the third only closes the progress dialog, so items stays cleared.
        ImgDisposeUtil.runTaskAsync({
            ImgDisposeUtil.recycleImages(selectedPictures)
        }, {
            dismissDialog()
            for (imgPuzzle in puzzleBeans) {
                val picIds = imgPuzzle.waterMarkInfo?.picId
                // Matches sources by pictureId and keeps their order in selectedPictures; a group
                // whose ids match nothing gets no item.
                val bean = ArrayList(selectedPictures.filter {
                    picIds?.contains(it.pictureId) ?: false
                })
                if (bean.isNotEmpty()) {
                    items.add(ImgPuzzleItemVM(imgPuzzle, bean, this))
                }

            }
        }, {
            dismissDialog()
        })

    }

    /**
     * Work passed to runTaskAsync: renders and saves a page per item, then archives, returning the
     * archive result.
     */
    class MergePuzzleArchive1(private val vm : ImgPuzzleVM) : Function0<ArchiveTask.ArchiveResult> {
        override fun invoke(): ArchiveTask.ArchiveResult {
            for (itemVM in vm.items) {
                // Each export writes to paths built from the current time rather than to those set
                // in createMergeList.
                itemVM.curBean.name =
                    "${AppEnvironment.imagePath}${File.separator}${DateFormatter.getIdNowTimeStr()}${".jpg"}"

                itemVM.curBean.waterMarkInfo?.noWaterMarkPath =
                    "${AppEnvironment.imageNoWatermarkFile}${File.separator}${DateFormatter.getIdNowTimeStr()}${"_no_watermark.jpg"}"

                val bean = itemVM.paperModel

                // Page size comes from the item's paperModel; RGB_565 has no alpha channel, so the
                // white fill below supplies the background.
                val bitmap = Bitmap.createBitmap(
                    bean.width,
                    bean.height,
                    Bitmap.Config.RGB_565
                )
                val canvas = Canvas(bitmap)
                // Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas,
                // in addition to the same flags on the paint.
                canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                val paint = Paint()
                paint.isAntiAlias = true
                paint.isFilterBitmap = true
                canvas.drawColor(Color.WHITE)
                for (i in itemVM.pictureBeans.indices) {

                    val rect = RectF()
                    val bitmapPic = when (itemVM.parentVM.pictureMode) {
                        Mode.PictureMode.ID_CARD -> {
                            // Each card takes half the page height, and top is itemHeight*i +
                            // (2-i)*offsetY: with itemHeight 1000 and offsetY 100, the first card
                            // starts at 200 and the second at 1100.
                            val itemHeight = bitmap.height / 2
                            val outW = CredentialsModel.D300.idCard.width

                            val outH = CredentialsModel.D300.idCard.height

                            val picBitmap = itemVM.loadBitmap(
                                itemVM.pictureBeans[i],
                                outW,
                                outH
                            )
                            val offsetX = TextBuilder.horizontalOffset(
                                picBitmap, bitmap.width, 2
                            )
                            val offsetY = TextBuilder.verticalOffset(
                                picBitmap, itemHeight, 3
                            )
                            rect.left = offsetX.toFloat()
                            rect.top = (itemHeight * i + (2 - i) * offsetY).toFloat()
                            picBitmap
                        }
                        Mode.PictureMode.ACCOUNT_BOOK -> {
                            val outW = CredentialsModel.D300.residenceBook.width

                            val outH = CredentialsModel.D300.residenceBook.height
                            val picBitmap = itemVM.loadBitmap(
                                itemVM.pictureBeans[i],
                                outW,
                                outH
                            )
                            val offsetX = TextBuilder.horizontalOffset(
                                picBitmap, bitmap.width, 2
                            )
                            // With two pictures the page is split the same way as the ID card
                            // layout; a single picture is placed against the full page height
                            // instead.
                            val offsetY = if (itemVM.pictureBeans.size > 1) {
                                val itemHeight = bitmap.height / 2
                                val offsetH = TextBuilder.verticalOffset(
                                    picBitmap, itemHeight, 3
                                )
                                itemHeight * i + (2 - i) * offsetH
                            } else {
                                TextBuilder.verticalOffset(
                                    picBitmap, bitmap.height, 2
                                )
                            }
                            rect.left = offsetX.toFloat()
                            rect.top = offsetY.toFloat()
                            picBitmap
                        }
                        // Bank cards and the default case place each picture against the whole
                        // page rather than a half.
                        Mode.PictureMode.BANK_CARD -> {
                            val outW = CredentialsModel.D300.bankCard.width

                            val outH = CredentialsModel.D300.bankCard.height

                            val picBitmap = itemVM.loadBitmap(itemVM.pictureBeans[i], outW, outH)
                            val offsetX = TextBuilder.horizontalOffset(
                                picBitmap,
                                bitmap.width, 2
                            )
                            val offsetY = TextBuilder.verticalOffset(
                                picBitmap,
                                bitmap.height, 2
                            )
                            rect.left = offsetX.toFloat()
                            rect.top = offsetY.toFloat()
                            picBitmap
                        }
                        else -> {
                            val outW = CredentialsModel.D300.default.width

                            val outH = CredentialsModel.D300.default.height

                            val picBitmap = itemVM.loadBitmap(itemVM.pictureBeans[i], outW, outH)
                            val offsetX = TextBuilder.horizontalOffset(
                                picBitmap,
                                bitmap.width,
                                2
                            )
                            val offsetY = TextBuilder.verticalOffset(
                                picBitmap,
                                bitmap.height,
                                2
                            )

                            rect.left = offsetX.toFloat()
                            rect.top = offsetY.toFloat()
                            picBitmap

                        }
                    }
                    // The destination rectangle matches the loaded bitmap's own size, so
                    // drawBitmap does not rescale it; that size follows from the dimensions passed
                    // to loadBitmap.
                    rect.bottom = rect.top + bitmapPic.height
                    rect.right = rect.left + bitmapPic.width
                    canvas.drawBitmap(bitmapPic, null, rect, paint)
                }

                // The clean copy is written before the watermark is drawn onto the same canvas;
                // swapping these steps would put the watermark into the no-watermark file. Both
                // files use JPEG quality 50.
                itemVM.curBean.waterMarkInfo?.noWaterMarkPath?.let {
                    FileOutputStream(it).run {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, this)
                        close()
                    }
                }
                //生成带水印的图片
                PdfPageDecorator
                    .drawWatermark(canvas, itemVM.parentVM.watermarkText.get() ?: "", bitmap.height)

                // The watermarked page goes to the bean's name path, the file that the composite
                // bean refers to.
                FileOutputStream(itemVM.curBean.name).run {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, this)
                    close()
                }
            }
            // Removing before adding leaves each composite bean once, at the end of the list, even
            // if beans equal to them were added by an earlier export.
            vm.selectedPictures.removeAll(vm.puzzleBeans)
            vm.selectedPictures.addAll(vm.puzzleBeans)

            return ImgDisposeUtil.saveArchive(
                vm.selectedPictures,
                vm.archiveName
            )

        }
    }

    /**
     * Passes the response to the callback only when success is true and a response exists;
     * otherwise the callback gets null.
     */
    class MergePuzzleArchive2(private val function : (ArchiveResponse?) -> Unit) : Function1<ArchiveTask.ArchiveResult, Unit>  {
        override fun invoke(result: ArchiveTask.ArchiveResult) {
            if (result.success) {
                result.response?.let {
                    function(it)
                    return
                }
            }
            function(null)

        }
    }

    /**
     * Any thrown error is reported to the callback as a null response, and the Throwable itself is
     * dropped.
     */
    class MergePuzzleArchive3(private val function : (ArchiveResponse?) -> Unit) : Function1<Throwable, Unit>  {
        override fun invoke(it: Throwable) {
            function(null)
        }
    }

    val mergeFinished = SingleLiveEvent<Boolean>()

    /** Renders the pages, archives them with the pictures and calls back with the response (null on failure). */
    fun mergePuzzleArchive(function: (ArchiveResponse?) -> Unit) {
        // Both result handlers share one callback, so the caller gets null both for an
        // unsuccessful result and for a thrown error.
        ImgDisposeUtil.runTaskAsync(MergePuzzleArchive1(this), MergePuzzleArchive2(function), MergePuzzleArchive3(function))
    }
}
