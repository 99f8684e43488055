/*
 * Plain fields that fastjson fills by name from each element of a news reply's data array.
 */
package com.jalrano.fifty.bean;

/**
 * One news item as the back end sends it.
 */
public class NewsBean {
    public String title;
    public String time;
}
