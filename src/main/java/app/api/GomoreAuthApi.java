/*
 * Retrofit endpoint, exposed through GomoreAuthClient, that posts a form to create-pkey and reads
 * back a GomoreAuthCodeEntity, alongside three string-array constants.
 */
package app.api;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

import com.dravelio.ring.common.network.entity.GomoreAuthCodeEntity;

import io.reactivex.Observable;

public interface GomoreAuthApi {
    /**
     * Interface fields are implicitly public static final, so these arrays are shared constants
     * reachable from any caller.
     */
    String[] appIds = {"YOUR_APP_ID_1", "YOUR_APP_ID_2"};
    String[] appHashes = {"YOUR_APP_SECRET_1",
            "YOUR_APP_SECRET_2"};
    String[] authPlatforms = {"1", "8"};

    /**
     * deviceId is sent under the euid form key.
     */
    @POST("create-pkey")
    @FormUrlEncoded
    Observable<GomoreAuthCodeEntity> getGomoreAuthCode(@Field("auth_type") String authType,
                                                       @Field("auth_platform") String authPlatform,
                                                       @Field("bite_number") String biteNumber,
                                                       @Field("euid") String deviceId);
}
