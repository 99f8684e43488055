/*
 * Stand-in for the FlycoTabLayout 2.x library, which no registry serves for the support library:
 * only what this app calls, under the names it calls.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of titled tabs with icons, the current one showing its selected icon. Each tab is a frame
 * holding its title and a badge, hidden until a number is shown on it.
 */
public class CommonTabLayout extends LinearLayout {
    private ArrayList<CustomTabEntity> tabEntities;
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null or empty tab data isn't checked here (null throws NullPointerException, and empty gives
     * no tabs), whereas the library throws IllegalStateException for both.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabData) {
        tabEntities = tabData;
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            TextView badge = new TextView(getContext());
            badge.setBackgroundColor(Color.RED);
            badge.setTextColor(Color.WHITE);
            badge.setVisibility(GONE);
            tab.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so a tap before
                    // setOnTabSelectListener throws here, while the library skips the call when no
                    // listener is set.
                    if (position == currentTab) {
                        listener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurrentTab(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = (TextView) ((ViewGroup) getChildAt(i)).getChildAt(0);
            CustomTabEntity entity = tabEntities.get(i);
            title.setSelected(i == position);
            title.setCompoundDrawablesWithIntrinsicBounds(0,
                    i == position ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
        }
    }

    /**
     * Shows num on the badge of the tab at position.
     */
    public void showMsg(int position, int num) {
        TextView badge = (TextView) ((ViewGroup) getChildAt(position)).getChildAt(1);
        badge.setText(String.valueOf(num));
        badge.setVisibility(VISIBLE);
    }
}
