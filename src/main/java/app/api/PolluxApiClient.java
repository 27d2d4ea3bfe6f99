/*
 * Holds one PolluxApiClient, created through a lazily initialized holder class, that builds the
 * CustomerServiceApi service on first request and keeps it for later calls. The Retrofit setup
 * pairs DefaultConverterFactory with the RxJava2 call adapter and the shared HttpClientProvider
 * client.
 */
package app.api;

import app.converter.DefaultConverterFactory;
import app.network.HttpClientProvider;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class PolluxApiClient {
    private CustomerServiceApi customerServiceApi;

    public static PolluxApiClient getInstance() {
        return PolluxApiClient.InstanceHolder.get();
    }

    private PolluxApiClient() {
        // Sets the process-wide RxJava error handler; whichever client is constructed last leaves
        // its equivalent handler in place.
        RxErrorHandler.installErrorHandler();

    }

    protected Object createService(String baseUrl, Converter.Factory okHttpClient, Class serviceClass) {
        return this.buildRetrofit(baseUrl, okHttpClient).create(serviceClass);
    }

    public CustomerServiceApi getCustomerServiceApi() {
        if (customerServiceApi == null) {
            customerServiceApi = (CustomerServiceApi) createService("https://pollux.example/",
                    DefaultConverterFactory.create(), CustomerServiceApi.class);
        }
        return customerServiceApi;
    }

    /**
     * The RxJava2 call adapter is what lets CustomerServiceApi methods return Observable instead
     * of Call.
     */
    protected Retrofit buildRetrofit(String baseUrl, Converter.Factory okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClientProvider.getClient())
                .build();
    }

    private abstract static class InstanceHolder {
        private static final PolluxApiClient instance = new PolluxApiClient();

        static PolluxApiClient get() {
            return PolluxApiClient.InstanceHolder.instance;
        }
    }
}
