/*
 * A plain holder that HttpManager.send fills on a worker thread and a ResponseListener reads on
 * the main thread; nothing in it changes after it is posted.
 */
package com.jalrano.fifty.http;

/**
 * One answer from HttpManager. requestCode and loadType are the caller's own values, handed back;
 * success, message and data come from the server's reply.
 */
public class HttpResponse {
    public int requestCode;
    /**
     * 0 for a first load or refresh, 1 for load-more.
     */
    public int loadType;
    public boolean success;
    public String message;
    /**
     * A List of NewsBean for news replies (10001), else the reply's JSON object, or null.
     */
    public Object data;
}
