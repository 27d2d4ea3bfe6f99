/*
 * Declares two Retrofit GET endpoints whose implementation PolluxApiClient generates; each returns
 * an RxJava Observable of CustomerServiceStateEntity, and every annotated parameter is sent as a
 * query-string pair.
 */
package app.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;

import io.reactivex.Observable;

public interface CustomerServiceApi {

    /**
     * The mac argument goes out under the device_id key, and questionType is written as decimal
     * text.
     */
    @GET("api/ticket/isBound")
    Observable<CustomerServiceStateEntity> getCustomServiceState(@Query("device_id") String mac,
                                                                 @Query("firmware") String firmwareVersion,
                                                                 @Query("question_type") int questionType,
                                                                 @Query("app_name") String appName);

    @GET("api/ticket/unread")
    Observable<CustomerServiceStateEntity> getCustomServiceUnread(@Query("device_id") String mac,
                                                                  @Query("app_name") String appName);
}
