/*
 * Handles buttons on a conversion result screen held as target: kind 0 closes it, kind 1 shares,
 * kind 2 opens the output, and kind 3 launches RecordActivity. Sharing and opening both branch on
 * the view model's convert type. PDF-to-picture results are treated as archives and all other
 * results as files.
 */
package unnamed;

import android.view.View;

import com.cf.scan.common.ConvertType;
import com.cf.scan.common.DocSuffix;
import com.cf.scan.modules.appcorewraper.GCoreWrapper;
import com.cf.scan.modules.talrotor.record.RecordActivity;
import com.cf.scan.modules.talrotor.resultpage.ResultPageActivity;
import com.cf.scan.modules.talrotor.resultpage.ResultViewModel;

import app.talrotor.selectfile.ConvertTaskManager;
import app.stats.TalroTorEvent;

import java.io.File;

public final class ResultPageClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                ((ResultPageActivity)target).finish();
                return;
            }
            case 1: {
                if (((ResultViewModel)((ResultPageActivity)target).getViewModel()).getConvertType() == ConvertType.PDF_2_PIC) {
                    ((ResultPageActivity)target).shareArchive();
                } else {
                    ((ResultPageActivity)target).shareFile();
                }
                TalroTorEvent.Companion talroTorCompanion = TalroTorEvent.Companion;
                // Only the first file item's length is reported, so getFileItems must not be empty
                // here or get(0) throws.
                long fileLength = ((ResultViewModel)((ResultPageActivity)target).getViewModel()).getFileItems().get(0).getFileLength();
                byte reportFlag = ((ResultViewModel)((ResultPageActivity)target).getViewModel()).getReportFlag();
                ConvertTaskManager convertManager = GCoreWrapper.companion.getInstance().fileHelper.getConvertMgr();
                // The size is sent in whole kilobytes through integer division, so a 3,500-byte
                // file reports 3; the convert type comes from the shared convert manager, not from
                // the view model.
                talroTorCompanion.reportConvert(convertManager.getConvertType().ordinal(), 8, reportFlag, (int)(fileLength / 1024), convertManager.getSessionId(), convertManager.getSource(), 0, "");
                return;
            }
            case 2: {
                // A PDF output opens in the PDF editor only if its file still exists on disk;
                // otherwise, and for any other suffix, the output goes to openFile.
                if (((ResultViewModel)((ResultPageActivity)target).getViewModel()).getConvertType() == ConvertType.PDF_2_PIC) {
                    ((ResultPageActivity)target).openDocument();
                } else if (((ResultViewModel)((ResultPageActivity)target).getViewModel()).getSuffix() == DocSuffix.PDF && new File(((ResultViewModel)((ResultPageActivity)target).getViewModel()).getOutputPath()).exists()) {
                    ((ResultPageActivity)target).editPdf();
                } else {
                    ((ResultPageActivity)target).openFile();
                }
                return;
            }
            case 3: {
                RecordActivity.Launcher.launch((ResultPageActivity)target, 0);
                return;
            }
            default: {
                // Any kind outside 0 to 3 throws a NullPointerException on click.
                throw null;
            }
        }
    }

    public ResultPageClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
