/*
 * Supplies one shared PhactApiClient whose DeviceSettingsApi service is created on first use and
 * cached. Responses are converted first by ResponseConverterFactory, and the constructor sets the
 * global RxJava error handler.
 */
package app.api;

import app.conversion.ResponseConverterFactory;
import app.converter.DefaultConverterFactory;
import app.network.HttpClientProvider;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class PhactApiClient {
    private DeviceSettingsApi phactApi;

    public static PhactApiClient getInstance() {
        return PhactApiClient.InstanceHolder.get();
    }

    private PhactApiClient() {
        RxErrorHandler.installErrorHandler();
    }

    protected Object createService(String baseUrl, Converter.Factory okHttpClient, Class serviceClass) {
        return this.buildRetrofit(baseUrl, okHttpClient).create(serviceClass);
    }

    public DeviceSettingsApi getPhactApi() {
        if (phactApi == null) {
            // Only this client passes ResponseConverterFactory as the primary converter;
            // buildRetrofit still adds DefaultConverterFactory behind it.
            phactApi = (DeviceSettingsApi) createService("https://phact.example/phact/",
                    ResponseConverterFactory.create(), DeviceSettingsApi.class);
        }
        return phactApi;
    }

    protected Retrofit buildRetrofit(String baseUrl, Converter.Factory okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(DefaultConverterFactory.create())
                .client(HttpClientProvider.getClient())
                .build();
    }

    /**
     * The instance is created when this nested class is first initialized, which the JVM does
     * once, on the first getInstance call.
     */
    private abstract static class InstanceHolder {
        private static final PhactApiClient instance = new PhactApiClient();

        static PhactApiClient get() {
            return PhactApiClient.InstanceHolder.instance;
        }
    }
}
