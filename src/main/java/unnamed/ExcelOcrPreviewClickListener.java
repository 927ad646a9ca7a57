package unnamed;

import android.view.View;

import com.cf.scan.modules.excelocr.ExcelOcrUtil;
import com.cf.scan.modules.excelocr.preview.ExcelOcrPreviewActivity;
import com.cf.scan.modules.excelocr.preview.ExcelOcrPreviewActivity$export2Pdf$1;
import com.cf.scan.modules.excelocr.preview.ExcelOcrPreviewActivity$go2DocEdit$1;
import com.cf.scan.modules.file.IODispatcher;
import com.cf.scan.modules.file.IODispatcher$Companion$queryArchiveByFileId$1;
import com.cf.scan.repo.bean.ExcelResultBean;

import app.archive.task.ArchiveLoadTask;
import app.stats.ScanDocumentEvent;

/**
 * Click handler for the Excel OCR preview. target must be the ExcelOcrPreviewActivity.
 */
public final class ExcelOcrPreviewClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                ExcelResultBean excelResultBean = ((ExcelOcrPreviewActivity)target).excelResult;
                // Saving needs an OCR result. The export event below is reported even when there
                // is none.
                if (excelResultBean != null) {
                    ExcelOcrUtil.saveExcel(excelResultBean, new ExcelOcrPreviewActivity$export2Pdf$1((ExcelOcrPreviewActivity)target));
                }
                ScanDocumentEvent.INSTANCE.reportDocument(4, 2);
                return;
            }
            case 1: {
                if (((ExcelOcrPreviewActivity)target).excelResult != null) {
                    IODispatcher.Companion companion = IODispatcher.companion;
                    String string = ((ExcelOcrPreviewActivity)target).itemId;
                    ExcelOcrPreviewActivity$go2DocEdit$1 excelOcrPreviewActivity$go2DocEdit$1 = new ExcelOcrPreviewActivity$go2DocEdit$1((ExcelOcrPreviewActivity)target);
                    // Loads the archive for itemId through the IO dispatcher. The doc edit screen
                    // opens from the callback, not on this thread.
                    companion.dispatch(new ArchiveLoadTask(string), new IODispatcher$Companion$queryArchiveByFileId$1(excelOcrPreviewActivity$go2DocEdit$1));
                }
                // Reported whether or not a result existed.
                ScanDocumentEvent.INSTANCE.reportDocument(4, 4);
                return;
            }
            default: {
                throw null;
            }
        }
    }

    public ExcelOcrPreviewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
