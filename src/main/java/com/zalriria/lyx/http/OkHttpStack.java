/*
 * Turns each Volley Request into an OkHttp call and turns the OkHttp response back into the Apache
 * HttpResponse that Volley's HttpStack expects. A per-request client, derived from the shared one,
 * applies Volley's timeout. Headers from the request and from the extra map are merged, and the
 * method and body are mapped. The whole response body is read into memory before the response is
 * closed.
 */
package com.zalriria.lyx.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * Volley's HTTP stack over OkHttp. Redirects are not followed, so a 302 reaches Volley as is.
 */
public class OkHttpStack implements HttpStack {

    /**
     * Shared base client; newBuilder copies its settings, redirects off included, and shares its
     * connection pool.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // Volley's timeout applies to each phase separately. With 2500 ms, connect, read and write
        // each get 2500 ms, so a whole call can take longer than that.
        OkHttpClient timed = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // A copy, so additionalHeaders override request headers of the same name without changing
        // the request's own map.
        Map<String, String> headers = new HashMap<String, String>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header() replaces any earlier value with the same name, so each name is sent once.
            builder.header(header.getKey(), header.getValue());
        }
        // OkHttp rejects a body on GET and HEAD and requires one on POST, PUT and PATCH; body()
        // returns null for every other method.
        builder.method(methodName(request.getMethod()), body(request));

        // try-with-resources closes the response, and frees its connection, only after the body
        // bytes have been copied out.
        try (Response response = timed.newCall(builder.build()).execute()) {
            BasicHttpResponse result = new BasicHttpResponse(new BasicStatusLine(
                    new ProtocolVersion("HTTP", 1, 1), response.code(), response.message()));
            ByteArrayEntity entity = new ByteArrayEntity(response.body().bytes());
            entity.setContentType(response.header("Content-Type"));
            result.setEntity(entity);
            for (String name : response.headers().names()) {
                // Each header name is added once, with the value response.header gives for it.
                result.addHeader(name, response.header(name));
            }
            return result;
        }
    }

    private static String methodName(int method) {
        switch (method) {
            case Request.Method.POST: return "POST";
            case Request.Method.PUT: return "PUT";
            case Request.Method.DELETE: return "DELETE";
            case Request.Method.HEAD: return "HEAD";
            case Request.Method.OPTIONS: return "OPTIONS";
            case Request.Method.TRACE: return "TRACE";
            case Request.Method.PATCH: return "PATCH";
            // Volley's GET, and any method value not listed above, is sent as GET.
            default: return "GET";
        }
    }

    /** POST, PUT and PATCH always carry a body, empty when the request has none. */
    private static RequestBody body(Request<?> request) throws AuthFailureError {
        int method = request.getMethod();
        if (method != Request.Method.POST && method != Request.Method.PUT && method != Request.Method.PATCH) {
            return null;
        }
        byte[] body = request.getBody();
        // A null body becomes an empty array. MediaType.parse returns null for a content type it
        // can't read, and then the body carries no Content-Type.
        return RequestBody.create(body == null ? new byte[0] : body, MediaType.parse(request.getBodyContentType()));
    }
}
