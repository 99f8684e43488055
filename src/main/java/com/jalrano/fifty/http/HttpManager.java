/*
 * Turns a form map into a parsed HttpResponse. request and its overloads choose a URL and a
 * method, then hand off to send. send runs fetch on a shared cached thread pool, parses the body
 * with fastjson, and posts the result through a main-looper Handler. The singleton and its one
 * executor are shared by every caller. A reply counts as answered whenever it parses, so callers
 * read response.success to tell a refused request from a granted one.
 */
package com.jalrano.fifty.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrano.fifty.b.ResponseListener;
import com.jalrano.fifty.bean.NewsBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends each request on a worker thread and answers its listener on the main thread. A reply is
 * JSON: {"success": true|false, "message": "...", "data": ...}.
 */
public class HttpManager {
    public static final String BASE_URL = "http://api-host.example/api/";
    /**
     * The method argument: 1 asks with GET, this one posts.
     */
    private static final int POST = 2;
    /**
     * Replies to this code carry a list of news as data.
     */
    private static final int NEWS_CODE = 10001;
    /**
     * Built when the class loads, so getInstance never returns null and every caller shares one
     * executor.
     */
    private static final HttpManager INSTANCE = new HttpManager();
    /**
     * A cached pool runs each request at once on an idle or new thread, so concurrent requests
     * never queue behind one another.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sends params to BASE_URL.
     */
    public void request(Context context, Map<String, String> params, ResponseListener listener, int requestCode, int method, int loadType) {
        // The method is passed through, so any value other than 2, such as 1, reaches fetch with
        // null params and sends a GET without them.
        send(BASE_URL, params, listener, requestCode, method, loadType);
    }

    /**
     * Posts params to url.
     */
    public void requestWithUrl(Context context, Map<String, String> params, String url, ResponseListener listener, int requestCode, int loadType) {
        // Always POST, so params are always sent as the form body.
        send(url, params, listener, requestCode, POST, loadType);
    }

    /**
     * Asks url with no params.
     */
    public void request(Context context, ResponseListener listener, String url, int requestCode, int method, int loadType) {
        // params is null, so even with method 2 fetch gets null and issues a GET.
        send(url, null, listener, requestCode, method, loadType);
    }

    private void send(final String url, final Map<String, String> params, final ResponseListener listener,
                      final int requestCode, final int method, final int loadType) {
        // Created on the calling thread but bound to the main looper, so the listener runs on the
        // UI thread whichever thread called request.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A fresh response for each request carries the caller's codes back even on
                // failure, so the listener can tell which request failed.
                final HttpResponse response = new HttpResponse();
                response.requestCode = requestCode;
                response.loadType = loadType;
                // Stays false unless every parsing step below completes.
                boolean answered = false;
                try {
                    // Only a POST passes params on, because fetch turns a non-null map into a
                    // body. An empty or non-JSON body ends in an exception here or on the next
                    // line, and that exception is caught below as a failure.
                    JSONObject reply = JSON.parseObject(fetch(url, method == POST ? params : null));
                    // getBooleanValue gives false when success is missing, so such a reply still
                    // reaches onSuccess, with success false.
                    response.success = reply.getBooleanValue("success");
                    response.message = reply.getString("message");
                    // For requestCode 10001 the data field is read again as text and parsed into a
                    // List of NewsBean; for any other code, data stays as fastjson parsed it, for
                    // example a JSONObject, or null when absent.
                    response.data = requestCode == NEWS_CODE
                            ? JSON.parseArray(reply.getString("data"), NewsBean.class) : reply.get("data");
                    // Set last, so a reply whose news data fails to parse becomes a failure rather
                    // than a half-filled success.
                    answered = true;
                } catch (Exception e) {
                    // The exception's text replaces any message already read, for example
                    // "java.io.IOException: HTTP 500" thrown by fetch.
                    response.message = e.toString();
                }
                // Copied into a final local so the inner Runnable can read it.
                final boolean success = answered;
                // The listener is called exactly once per request, on one branch or the other.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onSuccess(response);
                        } else {
                            listener.onFailure(response);
                        }
                    }
                });
            }
        });
    }

    /**
     * GETs url, or POSTs params to it as a form when there are any, and returns the body.
     */
    private static String fetch(String url, Map<String, String> params) throws IOException {
        // openConnection only prepares the connection; nothing is sent until the output stream or
        // the response code is asked for.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds to connect and ten between reads, so a dead server becomes an exception and
        // onFailure rather than a hung worker thread.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        if (params != null) {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Each key and value is URL-encoded as UTF-8, and pairs are joined with &, which
                // is left out before the first; {action=login, username=a b} gives
                // action=login&username=a+b, in HashMap order.
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            // setDoOutput must come before getOutputStream, and with no method set it makes
            // HttpURLConnection send a POST.
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
        }
        // Any status but 200 throws, for example a 404 becomes IOException("HTTP 404"); asking for
        // the code also sends a GET that wrote no body.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies up to 4 KB at a time into body and stops when read returns -1 at the end of the
        // stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        in.close();
        // The body is decoded as UTF-8 whatever charset the server declares.
        return body.toString("UTF-8");
    }
}
