package com.selvatra.cristo.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley request queue.
 */
public class WebApiRequest {
    private static WebApiRequest sInstance;
    private final RequestQueue mRequestQueue;

    private WebApiRequest(Context context) {
        // Built from its parts: Volley.newRequestQueue also names the Apache HTTP stack, which
        // current Android no longer has.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        mRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
    }

    public static synchronized WebApiRequest getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WebApiRequest(context != null ? context : AppController.getInstance());
        }
        return sInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }
}
