package com.dravelio.ring.health.meditation.base;

import app.converter.DefaultConverterFactory;
import app.network.HttpClientFactory;
import app.network.HttpClientProvider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Base of the API clients whose requests carry an Authorization header: builds a Retrofit
 * service over HttpClientFactory's authorized client, with JSON replies and Rx calls.
 */
public abstract class BaseApiService {

    /**
     * Each call builds a new Retrofit with its own authorized client. Retrofit rejects a baseUrl
     * that does not end in "/".
     */
    protected <T> T buildApiService(String baseUrl, String authorization, Class<T> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(DefaultConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClientProvider.withServerBaseUrl(HttpClientFactory.createAuthorizedClient(authorization)))
                .build()
                .create(serviceClass);
    }
}
