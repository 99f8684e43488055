/*
 * Stand-in for the SmartRefreshLayout 1.x library, which no registry serves for the support
 * library: only what this app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners receive it.
 */
public interface RefreshLayout {
}
