/*
 * Handles the two action buttons of an Excel OCR preview screen held as target. Kind 0 saves the
 * recognized table through ExcelOcrUtil with an Export2PdfCallback. Kind 1 loads the screen's
 * archive on the IO dispatcher and continues in Go2DocEditCallback. Both kinds report a
 * ScanDocumentEvent afterwards, even when no result exists and nothing else happens.
 */
package unnamed;

import android.view.View;

import com.cf.scan.modules.excelocr.ExcelOcrUtil;
import com.cf.scan.modules.excelocr.preview.ExcelOcrPreviewActivity;
import com.cf.scan.modules.excelocr.preview.Export2PdfCallback;
import com.cf.scan.modules.excelocr.preview.Go2DocEditCallback;
import com.cf.scan.modules.file.IODispatcher;
import com.cf.scan.repo.bean.ExcelResultBean;

import app.archive.task.ArchiveLoadTask;
import app.stats.ScanDocumentEvent;

public final class ExcelOcrPreviewClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                ExcelResultBean excelResultBean = ((ExcelOcrPreviewActivity)target).getExcelResult();
                if (excelResultBean != null) {
                    ExcelOcrUtil.INSTANCE.saveExcel(excelResultBean, new Export2PdfCallback((ExcelOcrPreviewActivity)target));
                }
                // Reported whether or not a result was present, so the event counts clicks rather
                // than completed saves.
                ScanDocumentEvent.Companion.reportDocument(4, 2);
                return;
            }
            case 1: {
                if (((ExcelOcrPreviewActivity)target).getExcelResult() != null) {
                    IODispatcher.Companion companion = IODispatcher.Companion;
                    String string = ((ExcelOcrPreviewActivity)target).getItemId();
                    Go2DocEditCallback go2DocEditCallback = new Go2DocEditCallback((ExcelOcrPreviewActivity)target);
                    // The archive is looked up by the screen's item id; the load runs as a task
                    // submitted to the dispatcher, and the callback receives its outcome.
                    companion.submit(new ArchiveLoadTask(string), go2DocEditCallback);
                }
                ScanDocumentEvent.Companion.reportDocument(4, 4);
                return;
            }
            default: {
                // Any other kind throws a NullPointerException on click.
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
