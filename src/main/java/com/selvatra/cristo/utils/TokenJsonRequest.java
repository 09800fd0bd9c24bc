package com.selvatra.cristo.utils;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A JSON request without a body that sends the stored session token as
 * "Authorization: Bearer ...", as the model routes want it.
 */
public class TokenJsonRequest extends JsonObjectRequest {

    public TokenJsonRequest(int method, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
        return headers;
    }
}
