/*
 * Builds OkHttp clients in two setups. The default client has a 60-second connect timeout and
 * stacks four application interceptors: body logging, header logging, a token-logging step and
 * ResponseJsonInterceptor. OkHttp calls these in the order added on the way out and unwinds them
 * in reverse on the way back, so both loggers see the response after the JSON check. The
 * authorized client sets 60-second connect and read timeouts, adds fixed headers carrying the
 * given token, and adds no logging.
 */
package app.network;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class HttpClientFactory {
    protected static void addBodyLogging(OkHttpClient.Builder builder) {
        // Lines go to Logcat under RetrofitLog-Body. Level.BODY prints headers plus whole request
        // and response bodies, buffering them to do so.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor((message) -> {
            logBody(message);
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
    }

    protected static void addTokenInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(chain -> {
            return attachToken(chain);
        });
    }

    protected static void addHeadersLogging(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor((message) -> {
            logHeaders(message);
        });
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        builder.addInterceptor(logging);
    }

    public static void addAuthorizationHeaders(OkHttpClient.Builder builder, String token) {
        builder.addInterceptor(chain -> {
            return attachAuthHeaders(token, chain);
        });
    }

    protected static void addJsonInterceptor(OkHttpClient.Builder builder) {
        ResponseJsonInterceptor interceptor =new  ResponseJsonInterceptor();
        builder.addInterceptor(interceptor);
    }

    public static OkHttpClient createDefaultClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        addBodyLogging(builder);
        addHeadersLogging(builder);
        addTokenInterceptor(builder);
        addJsonInterceptor(builder);
        return builder.build();
    }

    public static OkHttpClient createAuthorizedClient(String token) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        addAuthorizationHeaders(builder, token);

        return builder.build();
    }

    private static void logBody(String message) {
        Log.d("RetrofitLog-Body", "retrofit = " + message);
    }

    private static Response attachToken(Interceptor.Chain chain) throws IOException {
        // Logs *** when a token is set and an empty string otherwise, so the token value itself
        // never reaches the log.
        Log.d("RetrofitLog-TOKEN", "retrofitBack = "
                + (AuthConstants.authToken == null || AuthConstants.authToken.isEmpty() ? "" : "***"));
        Request original = chain.request();
        Request request = original.newBuilder().method(original.method(), original.body()).build();
        return chain.proceed(request);
    }

    private static void logHeaders(String message) {
        Log.d("RetrofitLog-Headers", "retrofit = " + message);
    }

    private static Response attachAuthHeaders(String token, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // headers sends both values. The token goes out exactly as given, with no scheme prefix
        // added.
        Request newRequest = request.newBuilder()
                .addHeader("Accept", "application/json;charset=utf-8")
                .addHeader("Authorization", token)
                .addHeader("Content-type", "text/html;charset=utf-8")
                .method(request.method(), request.body())
                .build();

        return chain.proceed(newRequest);
    }
}
