// Replacement for the VolleyPlus library (not served), written from the app's calls: sends requests over HTTP(S).
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends each added request on one of four network threads (as Volley does) and delivers the
 * answer, or a VolleyError, on the main thread. A POST carries getParams() as a UTF-8
 * application/x-www-form-urlencoded body. Answers are read as UTF-8.
 */
public class RequestQueue {
    private final ExecutorService network = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "Volley");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(Request<T> request) {
        // Every request goes straight to a network thread, with no cache lookup, retry or
        // cancelling, whereas Volley checks its cache first and retries failed requests under its
        // retry policy.
        network.execute(() -> {
            try {
                T response = request.parseResponse(send(request));
                mainHandler.post(() -> request.deliverResponse(response));
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> request.deliverError(new VolleyError(e)));
            }
        });
        return request;
    }

    private static String send(Request<?> request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            if (request.getMethod() == Request.Method.POST) {
                byte[] body = formBody(request.getParams());
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " from " + request.getUrl());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                // Always decoded as UTF-8, whatever charset the Content-Type names; Volley's
                // StringRequest takes the charset from the header and falls back to ISO-8859-1.
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] formBody(Map<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
