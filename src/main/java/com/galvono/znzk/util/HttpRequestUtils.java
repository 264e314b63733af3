/*
 * Performs blocking HTTP calls with a 10-second connect and read timeout. The requestHttpServer
 * overloads use HttpURLConnection: open applies the timeouts, the POST form writes the body, and
 * read drains the reply as UTF-8, throwing IOException on failure. requestoOkHttpPost sends JSON
 * through one shared OkHttpClient and turns every failure into null plus a log line. All calls
 * block, so callers run them off the main thread, as appFunctionStatisticsSubmit does through
 * JavaThreadPool.
 */
package com.galvono.znzk.util;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequestUtils {

    /**
     * The value is in milliseconds and is used by both clients: 10000 ms gives 10 s for connecting
     * and 10 s for each read.
     */
    private static final int TIMEOUT = 10000;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .build();

    /**
     * GET请求，返回内容
     */
    public static String requestHttpServer(URL url) throws IOException {
        return read(open(url));
    }

    /**
     * 表单POST请求，返回内容
     */
    public static String requestHttpServer(URL url, String postStr) throws IOException {
        HttpURLConnection connection = open(url);
        // The method and doOutput must be set before getOutputStream, which starts the request.
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(postStr.getBytes(StandardCharsets.UTF_8));
        }
        return read(connection);
    }

    /**
     * JSON POST请求，失败返回null
     */
    public static String requestoOkHttpPost(String url, JSONObject params, Context context) {
        try {
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toJSONString()))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                // A non-2xx status gives null, just as an exception does. The try block closes the
                // response in both cases.
                return response.isSuccessful() ? response.body().string() : null;
            }
        } catch (Exception e) {
            // This also catches the IllegalArgumentException that Request.Builder.url throws for a
            // malformed URL, such as one with an empty base.
            LogUtil.i("请求失败：" + url + " " + e);
            return null;
        }
    }

    private static HttpURLConnection open(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        return connection;
    }

    private static String read(HttpURLConnection connection) throws IOException {
        // getInputStream throws IOException for HTTP error statuses, so error bodies never reach
        // the caller.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            // Runs on success and on failure, so the connection is released even when
            // getInputStream throws.
            connection.disconnect();
        }
    }
}
