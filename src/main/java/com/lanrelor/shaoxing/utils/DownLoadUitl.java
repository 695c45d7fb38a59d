/*
 * Downloads a URL into the saveFile directory under the name AdapterUtils.encode(path) plus
 * ".amr", replacing any file already there. It returns that file, or null on any Throwable. The
 * finally block closes both streams and disconnects, whether the download succeeds or fails.
 */
package com.lanrelor.shaoxing.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownLoadUitl {

    public final static String TAG = "DownLoadUitl";
    public final static boolean DEBUG = true;

    private DownLoadUitl() {

    }


    public static File getFileFormNet(String path, File saveFile) {
        InputStream is = null;
        OutputStream os = null;
        HttpURLConnection conn = null;
        try {
            Log.i(TAG, String.format("url:%s", path));
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            if (DEBUG)
                Log.i(TAG, "<<<<<<<<<<<<<open connection");
            // Connect and read each time out after 20000 ms. A timeout throws and ends in the null
            // return.
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.setInstanceFollowRedirects(true);
            is = conn.getInputStream();
            File file = new File(saveFile, AdapterUtils.encode(path) + ".amr");
            // A file left from an earlier download of the same URL is removed before writing.
            if (file.exists()) {
                file.delete();
            }
            os = new FileOutputStream(file);
            AdapterUtils.copyStream(is, os);
            if (DEBUG)
                Log.i(TAG, ">>>>>>>>>>>>>>down load file end");
            return file;
        } catch (Throwable e) {
            if (DEBUG)
                Log.i(TAG, "<<<<<<<<download exception");
            return null;
        } finally {
            AdapterUtils.closeStream(is);
            AdapterUtils.closeStream(os);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
