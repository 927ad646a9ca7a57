package unnamed;

import androidx.lifecycle.Observer;

import com.cf.scan.modules.translate.ui.TranslateFragment;

/**
 * Copies observed text into the fragment's views: kind 0 (source text) fills translateSrcContent and
 * kind 1 (translated text) fills translateDestContent.
 */
public final class TranslateTextObserver<T> implements Observer<String> {
    public final int kind;
    public final Object target;

    public TranslateTextObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onChanged(String it) {
        switch (kind) {
            case 0:
                // Each update replaces the whole text of the view.
                TranslateFragment.getBinding((TranslateFragment) target).translateSrcContent.setText(it);
                return;
            case 1:
                TranslateFragment.getBinding((TranslateFragment) target).translateDestContent.setText(it);
                return;
            default:
                throw null;
        }
    }
}
