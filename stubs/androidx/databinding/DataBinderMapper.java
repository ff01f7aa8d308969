/*
 * Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served here).
 * The contract between DataBindingUtil and a module's generated mapper: which binding class a
 * layout's root view gets, the layout id of a root tag, the name of a BR id, and the mappers of
 * the libraries the module depends on.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers of the library modules this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
