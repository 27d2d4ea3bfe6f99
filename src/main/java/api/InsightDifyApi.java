package api;

import com.dravelio.ring.health.Insights.model.InsightDifyResp;

import java.util.concurrent.TimeUnit;

import app.converter.DefaultConverterFactory;
import app.network.HttpClientProvider;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The report generation service (a Dify workflow API): one blocking workflow run per request,
 * authorized with the key of the workflow to run, the recovery report (RECOVERY_TYPE) or the
 * daily insight (apiKey). Requests go through the shared client, so the server_base_url setting
 * sends them to another server.
 */
public class InsightDifyApi {

    /**
     * Key of the recovery report workflow.
     */
    public static final String RECOVERY_TYPE = "app-recovery-report";

    /**
     * Key of the daily insight workflow.
     */
    public static final String apiKey = "app-daily-insight";

    /**
     * Retrofit needs the trailing slash so the relative path v1/workflows/run resolves under it.
     */
    private static final String BASE_URL = "https://dify.example/";

    /**
     * The charset is explicit, so the JSON string goes out as UTF-8.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    interface Service {
        @POST("v1/workflows/run")
        Observable<InsightDifyResp> runWorkflow(@Header("Authorization") String authorization, @Body RequestBody body);
    }

    private final Service service;

    /**
     * A workflow run takes up to a minute to answer, so reads may wait that long; callers bound
     * the whole request themselves.
     */
    public InsightDifyApi() {
        // newBuilder keeps the shared client's settings and interceptors and changes only the read
        // timeout, for this API alone.
        service = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(DefaultConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClientProvider.getClient().newBuilder()
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build())
                .build()
                .create(Service.class);
    }

    /**
     * Runs the workflow the key names with requestJson, an already serialized request body
     * (inputs, response_mode and user).
     */
    public Observable<InsightDifyResp> requestInsight(String requestJson, String key) {
        // The key is sent as a bearer token, e.g. "Bearer app-daily-insight". The JSON string goes
        // out unchanged.
        return service.runWorkflow("Bearer " + key, RequestBody.create(requestJson, JSON));
    }
}
