/*
 * OkHttp interceptor that gzips outgoing request bodies and marks them with a content-encoding
 * header. Requests with no body, or with an encoding already declared, pass through unchanged.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class GzipInterceptor implements Interceptor {

    /**
     * Reads the whole body into memory, gzips it and wraps the bytes as a new body whose media
     * type is always JSON UTF-8, whatever the original type was.
     */
    public static RequestBody compress(final RequestBody body) throws IOException {

        final Buffer buffer = new Buffer();
        body.writeTo(buffer);
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        final OutputStream gzipOutput = new GZIPOutputStream(output);
        gzipOutput.write(buffer.readByteArray());
        // Closing the gzip stream writes its trailer, so the bytes taken from output below are a
        // complete gzip stream.
        gzipOutput.close();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), output.toByteArray());
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {

        final Request request = chain.request();

        // Skipping requests that already carry content-encoding keeps a body from being compressed
        // twice.
        if (request.body() == null || request.header("content-encoding") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header("content-encoding", "gzip")
                .method(request.method(), compress(request.body()))
                .build());
    }
}
