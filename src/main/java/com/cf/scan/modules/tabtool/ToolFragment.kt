/*
 * Shows the tool tab as three groups of conversion tools and sends a tapped tool to its screen.
 * initView starts a file scan, rebuilds the view model's item groups and reports the tab view.
 * initViewObservable receives the tapped ToolType from viewModel.event, asks for write storage
 * permission and hands onToolItemClick to that request as its callback. onToolItemClick either
 * opens SelectFileActivity with the matching ConvertType or, for image to PDF, opens an image
 * picker whose result passes through TalroTorGate before ResultPageActivity.
 */
package com.cf.scan.modules.tabtool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.cf.scan.common.ConvertType
import com.cf.scan.common.ui.basebinding.BaseBindingFragment
import app.util.AppContext as AppUtil
import com.cf.scan.databinding.TabToolFragmentBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.talrotor.resultpage.ResultPageActivity
import com.cf.scan.modules.talrotor.selectdoc.SelectFileActivity
import com.cf.scan.modules.imagepicker.ImagePickerWithResult
import com.cf.scan.modules.tabtool.vm.ToolItemVM
import com.cf.scan.modules.tabtool.vm.ToolVM
import com.cf.scan.permission.PermissionEntrance
import com.cmcm.notemaster.R
import app.stats.MainEvent
import app.tool.model.ToolItem
import app.tool.model.ToolType
import app.scan.vip.gate.TalroTorGate

class ToolFragment : BaseBindingFragment<TabToolFragmentBinding, ToolVM>() {

    override fun initView() {
        // The scan is started again each time initView runs, before the list is built.
        GCoreWrapper.instance().fileHelper.startScan();
        viewModel.run {
            // Clearing first keeps the groups from being appended a second time when the view is
            // rebuilt while the same view model is kept.
            items.clear()
            // The first group has an empty title and holds the six PDF-to-other tools, listed in
            // this order; inside run, each ToolItemVM is also given the ToolVM itself as this.
            items.add(
                ToolItemVM(
                    ToolItem(
                        "", arrayListOf(
                            ToolType.PdfToWord(),
                            ToolType.PdfToExcel(),
                            ToolType.PdfToPpt(),
                            ToolType.PdfToPic(),
                            ToolType.PdfMerge(),
                            ToolType.PdfExtract(),
                        )
                    ), this
                )
            )

            items.add(
                ToolItemVM(
                    ToolItem(
                        AppUtil.getContext().getString(R.string.home_tool_img_text), arrayListOf(
                            ToolType.PicToPdf(),
                        )
                    ), this
                )
            )

            items.add(
                ToolItemVM(
                    ToolItem(
                        AppUtil.getContext().getString(R.string.home_tool_doc_text), arrayListOf(
                            ToolType.WordToPdf(),
                            ToolType.ExcelToPdf(),
                            ToolType.PptToPdf(),
                        )
                    ), this
                )
            )


            // Reports the tab view with (5, 1, 0); the click handlers below also pass 5 and 0,
            // with a different second value for each tool.
            MainEvent.reportMainTab(5, 1, 0);
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun initViewObservable() {
        viewModel.event.observe(this@ToolFragment, Observer {
            // The cast throws ClassCastException if anything other than a ToolType is posted on
            // event.
            val type = it as ToolType
            // The tool action is only passed as the callback, so it runs only when
            // PermissionEntrance invokes it.
            PermissionEntrance.requestWriteStoragePermission(requireActivity()) { onToolItemClick(type) }
        });
    }


    // binding variable id of the view model
    override fun getVariableId() = 14

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.tab_tool_fragment;
    }

    override fun onFragmentViewDestroyed() {

    }

    /**
     * 点击每个 Item 的事件
     */
    private fun onToolItemClick(type: ToolType) {
        // Each PDF or document case opens the file selector with its ConvertType, then reports a
        // second code: 2 to 7 for the PDF-to-other tools (Ppt 4, Pic 5), 31 to 33 for documents to
        // PDF, and 21 for images to PDF.
        when (type) {
            is ToolType.PdfToWord -> {
                openFileSelector(ConvertType.PDF_2_WORD)
                MainEvent.reportMainTab(5, 2, 0)
            }
            is ToolType.PdfToExcel -> {
                openFileSelector(ConvertType.PDF_2_EXCEL)
                MainEvent.reportMainTab(5, 3, 0)
            }
            is ToolType.PdfToPic -> {
                openFileSelector(ConvertType.PDF_2_PIC)
                MainEvent.reportMainTab(5, 5, 0)
            }
            is ToolType.PdfToPpt -> {
                openFileSelector(ConvertType.PDF_2_PPT)
                MainEvent.reportMainTab(5, 4, 0)
            }
            is ToolType.PdfMerge -> {
                openFileSelector(ConvertType.PDF_MERGE)
                MainEvent.reportMainTab(5, 6, 0)
            }

            is ToolType.PdfExtract -> {
                openFileSelector(ConvertType.PDF_EXTRACT);
                MainEvent.reportMainTab(5, 7, 0)
            }

            /**
             * word、excel、ppt 转 PDF
             */
            is ToolType.WordToPdf -> {
                openFileSelector(ConvertType.WORD_2_PDF)
                MainEvent.reportMainTab(5, 31, 0)
            }
            is ToolType.ExcelToPdf -> {
                openFileSelector(ConvertType.EXCEL_2_PDF)
                MainEvent.reportMainTab(5, 32, 0)
            }
            is ToolType.PptToPdf -> {
                openFileSelector(ConvertType.PPT_2_PDF)
                MainEvent.reportMainTab(5, 33, 0)
            }

            /**
             * 图片转 PDF
             */
            is ToolType.PicToPdf -> {
                val request = ImagePickerWithResult.prepareLaunch(requireActivity()) { result ->
                    val activity = this@ToolFragment.activity
                    // The picker result arrives later, when the fragment may have lost its
                    // activity or the activity may be finishing, so the result is dropped in those
                    // cases.
                    if (activity == null || activity.isFinishing) {
                        return@prepareLaunch
                    }
                    // ResultPageActivity opens only from the gate's callback, which supplies
                    // delta; the picked images are passed as a new ArrayList.
                    TalroTorGate().checkPermission(requireActivity()) { _, delta ->
                        ResultPageActivity.startFromImages(
                            requireActivity(),
                            ArrayList(result),
                            delta
                        )
                    }
                }
                // Hides the camera and video entries and allows several picks, all set before
                // start() below launches the prepared request.
                request.config.apply {

                    this.showCamera = false
                    this.showVideo = false
                    this.multiSelect = true

                }
                request.setLimit(1, 20)
                request.start()

                // Reported as soon as the picker starts, whether or not any images are picked.
                MainEvent.reportMainTab(5, 21, 0)
            }
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when this is
     * called.
     */
    private fun openFileSelector(type: ConvertType) {
        SelectFileActivity.start(requireActivity(), type);
    }
}
