/*
 * Both methods get an HttpResponse carrying the caller's requestCode and loadType; in onFailure,
 * message holds the exception's text.
 */
package com.jalrano.fifty.b;

import com.jalrano.fifty.http.HttpResponse;

/**
 * Receives HttpManager's answers on the main thread: onSuccess for every reply the server gave,
 * whatever its success flag, onFailure when no reply came.
 */
public interface ResponseListener {
    void onSuccess(HttpResponse response);

    void onFailure(HttpResponse response);
}
