/*
 * Fetches a URL with the application's shared OkHttp client and streams the body into a file under
 * the external files folder named by dirName, reporting to an OnDownloadListener. The request runs
 * asynchronously on OkHttp's own thread. Every listener call is posted through a main-looper
 * Handler, so progress, success and failure arrive on the UI thread. A download gives zero or more
 * onDownloading calls, then onDownloadSuccess or onDownloadFailed. One lazily created instance is
 * shared through get().
 */
package com.evritro.kzf.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evritro.kzf.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into the app's external files folder; the listener is called on the main
 * thread.
 */
public class DownloadUtil {
    private static DownloadUtil sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static DownloadUtil get() {
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    public void download(Context context, String url, String dirName, String fileName, final OnDownloadListener listener) {
        // The target path is fixed before the request is sent. A file already at this path is
        // truncated as soon as the response arrives, even if the download then fails.
        final File file = new File(context.getExternalFilesDir(dirName), fileName);
        Request request = new Request.Builder().url(url).build();
        MyApplication.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The output file is opened before the status check, so a non-2xx answer still
                // leaves an empty file behind. Both streams are closed however the block ends.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        // Turning a bad status into an IOException sends it down the same failure
                        // path as a read or write error.
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        // This is a whole-number percent of the declared length. With total 20000
                        // and sum 8192, 819200 / 20000 gives 40. When the length is unknown (-1)
                        // it stays 0 throughout. The arithmetic is done in long before the int
                        // cast.
                        final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        // One main-thread post is queued per buffer read, each carrying its own
                        // progress value.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloading(progress);
                            }
                        });
                    }
                } catch (IOException e) {
                    // Returning here keeps a failed download from also reporting success.
                    failed(listener);
                    return;
                }
                // This is reached only after end of stream, once the try block has closed both
                // streams, so the file is complete when the listener receives it.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadSuccess(file);
                    }
                });
            }
        });
    }

    private void failed(final OnDownloadListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
