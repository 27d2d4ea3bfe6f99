/*
 * Reads each response body as text and tries to parse it into ApiResponse with Gson, logging when
 * parsing fails; every path returns the same response object. Bodies that are absent,
 * content-encoded, in an unsupported charset or not printable are passed through without a parse
 * attempt. Request failures are logged and rethrown. Parsing reads a clone of the fully buffered
 * body, so the caller still reads every byte.
 */
package app.network;

import android.util.Log;

import com.google.gson.Gson;

import okhttp3.internal.http.HttpHeaders;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class ResponseJsonInterceptor implements Interceptor {
    private static final String TAG = "b";
    private static final Charset UTF8 = StandardCharsets.UTF_8;

    private final Gson gson = new Gson();

    private boolean hasEncodedBody(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // Any Content-Encoding other than identity (compared without regard to case), such as
        // gzip, means the bytes are compressed and cannot be read as text.
        return contentEncoding != null && !"identity".equalsIgnoreCase(contentEncoding);
    }

    static boolean isPrintable(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Checks at most 64 bytes and 16 code points: a 10-byte body copies all 10 bytes,
            // while a 1 MB body copies 64. A NUL byte fails the check, tabs and newlines pass
            // because they count as whitespace, and an empty body passes.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // Reached when the copied bytes end partway through a multi-byte character; such a
            // body counts as not printable.
            return false;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            Log.d(TAG, "HTTP FAILED:" + e);
            throw e;
        }
        ResponseBody responseBody = response.body();
        if (!HttpHeaders.hasBody(response)) {
            //响应体为空
            return response;
        }
        if (hasEncodedBody(response.headers())) {
            //被压缩了
            return response;
        }
        if (responseBody == null) {
            return response;
        }
        BufferedSource source = responseBody.source();
        long contentLength = responseBody.contentLength();
        // Pulls the entire body into memory; source.buffer() is that same buffer, not a copy, so
        // reading it directly would drain what the caller later reads.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                //不能解析的类型
                return response;
            }
        }
        if (!isPrintable(buffer)) {
            return response;
        }

        // A length of 0 skips parsing, while -1, which marks an unknown length, still parses the
        // buffered bytes.
        if (contentLength != 0L) {
            try {
                // the parsed value is passed on and a NullPointerException follows, so this always ends in the catch
                gson.fromJson(buffer.clone().readString(charset), ApiResponse.class);
                throw null;
            } catch (Exception e) {
                Log.d(TAG, "parse json error");
            }
        }
        return response;
    }

}
