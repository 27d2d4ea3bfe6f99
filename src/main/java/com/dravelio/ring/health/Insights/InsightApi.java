package com.dravelio.ring.health.Insights;

/**
 * Retrofit service of the insight server (insights.example) that InsightApiClient builds with the
 * app's Authorization header. The insights themselves are generated through api.InsightDifyApi,
 * so no endpoint of this server is called yet.
 */
public interface InsightApi {
}
