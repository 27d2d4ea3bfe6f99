/*
 * Supplies a single GomoreAuthClient whose GomoreAuthApi service is built on first request and
 * then reused. Construction installs the global RxJava error handler, and the service uses
 * DefaultConverterFactory with the shared HttpClientProvider client.
 */
package app.api;

import app.converter.DefaultConverterFactory;
import app.network.HttpClientProvider;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class GomoreAuthClient {
    private GomoreAuthApi authApi;

    public static GomoreAuthClient getInstance() {
        return GomoreAuthClient.InstanceHolder.get();
    }

    private GomoreAuthClient() {
        RxErrorHandler.installErrorHandler();
    }

    /**
     * Builds a fresh Retrofit instance on every call and returns the generated service untyped;
     * callers cast it to the interface they passed.
     */
    protected Object createService(String baseUrl, Converter.Factory okHttpClient, Class serviceClass) {
        return this.buildRetrofit(baseUrl, okHttpClient).create(serviceClass);
    }

    public GomoreAuthApi getAuthApi() {
        // Created on the first call and kept in authApi, so later calls get the same service
        // object.
        if (authApi == null) {
            authApi = (GomoreAuthApi) createService("https://rigel.example/api/tool/",
                    DefaultConverterFactory.create(), GomoreAuthApi.class);
        }
        return authApi;
    }

    protected Retrofit buildRetrofit(String baseUrl, Converter.Factory okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClientProvider.getClient())
                .build();
    }

    /**
     * Holder idiom: the JVM initializes this class, and so constructs the client, only when get()
     * first runs, and does so once.
     */
    private abstract static class InstanceHolder {
        private static final GomoreAuthClient instance = new GomoreAuthClient();

        static GomoreAuthClient get() {
            return instance;
        }
    }
}
