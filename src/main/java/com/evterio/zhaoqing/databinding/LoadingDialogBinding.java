/*
 * Exposes the single text view of the dialog_loading layout together with the bind and inflate
 * entry points for that layout. No data variable is declared, so callers set the loading text on
 * loadingText directly.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;

public abstract class LoadingDialogBinding extends ViewDataBinding {

    /**
     * The only view exposed; it has no binding expression, so its text changes only through direct
     * calls.
     */
    @NonNull
    public final TextView loadingText;

    public LoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView loadingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingText = loadingText;
    }

    /**
     * Attaches to an already inflated dialog_loading view using the default binding component.
     */
    public static LoadingDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoadingDialogBinding) bind(component, view, R.layout.dialog_loading);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LoadingDialogBinding) inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // dialog or container.
        return (LoadingDialogBinding) inflateInternal(inflater, R.layout.dialog_loading, (ViewGroup) null, false, component);
    }
}
