package unnamed;

import android.widget.RadioGroup;

import app.pdf.settings.option.PageOptionHolder;
import com.cf.scan.modules.pdf.core.PdfPage;
import com.cf.scan.modules.pdf.core.PdfPageDirection;

/**
 * Radio group listener of the page chooser. Kind 0 is the page size group and kind 1 the page
 * direction group; the radio button ids are the enum ordinals (see createRadioButton), so the
 * checked id picks the value. Only the holder changes; the setting is applied when the chooser
 * is dismissed. Other kinds throw a NullPointerException.
 */
public final class PageOptionCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final PageOptionHolder holder;

    public PageOptionCheckedListener(int kind, PageOptionHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0:
                holder.setPage(PdfPage.values()[checkedId]);
                return;
            case 1:
                holder.setDirection(PdfPageDirection.values()[checkedId]);
                return;
            default:
                throw null;
        }
    }
}
