/*
 * Shows one web page inside a pager tab, using the com.tencent.smtt.sdk WebView rather than the
 * platform one. newInstance stores the URL as an argument, and createContentView binds the views
 * and calls initViews. initViews configures the web view, starts loading the URL and hides the
 * progress overlay once loading reports far enough along. onDestroyView destroys the web view
 * before the superclass tears down the view.
 */
package com.jalrano.fifty.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.jalrano.fifty.R;
import com.jalrano.fifty.base.BaseFragment;

public class ViewPagerItemWebFragment extends BaseFragment {
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.all_progress)
    LinearLayout allProgress;
    String url;


    @Override
    protected void loadData() {

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vpitem_web, null);
        ButterKnife.bind(this, view);
        url = getArguments().getString("url");
        initViews();
        return view;
    }

    public static ViewPagerItemWebFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        ViewPagerItemWebFragment pagerItemFragment = new ViewPagerItemWebFragment();
        pagerItemFragment.setArguments(args);
        return pagerItemFragment;
    }

    private void initViews() {
        // The overlay is shown before loading starts and is hidden only by the progress callback
        // below. It stays visible if progress never reports exactly 90 or 100.
        allProgress.setVisibility(View.VISIBLE);
        WebSettings webSetting = webView.getSettings();
        webSetting.setSupportMultipleWindows(true);
        webSetting.setJavaScriptEnabled(true);      //启用js
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//启动windows.open
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(false);
        setHardwareAccelerated(); //硬件加速开启
        webSetting.setDomStorageEnabled(true);  //js调用localStorage需要设置为true
        webSetting.setDatabaseEnabled(true);    //开启数据库
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress that skips over 90 is still caught at 100, so the overlay hides at
                // whichever of the two values arrives first.
                if (newProgress == 100) {
                    allProgress.setVisibility(View.GONE);
                } else if (newProgress == 90) {
                    allProgress.setVisibility(View.GONE);
                }
            }
        });
        webView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroyView() {
        // Each createContentView call inflates and binds a fresh WebView, so destroying this one
        // here does not affect a later view.
        webView.destroy();
        super.onDestroyView();
    }

    /**
     * Sets the flag on the window obtained from getActivity(), so it applies to that whole window, not just
     * this WebView. Any exception, such as a non-numeric SDK string, is swallowed and the flag
     * stays unset.
     */
    private void setHardwareAccelerated() {
        try {
            // Build.VERSION.SDK is the API level as a string. HONEYCOMB is the first level that
            // has FLAG_HARDWARE_ACCELERATED.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }
}
