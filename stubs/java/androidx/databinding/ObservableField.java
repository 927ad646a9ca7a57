// Stand-in for the unserved androidx data-binding runtime (androidx.databinding:databinding-runtime).
package androidx.databinding;

import androidx.annotation.Nullable;

import java.io.Serializable;

/** An object wrapper that notifies its observers when its value is set to a different object. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    /**
     * The library class also has a constructor taking dependency Observables, which this stub does
     * not have.
     */
    public ObservableField() {
    }

    @Nullable
    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
