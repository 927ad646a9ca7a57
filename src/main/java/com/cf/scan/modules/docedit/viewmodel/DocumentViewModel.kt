/*
 * Keeps the ordered document list behind a document-editing screen and turns it into the list the
 * UI observes. allDocs is the master list, and updateDisplayList renumbers each bean's flags and
 * rebuilds displayList around a leading capture tile and an optional trailing puzzle tile. When
 * selectable is true, operations work on selectDocList; otherwise they work on the NORMAL beans of
 * allDocs. addFiles inserts new beans and then starts two worker-thread lookups, one for OCR
 * results and one for Excel results. Each lookup writes into the beans and then posts a list
 * refresh back to the main thread.
 */
package com.cf.scan.modules.docedit.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.ThreadUtils
import app.file.FileUtils.FileHelper
import app.archive.task.DeleteFilesTask
import app.archive.task.RenameTask
import app.archive.task.Result
import docedit.ocr.DocumentComparator
import app.excel.repo.ExcelResultRepo
import app.ocr.OcrRepositoryHolder
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand
import com.cf.scan.common.ui.bindingadapter.command.ClickHandler
import com.cf.scan.modules.docedit.bean.DocumentBean
import com.cf.scan.modules.docedit.bean.DocumentBeanType
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.ocr.bean.RecognizeResult
import com.cf.scan.repo.bean.OcrResultBean
import com.cf.scan.repo.filecore.FileType
import java.io.File

class DocumentViewModel : ViewModel() {

    enum class OcrState {
        NORMAL, START, SUCCESS, FAIL
    }

    var selectedCount: Int = 0
    var pendingCount: Int = 0

    /**
     * Always holds the same ArrayList instance, which is cleared, refilled and reassigned to
     * itself so observers are notified.
     */
    val displayList: MutableLiveData<ArrayList<DocumentBean>> = MutableLiveData(arrayListOf())
    /**
     * The source order for everything shown. The capture and puzzle tiles never enter this list;
     * they are added only to displayList.
     */
    val allDocs: ArrayList<DocumentBean> = arrayListOf()
    /**
     * Placeholder tile that updateDisplayList always puts first in displayList.
     */
    val captureItem: DocumentBean = DocumentBean(ResponseFileInfo("", FileType.NORMAL, "", ""), DocumentBeanType.CAPTURE)
    /**
     * Placeholder tile that is appended only when at least two documents are shown.
     */
    val puzzleItem: DocumentBean = DocumentBean(ResponseFileInfo("", FileType.NORMAL, "", ""), DocumentBeanType.PUZZLE)
    val selectedText: MutableLiveData<String> = MutableLiveData("")
    val selectable: MutableLiveData<Boolean> = MutableLiveData(false)
    val selectDocList: MutableLiveData<ArrayList<DocumentBean>> = MutableLiveData(arrayListOf())
    val ocrState: MutableLiveData<OcrState> = MutableLiveData(OcrState.NORMAL)
    /**
     * Scratch list rebuilt from scratch by each call to filterOperateList.
     */
    var actualOperateList: ArrayList<DocumentBean> = arrayListOf()
    /**
     * True only when every NORMAL bean in the current scope (the selection or all documents) has
     * ocrFinish set.
     */
    val ocrFinished: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Sort direction flag. It decides how updateDisplayList numbers flags and whether addFiles
     * appends or prepends.
     */
    var isAscEvent: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Kind 0 switches selection mode on and off. Kind 1 reverses the sort direction.
     */
    private class ToggleClickHandler(
        private val kind: Int,
        private val model: DocumentViewModel
    ) : ClickHandler<View> {

        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    // A null value counts as false, so the first toggle from null turns selection
                    // mode on.
                    model.selectable.value = model.selectable.value != true
                }

                1 -> {
                    // The flag is flipped before the sort and renumbering, so updateDisplayList
                    // numbers the flags for the new direction.
                    model.isAscEvent.value = !model.isAscEvent.value!!
                    model.allDocs.sortWith(DocumentComparator(model))
                    model.updateDisplayList(model.allDocs)
                }
            }
        }
    }

    val selectToggleClick: ClickCommand<View> = ClickCommand(ToggleClickHandler(0, this))
    val sortToggleClick: ClickCommand<View> = ClickCommand(ToggleClickHandler(1, this))

    /**
     * In selection mode only the selected NORMAL beans count; otherwise every NORMAL bean in
     * allDocs counts. Capture and puzzle tiles are always skipped.
     */
    fun collectNormalFiles(): List<ResponseFileInfo> {
        val result = arrayListOf<ResponseFileInfo>()
        if (selectable.value!!) {
            val selected = selectDocList.value!!
            for (bean in selected) {
                if (bean.type == DocumentBeanType.NORMAL) {
                    result.add(bean.fileInfo)
                }
            }
        } else {
            for (bean in allDocs) {
                if (bean.type == DocumentBeanType.NORMAL) {
                    result.add(bean.fileInfo)
                }
            }
        }
        return result
    }

    /**
     * Outside selection mode this always returns false. A null selection list also gives false;
     * only an existing list of size 0 gives true.
     */
    fun isSelectionEmpty(): Boolean {
        return if (selectable.value != true) {
            false
        } else {
            val selected = selectDocList.value
            selected != null && selected.size == 0
        }
    }

    /**
     * Runs on a worker thread and skips beans with an empty fileId. A bean is only ever marked as
     * having Excel here, never unmarked.
     */
    fun updateExcelResult() {
        ThreadUtils.execute {
            val withId = allDocs.filter { it.fileInfo.fileId.isNotEmpty() }
            for (bean in withId) {
                val result = ExcelResultRepo.findByFileId(bean.fileInfo.fileId)
                if (!result.base64Txt.isNullOrEmpty()) {
                    bean.hasExcel = true
                    bean.excelName = File(result.path).name
                }
            }
            // The refresh is posted to the main thread because LiveData.value may only be set
            // there.
            ThreadUtils.runOnMainThread {
                updateDisplayList(allDocs)
            }
        }
    }

    fun updateSelectedCountText() {
        val count = selectDocList.value!!.size
        // Zero or fewer selected items gives an empty label. For example, 3 selected items gives
        // "已选择3张".
        selectedText.value = if (count <= 0) "" else "已选择${count}张"
    }

    fun refreshDisplay() {
        if (selectable.value == true) {
            updateOcrFinished(selectDocList.value!!)
        } else {
            updateOcrFinished(allDocs)
        }
    }

    /**
     * Numbers the beans in the given order, then shows them. In ascending order a 3-item list gets
     * flags 0, 1, 2; in descending order it gets 3, 2, 1.
     */
    fun updateDisplayList(list: ArrayList<DocumentBean>) {
        var index = 0
        for (bean in list) {
            if (isAscEvent.value!!) {
                bean.fileInfo.flags = index
            } else {
                bean.fileInfo.flags = list.size - index
            }
            index++
        }
        // If displayList holds null, nothing is rebuilt. The flags above are still rewritten.
        displayList.value?.apply {
            clear()
            add(captureItem)
            addAll(list)
            if (list.size >= 2) {
                add(puzzleItem)
            }
            displayList.value = this
        }
    }

    /**
     * A null or empty list gives false. A non-empty list with no NORMAL beans leaves remaining at
     * 0 and gives true. For example, 3 NORMAL beans with 2 finished leaves remaining at 1, so the
     * result is false.
     */
    fun updateOcrFinished(list: List<DocumentBean>?) {
        if (list == null || list.isEmpty()) {
            ocrFinished.value = false
            return
        }
        val normalList = arrayListOf<DocumentBean>()
        for (bean in list) {
            if (bean.type == DocumentBeanType.NORMAL) {
                normalList.add(bean)
            }
        }
        var remaining = normalList.size
        for (bean in normalList) {
            if (bean.ocrFinish) {
                remaining = remaining - 1
            }
        }
        ocrFinished.value = remaining == 0
    }

    /**
     * Expects the caller to have already set item.isCheck to its new state. Checking adds the item
     * without a duplicate check; unchecking removes one occurrence.
     */
    fun toggleSelect(item: DocumentBean) {
        if (item.isCheck) {
            selectDocList.value?.add(item)
        } else {
            selectDocList.value?.remove(item)
        }
        // Reassigning the same list notifies observers of the change made in place.
        selectDocList.value = selectDocList.value!!
        updateSelectedCountText()
        refreshDisplay()
    }

    /**
     * The callback receives true only when the task result is exactly true; null or any other
     * value gives false.
     */
    fun submitDelTask(targetFiles: List<String>, block: (Boolean) -> Unit) {
        val helper = DeleteFilesTask(targetFiles)
        IODispatcher.submit(helper) { result ->
            block(result == true)
        }
    }

    fun setOcrState(ocrState: OcrState) {
        this.ocrState.value = ocrState
    }

    /**
     * Passing filterUnfinished=true removes beans whose OCR has not finished. Only documents with
     * OCR results become RecognizeResults.
     */
    fun buildRecognizeResults(): ArrayList<RecognizeResult> {
        filterOperateList(filterFinished = false, filterUnfinished = true)
        val value = arrayListOf<RecognizeResult>()
        for (bean in actualOperateList) {
            value.add(
                RecognizeResult(
                    bean.fileInfo,
                    bean.ocrResult,
                    bean.ocrResultBeforeTypeSet,
                    bean.docDownloadUrl
                )
            )
        }
        return value
    }

    /**
     * The selection is copied without a type filter, while allDocs contributes only NORMAL beans.
     * Each flag removes the beans matching its name: filterFinished drops finished beans and
     * filterUnfinished drops unfinished ones. Setting both leaves the list empty.
     */
    fun filterOperateList(filterFinished: Boolean = false, filterUnfinished: Boolean = false) {
        actualOperateList.clear()
        if (selectable.value!!) {
            val selected = selectDocList.value
            if (!selected.isNullOrEmpty()) {
                actualOperateList.addAll(selected)
            }
        } else {
            for (bean in allDocs) {
                if (bean.type == DocumentBeanType.NORMAL) {
                    actualOperateList.add(bean)
                }
            }
        }
        if (filterFinished) {
            val iterator = actualOperateList.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (bean.ocrFinish) {
                    iterator.remove()
                }
            }
        }
        if (filterUnfinished) {
            val iterator = actualOperateList.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (!bean.ocrFinish) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Acts only when confirmed is true. It removes every selected bean from allDocs, renumbers and
     * shows the rest, then clears the selection.
     */
    class DeleteSelectItems2(private val model: DocumentViewModel) : (Boolean) -> Unit {
        override fun invoke(confirmed: Boolean) {
            if (confirmed) {
                for (bean in model.selectDocList.value!!) {
                    model.allDocs.remove(bean)
                }
                model.updateDisplayList(model.allDocs)
                model.selectDocList.value?.clear()
                // Selection mode is left automatically once no documents remain.
                if (model.allDocs.size <= 0) {
                    model.selectable.value = false
                }
                // Reassigning the cleared list notifies observers of the cleared selection.
                model.selectDocList.value = model.selectDocList.value!!
                model.updateSelectedCountText()
                model.refreshDisplay()
            }
        }
    }

    /**
     * Maps a task result to a boolean: true only for a non-null result whose code is 0. A null
     * callback is ignored.
     */
    class RenameArchive1(
        private val callback: ((Boolean) -> Unit)?
    ) : (Result<Any>?) -> Unit {
        override fun invoke(result: Result<Any>?) {
            callback?.invoke(result != null && result.code == 0)
        }
    }

    /**
     * Wraps each file in a new DocumentBean and adds the beans to allDocs. In descending mode they
     * are inserted at index 0, so they appear ahead of the existing documents.
     */
    fun addFiles(files: List<ResponseFileInfo>, autoSort: Boolean) {
        val toList = ArrayList<DocumentBean>(files.size).apply {
            for (info in files) {
                add(DocumentBean(info))
            }
        }.toList()
        if (allDocs.isEmpty()) {
            allDocs.addAll(toList)
        } else {
            if (isAscEvent!!.value == true) {
                allDocs.addAll(toList)
            } else {
                allDocs.addAll(0, toList)
            }
        }
        // Both branches renumber and redisplay the list; only autoSort reorders allDocs first.
        if (autoSort) {
            allDocs.sortWith(DocumentComparator(this))
            updateDisplayList(allDocs)
        } else {
            updateDisplayList(allDocs)
        }

        // query ocr result
        queryOcrResults(toList)

        updateExcelResult()
    }

    /**
     * Reads the stored OCR results of the given beans on the worker thread, then refreshes the
     * list on the main thread.
     */
    private fun queryOcrResults(toList: List<DocumentBean>) {
        ThreadUtils.execute {
            val fileIdList = arrayListOf<String>()
            for (bean in toList) {
                fileIdList.add(bean.fileInfo.fileId)
            }

            // A blank OcrResultBean is added when nothing is stored, so ocrResultList stays
            // index-aligned with fileIdList and toList.
            val ocrResultList = arrayListOf<OcrResultBean>()
            for (fileId in fileIdList) {
                val list = OcrRepositoryHolder.repository.store.queryByFileId(fileId)
                if (list != null && list.isNotEmpty()) {
                    ocrResultList.add(list[0])
                } else {
                    //未查询到 ocr 结果
                    ocrResultList.add(OcrResultBean())
                }
            }

            for ((index, bean) in ocrResultList.withIndex()) {
                // A document counts as OCR'd only when the stored row's fileId equals the one
                // requested at the same index.
                if (bean.fileId == fileIdList[index]) {
                    //fileId 相同时才记录已 ocr
                    toList[index].ocrFinish = true
                    val autoTypeSetPath = bean.resultAutoTypeSetPath
                    // A blank path yields the fixed "no content recognized" text instead of
                    // reading a file.
                    toList[index].ocrResult = if (autoTypeSetPath.isNullOrBlank()) {
                        "未识别到内容"
                    } else {
                        FileHelper.readText(autoTypeSetPath, true)
                    }

                    val beforeTypeSetPath = bean.resultBeforeTypesetPath
                    toList[index].ocrResultBeforeTypeSet = if (beforeTypeSetPath.isNullOrBlank()) {
                        "未识别到内容"
                    } else {
                        FileHelper.readText(beforeTypeSetPath, true)
                    }

                    toList[index].docDownloadUrl = bean.wordPath
                }
            }

            // Both calls need the main thread. refreshDisplay then recomputes ocrFinished from the
            // ocrFinish values set above.
            ThreadUtils.runOnMainThread {
                updateDisplayList(allDocs)
                // 刷新ocr完成状态
                refreshDisplay()
            }
        }
    }

    /**
     * Renames the archive; callback gets true only for result code 0.
     */
    fun renameArchive(newName: String, archiveId: String, callback: ((Boolean) -> Unit)?) {
        IODispatcher.submit(RenameTask.create(archiveId, newName)) {
            @Suppress("UNCHECKED_CAST")
            RenameArchive1(callback).invoke(it as Result<Any>?)
        }
    }

    /**
     * Numbers the flags (the sort gravity) of the documents in their current order, e.g. after
     * a drag.
     */
    fun updateAll(list: ArrayList<DocumentBean>) {
        // Also rebuilds displayList from this list, so the screen shows whatever list is passed
        // in.
        updateDisplayList(list)
    }

    /**
     * Reads the OCR results again for the documents of the given files.
     */
    fun updateOcrResult(files: List<ResponseFileInfo>) {
        // Only beans already in allDocs are re-read. For example, passing files with fileIds A and
        // Z when only A is in allDocs re-queries A alone.
        val fileIds = files.map { it.fileId }
        queryOcrResults(allDocs.filter { it.fileInfo.fileId in fileIds })
    }

    companion object {

        // Returns the sign of i: 1, 0 or -1.
        @JvmStatic
        fun signum(model: DocumentViewModel, i: Int): Int {
            return if (i > 0) 1 else if (i == 0) 0 else -1
        }
    }
}
