/*
 * Wraps a request body to report upload progress. writeTo passes the delegate's bytes through a
 * counting sink, which forwards each write to the real sink and then reports the running total
 * against contentLength.
 */
package com.wd.libnet.okRequestBody;

import com.wd.libnet.callback.OkHttpUploadListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Sends another request body unchanged and tells the listener (if any) how many bytes have gone
 * out after each write.
 */
public class OkHttpRequestBody extends RequestBody {
    private final RequestBody mDelegate;
    private final OkHttpUploadListener mListener;

    public OkHttpRequestBody(RequestBody delegate, OkHttpUploadListener listener) {
        mDelegate = delegate;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mDelegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total is read once, before writing. A delegate of unknown length reports -1, and the
        // listener then gets -1 as total.
        final long total = contentLength();
        // The Okio buffer in front of the forwarding sink gathers the delegate's small writes, so
        // progress comes per buffered chunk rather than per byte.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long mWritten;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                mWritten += byteCount;
                if (mListener != null) {
                    mListener.onProgress(mWritten, total);
                }
            }
        });
        mDelegate.writeTo(counting);
        // Without this flush the last bytes would stay in the wrapper's buffer, the request would
        // be short, and the final call with written equal to total would not come.
        counting.flush();
    }
}
