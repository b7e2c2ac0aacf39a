// Stand-in for PRDownloader (not served): downloads the URL over HttpURLConnection on a background thread into
// dirPath/fileName and calls the listeners back on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResume;
    private OnProgressListener onProgress;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResume = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgress = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(final OnDownloadListener listener) {
        int id = IDS.incrementAndGet();
        if (onStartOrResume != null) {
            main.post(onStartOrResume::onStartOrResume);
        }
        new Thread(() -> {
            File target = new File(dirPath, fileName);
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() >= 400) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                File dir = target.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                long done;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    done = in.transferTo(out);
                }
                // Progress is posted once, after the whole body is written, with the total byte
                // count; the library reports progress repeatedly while bytes arrive.
                if (onProgress != null) {
                    main.post(() -> onProgress.onProgress(new Progress(done)));
                }
                main.post(listener::onDownloadComplete);
            } catch (IOException e) {
                target.delete();
                main.post(() -> listener.onError(new Error()));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "PRDownloader-" + id).start();
        return id;
    }
}
