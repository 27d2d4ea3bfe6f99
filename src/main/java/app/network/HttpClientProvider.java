package app.network;

import app.prefs.ServerSettings;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the one OkHttpClient the API clients share, and the rewrite that sends their requests to
 * the server named by the server_base_url setting ({@link ServerSettings}).
 */
public abstract class HttpClientProvider {

    /**
     * Only touched through getClient(), which holds the class lock.
     */
    private static OkHttpClient client;

    /**
     * Built on first use from HttpClientFactory's default client.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = withServerBaseUrl(HttpClientFactory.createDefaultClient());
        }
        return client;
    }

    /**
     * Puts the server rewrite in front of a client's own interceptors, so its logs show the URL
     * actually requested.
     */
    public static OkHttpClient withServerBaseUrl(OkHttpClient httpClient) {
        // The given client is left as it was; the rewrite exists only in the client returned.
        OkHttpClient.Builder builder = httpClient.newBuilder();
        builder.interceptors().add(0, HttpClientProvider::redirectToServer);
        return builder.build();
    }

    /**
     * The setting is read for each request, so a change applies at once. The host the request
     * was meant for travels in X-Forwarded-Host, as through a proxy.
     */
    private static Response redirectToServer(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String serverBaseUrl = ServerSettings.getServerBaseUrl();
        // Empty, the default, sends the request unchanged.
        if (serverBaseUrl == null || serverBaseUrl.isEmpty()) {
            return chain.proceed(request);
        }
        // HttpUrl.get throws on a value that is not a valid http or https URL. A setting without a
        // port gets the scheme's default, 80 or 443.
        HttpUrl server = HttpUrl.get(serverBaseUrl);
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(request.newBuilder()
                .url(url)
                .header("X-Forwarded-Host", request.url().host())
                .build());
    }
}
