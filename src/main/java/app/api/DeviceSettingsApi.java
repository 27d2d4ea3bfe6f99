package app.api;

import app.http.FormEncoded;
import app.http.FormField;
import app.http.GetRequest;
import app.http.PostRequest;
import app.http.QueryParam;

import com.dravelio.ring.common.ble.config.BandConfig;
import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;

import io.reactivex.Observable;

/**
 * Endpoints under the phact base URL.
 */
public interface DeviceSettingsApi {
    /**
     * Fetches the band configuration for a config version and app name.
     */
    @GetRequest("init-settings")
    Observable<BandConfig> getBandConfig(@QueryParam("v") int version, @QueryParam("app_name") String appName);

    /**
     * Posts the device warranty and activation data as form fields; the Java parameter names
     * differ from the field names (firmwareVersion is sent as firmware_name, configHash as
     * code_hash).
     */
    @PostRequest("warranty")
    @FormEncoded
    Observable<CustomerServiceStateEntity> uploadWarrantyInformation(@FormField("mac") String mac,
                                                                     @FormField("firmware_name") String firmwareVersion,
                                                                     @FormField("code_hash") String configHash,
                                                                     @FormField("color") String color,
                                                                     @FormField("size") String size,
                                                                     @FormField("active_status") int activeStatus,
                                                                     @FormField("active_time") String activeTime,
                                                                     @FormField("expired_time") String expiredTime,
                                                                     @FormField("repair_status") int repairStatus);
}
