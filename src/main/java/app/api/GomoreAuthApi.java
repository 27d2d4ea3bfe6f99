package app.api;

import app.http.FormEncoded;
import app.http.FormField;
import app.http.PostRequest;

import com.dravelio.ring.common.network.entity.GomoreAuthCodeEntity;

import io.reactivex.Observable;

/**
 * The appIds, appHashes and authPlatforms arrays are parallel; entries at the same index belong
 * together.
 */
public interface GomoreAuthApi {
    String[] appIds = {"YOUR_APP_ID_1", "YOUR_APP_ID_2"};
    String[] appHashes = {"YOUR_APP_SECRET_1",
            "YOUR_APP_SECRET_2"};
    String[] authPlatforms = {"1", "8"};

    /**
     * Requests a key for the given auth type, platform and device id.
     */
    @PostRequest("create-pkey")
    @FormEncoded
    Observable<GomoreAuthCodeEntity> getGomoreAuthCode(@FormField("auth_type") String authType,
                                                       @FormField("auth_platform") String authPlatform,
                                                       @FormField("bite_number") String biteNumber,
                                                       @FormField("euid") String deviceId);
}
