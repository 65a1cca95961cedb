/*
 * Uploads a local file by reading it fully into memory and sending its name, MIME type and Base64
 * text as a form, then returns the id from the server's answer. ProgressBody streams the form in
 * chunks and posts progress, and upload failures, to the listener through the static main-thread
 * Handler.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.util.Base64;

import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLConnection;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpLoadRepository {
    protected final CommonClient mCommonClient;

    @Inject
    public UpLoadRepository(ServiceManager serviceManager) {
        this.mCommonClient = serviceManager.getCommonClient();
    }

    /**
     * Stores a local file on the server and gives its id. The listener hears the bytes sent as they go (on the main
     * thread); mimeType may be empty (then it is guessed from the name). isPic, photoWidth and photoHeight describe
     * an image.
     */
    public Observable<Integer> uploadFile(String filePath, String mimeType, boolean isPic, int photoWidth, int photoHeight,
                                          OnUploadStateChanListener listener) {
        // defer postpones the file read until subscription, so together with subscribeOn it runs
        // on the I/O scheduler, and each new subscription reads the file again.
        return Observable.defer(() -> {
            File file = new File(filePath);
            byte[] bytes;
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                bytes = new byte[(int) in.length()];
                in.readFully(bytes);
            } catch (IOException e) {
                // A read failure ends the stream here, before doOnError is attached, so the
                // subscriber gets the error but the listener's onFailure is not called.
                return Observable.error(e);
            }
            // A null or empty mimeType falls back to a guess from the file name; if that guess is
            // null as well, the form sends application/octet-stream.
            String mime = mimeType == null || mimeType.isEmpty() ? URLConnection.guessContentTypeFromName(file.getName()) : mimeType;
            FormBody form = new FormBody.Builder()
                    .add("name", file.getName())
                    .add("mime", mime == null ? "application/octet-stream" : mime)
                    .add("content", Base64.encodeToString(bytes, Base64.NO_WRAP))
                    .build();
            // The server's answer must carry an id field; its integer value is what the subscriber
            // receives.
            return mCommonClient.uploadFile(new ProgressBody(form, listener)).map(answer -> answer.get("id").getAsInt())
                    .doOnError(e -> {
                        // onFailure always gets -1 as its code, and it is posted to the main
                        // thread.
                        if (listener != null) MAIN.post(() -> listener.onFailure(e.getMessage(), -1));
                    });
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** How an upload goes. */
    public interface OnUploadStateChanListener {
        void onFailure(String message, int code);

        void onProgress(Long bytesWritten, Long contentLength);
    }

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread even when the body is
     * written on another thread.
     */
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    /** A request body that tells the listener how much of it was written. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody mBody;
        private final OnUploadStateChanListener mListener;

        ProgressBody(RequestBody body, OnUploadStateChanListener listener) {
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The whole form is first copied into an in-memory buffer, then moved to the sink in
            // pieces of at most 8192 bytes, each followed by a progress post; for a 20000-byte
            // body the listener hears 8192, 16384 and 20000, each against a total of 20000.
            long total = contentLength();
            okio.Buffer buffer = new okio.Buffer();
            mBody.writeTo(buffer);
            long written = 0;
            while (!buffer.exhausted()) {
                long n = Math.min(8192, buffer.size());
                sink.write(buffer, n);
                written += n;
                // A separate final copy, because the posted lambda can only capture an effectively
                // final local.
                long sent = written;
                if (mListener != null) MAIN.post(() -> mListener.onProgress(sent, total));
            }
            sink.flush();
        }
    }
}
