/*
 * Stand-in for androidx.databinding.ObservableField (databinding-runtime, not served here).
 * Holds one value; set() tells the observers (a binding's registration) when the value changes.
 */
package androidx.databinding;

import java.io.Serializable;

public class ObservableField<T> extends BaseObservable implements Serializable {

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
