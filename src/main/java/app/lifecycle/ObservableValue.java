/*
 * Declares a generic value holder that can be set directly, posted, and observed by an observer
 * tied to a LifecycleOwner.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface ObservableValue<T> {
     void setValue(T value);
     void postValue(T value);
     void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);
}
