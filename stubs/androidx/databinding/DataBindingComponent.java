/*
 * Stand-in for the DataBindingComponent interface that the data-binding build step generates
 * (androidx.databinding, databinding-runtime is not served). The app's bindings use no
 * instance binding adapters, so the component has no getters: it is only handed along.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
