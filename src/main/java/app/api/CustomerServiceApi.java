package app.api;

import app.http.GetRequest;
import app.http.QueryParam;

import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;

import io.reactivex.Observable;

/**
 * Customer-service endpoints, relative to the pollux base URL.
 */
public interface CustomerServiceApi {

    /**
     * Checks whether the device already has a bound ticket.
     */
    @GetRequest("api/ticket/isBound")
    Observable<CustomerServiceStateEntity> getCustomServiceState(@QueryParam("device_id") String mac,
                                                                 @QueryParam("firmware") String firmwareVersion,
                                                                 @QueryParam("question_type") int questionType,
                                                                 @QueryParam("app_name") String appName);

    /**
     * Queries unread ticket state for a device.
     */
    @GetRequest("api/ticket/unread")
    Observable<CustomerServiceStateEntity> getCustomServiceUnread(@QueryParam("device_id") String mac,
                                                                  @QueryParam("app_name") String appName);
}
