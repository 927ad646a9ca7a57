/*
 * Holds the editing state of a photo puzzle: the photo paths, the chosen layout and pattern, a
 * transform matrix per photo, the paper size and the title. Layouts are read from the
 * puzzle_config.json asset at construction, and each layout's number arrays are turned into RectF
 * fractions of the page. resetPages splits the photos into pages with one layout slot per photo,
 * and getCellRect maps a slot into page pixels. puzzleModel and puzzlePattern must be assigned
 * before pageCount, resetPages or getCellRect are used, or the lateinit access throws.
 */
package app.puzzle.model

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import androidx.lifecycle.MutableLiveData
import app.file.FileIo
import puzzle.config.PuzzleConfigHolder
import com.cf.scan.modules.puzzle.bean.PuzzleConfigBean
import com.cf.scan.modules.puzzle.bean.PuzzleModelBean
import com.cf.scan.modules.puzzle.bean.PuzzlePatternBean
import java.io.IOException
import java.io.InputStream

class PuzzleEditor(
    private val context: Context,
    val filePaths: List<String>
) {
    lateinit var puzzlePattern: PuzzlePatternBean
    lateinit var puzzleModel: PuzzleModelBean
    /**
     * An IOException while opening or parsing yields null, which makes construction throw
     * NullPointerException.
     */
    val config = PuzzleConfigHolder(
        run {
            var stream: InputStream? = null
            try {
                stream = context.assets.open("puzzle_config.json")
                FileIo.ops.fromStream<PuzzleConfigBean>(stream, PuzzleConfigBean::class.java)
            } catch (e: IOException) {
                null
            } finally {
                try {
                    stream?.close()
                } catch (e: Exception) {
                }
            }
        }?.also { cfg ->
            cfg.puzzleModels.forEach {
                // Each array is read as left, top, right, bottom, which getCellRect treats as
                // fractions of page width and height.
                it.rectFList = it.rects.map { rect ->
                    RectF(rect[0].toFloat(), rect[1].toFloat(), rect[2].toFloat(), rect[3].toFloat())
                }
            }
        } ?: throw NullPointerException("load puzzle config failed")
    )
    /**
     * refreshDirty sets this flag and resetPages clears it; postValue lets either method run off
     * the main thread.
     */
    val dirtyFlag = MutableLiveData(false)

    // key : 页号， value : 每格照片的索引 照片索引 -> 从0开始 到 照片数
    val cellIndices = mutableMapOf<Int,List<Int>>();
    /**
     * There is one matrix per photo, in the same order as filePaths.
     */
    val matrices = List(filePaths.size) {
        Matrix()
    }

    val tempMatrices = List<Matrix>(filePaths.size) {
        Matrix()
    }
    var selectedIndex = -1

    // id of the pattern in use, -1 before the first template is chosen
    var currentPatternId = -1


    /**
     * A4 is the paper size until one is chosen.
     */
    var paperSize : PaperSize = PaperSize.A4Size()
    var title = ""


    //页数
    val pageCount: Int
        get() = (filePaths.size + puzzleModel.rectFList.size - 1) / puzzleModel.rectFList.size



    /**
     * With a 4-cell layout, row 2 and column 1 give 2*4+1 = 9.
     */
    fun toIndex(row: Int, column: Int): Int {
        return row * puzzleModel.rectFList.size + column
    }

    fun resetPages() {
            title = ""
         cellIndices.clear()

         for (page in 0 until pageCount) {
             var size = puzzleModel.rectFList.size
             // pageCount is a ceiling division: 10 photos on a 4-cell layout give 3 pages, and
             // this last page gets 10 - 2*4 = 2 cells.
             if (page >= pageCount - 1) {
                 size = filePaths.size - page * size
             }
             // Every page lists the indices 0 up to its cell count minus one.
             cellIndices[page] = List<Int>(size) { index ->
                 index
             }
         }

        matrices.forEach {
            it.reset()
        }
        tempMatrices.forEach {
            it.reset()
        }
        dirtyFlag.postValue(false)
    }

    fun refreshDirty() {
        // The puzzle counts as edited once the title is non-blank or any photo matrix is no longer
        // the identity.
        val dirty = title.isNotBlank() || matrices.any {
            !it.isIdentity
        }
        dirtyFlag.postValue(dirty)
    }
    /**
     * Example: A4 at full size with the cell (0, 0, 0.5, 0.5) gives 0,0,1240,1754, and the default
     * 0.9 scale about the centre (620, 877) yields 62, 87.7, 1178, 1666.3.
     */
    fun getCellRect(index : Int, width : Int, height : Int) : RectF {
        val rect = puzzleModel.rectFList[index]
        var pageRect = RectF(0f, 0f, width.toFloat(), height.toFloat()) // 页面大小

        val rectInPage = RectF(
            rect.left * pageRect.width(), rect.top * pageRect.height(),
            rect.right * pageRect.width(), rect.bottom * pageRect.height()
        ) // 拼图格子在页面的位置

        var scale = 0.9f
        var scaleY = 0.9f
        // With lockSize the cell is resized to the pattern's width and height in paper pixels,
        // scaled by width/paperSize.width; at full paper width the ratio is 1, so the result is
        // exactly the pattern's size, centred in the cell.
        if (puzzlePattern.lockSize) {
            //计算比例，以宽为基准
            var ratio = width.toFloat()/paperSize.width
            scale = puzzlePattern.width *ratio/ rectInPage.width()
            scaleY = puzzlePattern.height*ratio/ rectInPage.height()
        }
        val m = Matrix()
        m.postScale(scale,scaleY,rectInPage.centerX(),rectInPage.centerY())
        val rect2 = RectF()
        m.mapRect(rect2,rectInPage)

        return rect2

    }

}
