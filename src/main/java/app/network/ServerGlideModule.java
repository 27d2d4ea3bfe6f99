/*
 * Replaces Glide's loading of GlideUrl models into InputStreams with one that runs each image
 * request on the client from HttpClientProvider.getClient(). registerComponents installs
 * UrlLoaderFactory, whose loaders accept every GlideUrl and give each load its own UrlFetcher. The
 * fetcher turns the URL and its headers into an OkHttp request, executes it, and hands either the
 * body stream or a failure to Glide's callback. Glide then calls cleanup to close the stream and
 * body, or cancel to abort a running call.
 */
package app.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Makes Glide fetch web images (course pictures, thumbnails) through HttpClientProvider's client,
 * so they go to the server named by the server_base_url setting like the API requests do.
 * Declared in the manifest as a GlideModule.
 */
public class ServerGlideModule implements GlideModule {

    /**
     * Left empty, so Glide keeps its default options.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace drops the loaders already registered for this model and data pair, so Glide's
        // own HTTP loader cannot handle these URLs.
        registry.replace(GlideUrl.class, InputStream.class, new UrlLoaderFactory());
    }

    private static class UrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // The loader holds no state, so a new one per build is enough.
            return new UrlLoader();
        }

        @Override
        public void teardown() {
        }
    }

    private static class UrlLoader implements ModelLoader<GlideUrl, InputStream> {

        @Override
        public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
            // The GlideUrl also serves as the cache key, so equal URLs share cached results.
            return new LoadData<>(url, new UrlFetcher(url));
        }

        @Override
        public boolean handles(@NonNull GlideUrl url) {
            // Every GlideUrl is accepted, since the replace left no other loader for this pair.
            return true;
        }
    }

    /**
     * Runs on Glide's own worker threads, so the call is made synchronously.
     */
    private static class UrlFetcher implements DataFetcher<InputStream> {
        private final GlideUrl url;
        /**
         * Volatile because cancel can run on a thread other than the one in loadData, and it must
         * see the call once it has been created.
         */
        private volatile Call call;
        private ResponseBody body;
        private InputStream stream;

        UrlFetcher(GlideUrl url) {
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder request = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
            call = HttpClientProvider.getClient().newCall(request.build());
            try {
                // Blocks until the response headers arrive.
                Response response = call.execute();
                body = response.body();
                // A non-2xx reply or a missing body is reported with its status code. The body
                // stays in the field, so cleanup still closes it.
                if (!response.isSuccessful() || body == null) {
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                    return;
                }
                // The stream is kept in a field, so cleanup can close it after Glide has read it.
                stream = ContentLengthInputStream.obtain(body.byteStream(), body.contentLength());
                callback.onDataReady(stream);
            } catch (IOException e) {
                // This also covers a call aborted through cancel.
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
                // Nothing more can be done with a stream that fails to close.
            }
            if (body != null) {
                body.close();
            }
        }

        @Override
        public void cancel() {
            // Read into a local once, so the null check and the cancel act on the same call.
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Tells Glide the data came from the network, which Glide uses in its disk cache
            // decisions.
            return DataSource.REMOTE;
        }
    }
}
