/*
 * A Volley request that sends a map of form parameters and parses the response body as a single
 * JSON object, passing it to a listener.
 */
package com.zalriria.lyx.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalRequest extends Request<JSONObject> {

    protected static final String PROTOCOL_CHARSET = "UTF-8";

    private Response.Listener mListener;
    private Map mMap;

    public NormalRequest(int method, String url, Map data, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mMap = data;
        mListener = listener;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // The map given to the constructor is returned as is; Volley encodes it as the form body
        // for POST and PUT.
        return mMap;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> result;
        try {
            // The charset comes from the Content-Type header, falling back to UTF-8; a body that
            // is not a JSON object, such as a bare array, becomes a ParseError routed to the error
            // listener.
            String jsonString =
                    new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // Cache metadata for the response is derived from its headers.
            result = Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException je) {
            result = Response.error(new ParseError(je));
        }
        return result;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public int compareTo(Request<JSONObject> another) {
        return super.compareTo(another);
    }

    @Override
    protected void onFinish() {
        super.onFinish();
        // Clearing the listener once the request finishes drops the reference to the caller's
        // callback, which is why deliverResponse checks for null.
        mListener = null;
    }
}
