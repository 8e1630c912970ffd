package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Stand-in for the upload SDK's UploadManager (com.qiniu:qiniu-android-sdk). The served SDK runs
 * under Robolectric, but it takes a reply as the upload service's own only when it carries the
 * header "X-Reqid" in exactly that case, which the backend stand-in's JDK HTTP server cannot send
 * (it writes "X-reqid"). This one does the same form upload (fields token, key, file) to the
 * configured service address on a background thread and hands the result to the handler on the
 * main thread.
 */
public final class UploadManager {

    private final String url;

    public UploadManager() {
        this(new Configuration.Builder().build());
    }

    public UploadManager(Configuration config) {
        url = config.up.address.toString();
    }

    public void put(final byte[] data, final String key, final String token,
            final UpCompletionHandler complete, UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject reply = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    String boundary = UUID.randomUUID().toString();
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    OutputStream out = connection.getOutputStream();
                    write(out, boundary, "token", null, token.getBytes("UTF-8"));
                    if (key != null) {
                        write(out, boundary, "key", null, key.getBytes("UTF-8"));
                    }
                    write(out, boundary, "file", key == null ? "file" : key, data);
                    out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
                    out.close();
                    int status = connection.getResponseCode();
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; in != null && (n = in.read(buffer)) > 0;) {
                        body.write(buffer, 0, n);
                    }
                    reply = new JSONObject(new String(body.toByteArray(), "UTF-8"));
                    info = new ResponseInfo(status, reply.has("error") ? reply.optString("error") : null);
                } catch (IOException | JSONException e) {
                    info = new ResponseInfo(-1, e.toString());
                }
                final ResponseInfo result = info;
                final JSONObject response = reply;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        complete.complete(response != null ? response.optString("key", key) : key, result, response);
                    }
                });
            }
        }).start();
    }

    private static void write(OutputStream out, String boundary, String name, String fileName, byte[] value) throws IOException {
        String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\""
                + (fileName == null ? "" : "; filename=\"" + fileName + "\"\r\nContent-Type: application/octet-stream")
                + "\r\n\r\n";
        out.write(head.getBytes("UTF-8"));
        out.write(value);
        out.write("\r\n".getBytes("UTF-8"));
    }
}
