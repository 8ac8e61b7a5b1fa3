/*
 * Wraps an OkHttp request body so that writing it reports how many bytes have gone out to a
 * listener. Content type and length come straight from the wrapped body. When writeTo gets an okio
 * Buffer, the wrapped body writes into it directly with no callbacks. For any other sink, the
 * writes pass through a ForwardingSink that adds each chunk to a running total and calls the
 * listener before passing the bytes on.
 */
package com.qualevik.android.net.listener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {
    //实际的待包装请求体
    private final RequestBody requestBody;
    //进度回调接口
    private final ProgressRequestListener progressListener;
    private  BufferedSink bufferedSink;

    public RequestBody getRequestBody() {
        return requestBody;
    }
    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Only a Buffer target skips the counting path, so every other sink gets progress
        // callbacks.
        if (sink instanceof Buffer) {
            //目标为Buffer时直接写入，不回调进度
            requestBody.writeTo(sink);
        } else {
            // The length is read once per write. If the wrapped body reports -1, the running total
            // can never equal it, so done stays false.
            final long totalBytes = contentLength();
            // Okio.buffer collects the wrapped body's output and hands it to write() below in
            // chunks. The flush after writeTo pushes the last partial chunk through, so the final
            // callback fires.
            BufferedSink countingSink =  Okio.buffer(new ForwardingSink(sink) {
                    private long bytesWritten = 0;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        // Example: with a total of 10000 and chunks of 8192 then 1808, the calls
                        // are (8192, 10000, false) then (10000, 10000, true).
                        bytesWritten += byteCount;
                        //回调上传接口
                        if (progressListener != null) {
                            // The listener runs on whatever thread writes the request, and before
                            // the chunk is forwarded.
                            progressListener.onRequestProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
                        }
                        super.write(source, byteCount);
                    }

            });
            //将当前sink（ForwardingSink）传递给requestBody的回调
            requestBody.writeTo(countingSink);
            //刷新
            countingSink.flush();
        }

    }
    public interface ProgressRequestListener {
        /**
         * bytesWritten is cumulative, not the size of the latest chunk.
         */
        void onRequestProgress(long bytesWritten, long contentLength, boolean done);
    }

}
