/*
 * Retrofit endpoints that PhactApiClient turns into a service: one fetches a BandConfig for a
 * version number, the other posts device warranty details as a URL-encoded form; both return
 * RxJava Observables.
 */
package app.api;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.dravelio.ring.common.ble.config.BandConfig;
import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;

import io.reactivex.Observable;

public interface DeviceSettingsApi {
    /**
     * The version and app name become the v and app_name query parameters of a GET on
     * init-settings, resolved against the client's base URL.
     */
    @GET("init-settings")
    Observable<BandConfig> getBandConfig(@Query("v") int version, @Query("app_name") String appName);

    @POST("warranty")
    @FormUrlEncoded
    Observable<CustomerServiceStateEntity> uploadWarrantyInformation(@Field("mac") String mac,
                                                                     @Field("firmware_name") String firmwareVersion,
                                                                     @Field("code_hash") String configHash,
                                                                     @Field("color") String color,
                                                                     @Field("size") String size,
                                                                     @Field("active_status") int activeStatus,
                                                                     @Field("active_time") String activeTime,
                                                                     @Field("expired_time") String expiredTime,
                                                                     @Field("repair_status") int repairStatus);
}
