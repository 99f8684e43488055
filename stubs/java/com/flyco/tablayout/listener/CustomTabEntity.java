/*
 * Stand-in for the FlycoTabLayout 2.x library, which no registry serves for the support library:
 * only what this app calls, under the names it calls.
 */
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and its icons when selected and not.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
