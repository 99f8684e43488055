/*
 * A message sent over EventBus; ClosingHostActivity finishes when its tag matches.
 */
package com.jalrano.fifty.bean;

/**
 * An EventBus event; the tag says what the receiver should do.
 */
public class RefreshBean {
    public final String tag;

    public RefreshBean(String tag) {
        this.tag = tag;
    }
}
