/*
 * Downloads a URL to a file through a separate Retrofit client that streams the response body
 * instead of buffering it. download sends the GET on an IO thread and writes the body to disk on a
 * computation thread. The write reports start and whole-percent progress as it goes. Success or
 * failure is then reported on the Android main thread. The ProgressCallback given to the
 * constructor receives the events of every download started on this instance.
 */
package com.evterio.zhaoqing.net.download;

import android.util.Log;

import com.evterio.zhaoqing.net.RetrofitClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载器
 */

public class FileDownloader {

    /**
     * Only the connect timeout is set; the read timeout stays at OkHttp's default.
     */
    private static final int TIMEOUT_SECONDS = 15;

    private final String TAG = getClass().getSimpleName();

    private final Retrofit retrofit;
    private final DownloadApi api;
    private final ProgressCallback listener;

    public interface DownloadApi{

        @Streaming
        @GET
        Observable<ResponseBody> downloadFile(@Url String fileUrl);
    }

    public interface ProgressCallback{
        void onProgress(int progress);
        void onSuccess(String path);
        void onStart(long fileSize);
        void onFail(String err);
    }


    public FileDownloader(ProgressCallback callback){
        this.listener = callback;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        // No Gson converter is added; the call returns a raw ResponseBody, which Retrofit handles
        // with its built-in converter.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(RetrofitClient.getBaseUrl())
                .build();

        api = retrofit.create(DownloadApi.class);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void writeResponseBody(String path,ResponseBody body) {
        File out = new File(path);
        // A file whose length already equals the content length is kept as complete. In that case
        // onStart and onProgress are not called, but the stream still reaches onNext and reports
        // success.
        if (out.exists() && out.length() == body.contentLength()) return;
        if (out.exists())  {
            // A file of any other size is deleted and downloaded again from the start.
            out.delete();
        }

        InputStream in = null;
        FileOutputStream fos = null;
        try {
           long fileBytes = body.contentLength();
            in = body.byteStream();
            fos = new FileOutputStream(out);
            listener.onStart(fileBytes);
            byte[] buf = new byte[1024];
            int len;
            long total = 0;
            int progress = 0;
            int tempProgress = 0;
            while ((len = in.read(buf)) != -1) {
                fos.write(buf, 0, len);
                total += len;
                // Example: with fileBytes 2048, the first 1024-byte read gives 50, so 50 is
                // reported once, and a later chunk with the same percentage is skipped. With a
                // length of 0 or -1 the value stays 0 and nothing is reported.
                tempProgress = fileBytes > 0 ? (int) ((total * 100) / fileBytes) : 0;
                if (tempProgress > 0 && tempProgress != progress){
                    progress = tempProgress;
                    Log.i(TAG, "progress="  + progress);
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                }

            }
        } catch (Exception e) {
            // The wrapped exception, thrown inside doOnNext, ends the stream with onError, which
            // passes "write file fail" to the listener.
            throw new RuntimeException("write file fail", e);
        } finally {
            try {
                in.close();
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e){
                // Failures while closing go to the listener here and are not rethrown, so the
                // stream carries on to onNext.
                if (listener != null) listener.onFail("close file fail");
            }
        }
    }


    public void download(String url, final String path){
        // The file is written in doOnNext on the computation scheduler before observeOn switches
        // to the main thread, so by the time onNext runs the write has already finished.
        api.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnNext(responseBody -> writeResponseBody(path,responseBody))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull ResponseBody body) {
                        // Reached only after writeResponseBody returned without throwing for this
                        // body.
                        if (listener != null) {
                            listener.onSuccess(path);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        if (listener != null) {
                            // Network errors and write errors both end up here; a null message
                            // falls back to "download fail".
                            listener.onFail(e.getMessage() != null ? e.getMessage() : "download fail");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}
