/*
 * Fixes the setup order for fragments. onCreateView calls initManager, inflates getLayoutResId and
 * hands the view to initViews. Later, onActivityCreated calls parseArguments and then
 * setupListeners, so listeners can use views and state built earlier.
 */
package com.melvovel.digital.media.android.tmediapicke.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

abstract public class BaseFragment extends Fragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is null when no arguments were set, and that null is passed on.
        parseArguments(getArguments());
        setupListeners();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        initManager();
        // With a null parent the root's XML layout params are not applied.
        View view = inflater.inflate(getLayoutResId(), null);
        initViews(view);
        return view;
    }

    public abstract void parseArguments(Bundle args);

    public abstract void initViews(View view);

    public abstract int getLayoutResId();

    public abstract void setupListeners();

    public abstract void initManager();
}
