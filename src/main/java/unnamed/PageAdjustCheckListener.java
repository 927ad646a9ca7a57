/*
 * Writes a RadioGroup choice into a PageOptionHolder. Kind 0 sets the page type and kind 1 sets
 * the page direction, and each then logs the value it stored.
 */
package unnamed;

import android.widget.RadioGroup;

import com.cf.scan.modules.pdf.core.PdfPage;
import com.cf.scan.modules.pdf.core.PdfPageDirection;

import app.util2.AppLog;
import app.pdf.settings.option.PageOptionHolder;

public final class PageAdjustCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public PageAdjustCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onCheckedChanged(RadioGroup group, int i) {
        switch (kind) {
            // The checked id is used directly as an ordinal into PdfPage.values(), so the radio
            // button ids must be 0-based and in enum order. For example, id 1 picks the second
            // constant, while an out-of-range id, including -1 when the check is cleared, throws
            // ArrayIndexOutOfBoundsException.
            case 0: {
                ((PageOptionHolder) target).setPage(PdfPage.values()[i]);
                AppLog.INSTANCE.log("PageAdjustChooser", "selected page: " + ((PageOptionHolder) target).getPage(), new Object[0]);
                break;
            }
            // The same ordinal rule applies to PdfPageDirection.values(), so these buttons' ids
            // must follow that enum's order.
            case 1: {
                ((PageOptionHolder) target).setDirection(PdfPageDirection.values()[i]);
                AppLog.INSTANCE.log("PageAdjustChooser", "selected direction: " + ((PageOptionHolder) target).getDirection(), new Object[0]);
                break;
            }
            default:
                // Kinds other than 0 and 1 throw NullPointerException.
                throw null;
        }
    }
}
