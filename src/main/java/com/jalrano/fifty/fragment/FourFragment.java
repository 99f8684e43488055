/*
 * Shows a menu of four buttons: the first opens AboutActivity, and the other three open
 * NewsDetailActivity with a fixed title and channel id, through openNewsDetail.
 */
package com.jalrano.fifty.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrano.fifty.R;
import com.jalrano.fifty.activity.AboutActivity;
import com.jalrano.fifty.activity.NewsDetailActivity;
import com.jalrano.fifty.base.BaseFragment;

public class FourFragment extends BaseFragment {

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding connects the click handler below to the four buttons in this layout.
        View view = inflater.inflate(R.layout.fragment_four, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void loadData() {

    }


    /**
     * The switch picks the target by the clicked view's id, so a new button needs both its id in
     * this list and a case below.
     */
    @OnClick({R.id.yjs_btn1, R.id.yjs_btn2, R.id.yjs_btn3, R.id.yjs_btn4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yjs_btn1:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.yjs_btn2:
                openNewsDetail("中小银行", "5");
                break;
            case R.id.yjs_btn3:
                openNewsDetail("商业百科", "8");
                break;
            case R.id.yjs_btn4:
                openNewsDetail("图说金融", "21");
                break;
        }
    }

    /**
     * Both values go as String extras, so the channel id must be read with getStringExtra, not
     * getIntExtra.
     */
    private void openNewsDetail(String titleName, String channelId) {
        startActivity(new Intent(getActivity(), NewsDetailActivity.class)
                .putExtra("titleName", titleName)
                .putExtra("channelId", channelId)
        );
    }
}
