/*
 * Stand-in for the FlycoTabLayout 2.x library, which no registry serves for the support library:
 * only what this app calls, under the names it calls.
 */
package com.flyco.tablayout.listener;

/**
 * Told of taps on a CommonTabLayout's tabs.
 */
public interface OnTabSelectListener {
    /**
     * Another tab than the current one was tapped, and is current now.
     */
    void onTabSelect(int position);

    /**
     * The current tab was tapped again.
     */
    void onTabReselect(int position);
}
