/*
 * Opens a connection, reads the whole response into memory and decodes it once at the end. Every
 * failure is logged and turns into null, including an HTTP error status, which makes
 * getInputStream throw. The connection is disconnected on both paths.
 */
package com.jalvirio.musically;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET for the catalogue. makeServiceCall returns the body as UTF-8 text, or null when
 * the call fails.
 */
public class UrlAPIConnection {

    public String makeServiceCall(String reqUrl) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            // Decoding all the collected bytes at once keeps intact any multi-byte character that
            // straddles two 4096-byte reads.
            return out.toString("UTF-8");
        } catch (Exception e) {
            Log.e("UrlAPIConnection", "makeServiceCall()", e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
