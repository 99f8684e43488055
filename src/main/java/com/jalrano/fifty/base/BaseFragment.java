/*
 * Base for the app's fragments. onCreateView lets the subclass build its view, then calls loadData
 * before returning it. It also keeps one progress dialog, which a subclass shows before a request
 * and dismisses when the answer arrives.
 */
package com.jalrano.fifty.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the view with createContentView, then runs loadData on it.
 */
public abstract class BaseFragment extends Fragment {
    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createContentView(inflater, container, savedInstanceState);
        // loadData runs after createContentView has set up its views but before the view is
        // returned, so getView is still null inside it.
        loadData();
        return view;
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void loadData();

    protected void showLoadingDialog(Context context) {
        // Shows at once with a fixed message and no title; the dialog is kept so that
        // dismissLoadingDialog can close it.
        loadingDialog = ProgressDialog.show(context, null, "加载中...");
    }

    protected void dismissLoadingDialog() {
        // Does nothing if no dialog was ever shown; dismissing one already dismissed has no
        // effect.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
