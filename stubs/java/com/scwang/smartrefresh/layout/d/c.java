/*
 * Stand-in for the SmartRefreshLayout 1.x library, which no registry serves for the support
 * library: only what this app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

/**
 * Told when the user pulls the list down from its top.
 */
public interface c {
    void a_(h refreshLayout);
}
