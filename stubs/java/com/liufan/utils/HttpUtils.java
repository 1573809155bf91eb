// Stands in for the liufan library's HttpUtils.
package com.liufan.utils;

import android.util.Log;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

/**
 * Form-encoded POSTs to an absolute URL. Null values are left out.
 */
public class HttpUtils {

    private static final String TAG = "HttpUtils";
    private static final OkHttpClient client = new OkHttpClient();

    /** Asynchronous: the callback runs on OkHttp's worker thread. */
    public static void POST(String url, Map<String, String> params, Callback callback) {
        client.newCall(request(url, params)).enqueue(callback);
    }

    /** Blocking: returns the body of a 2xx reply, throws otherwise. */
    public static String POST(String url, Map<String, String> params) throws IOException {
        Response response = client.newCall(request(url, params)).execute();
        Log.d(TAG, "reply " + response.code() + " " + url);
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + url);
        }
        return response.body().string();
    }

    private static Request request(String url, Map<String, String> params) {
        Log.d(TAG, "POST " + url);
        FormEncodingBuilder form = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
