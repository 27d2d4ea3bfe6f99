/*
 * Keeps one shared client for the insight service. The first getApiService call builds the
 * InsightApi against the insights host with ApiConfig headers, and later calls reuse it. Creating
 * the single instance also installs RxErrorHandler.
 */
package com.dravelio.ring.health.Insights;

import app.api.RxErrorHandler;

import com.dravelio.ring.health.meditation.base.BaseApiService;

import config.ApiConfig;

public class InsightApiClient extends BaseApiService {

    public static InsightApiClient getInstance() {
        return SingletonHolder.get();
    }

    private InsightApi apiService;

    public InsightApi getApiService() {
        if (apiService == null) {
            apiService = buildApiService("https://insights.example", ApiConfig.getHeaders(), InsightApi.class);
        }
        return apiService;
    }

    private InsightApiClient() {
        RxErrorHandler.installErrorHandler();
    }

    private static abstract class SingletonHolder {
        /**
         * The holder class is initialised on the first get() call. So the client, and the
         * error-handler install in its constructor, are created only when getInstance is first
         * used.
         */
        private static final InsightApiClient instance = new InsightApiClient();

        static InsightApiClient get() {
            return instance;
        }
    }
}
