/*
 * Builds Strava's OAuth and upload requests, sends them through the shared OkHttp client and turns
 * each outcome into exactly one call on the CallBack. Every public method wraps its work in run,
 * which executes it on the IO scheduler, turns an IOException into a failure and hands the Result
 * to deliver on the main thread. The two upload methods go through runAuthorized, which decides
 * before and after sending whether the token must be renewed. Tokens live in StravaModel:
 * requestToken stores them, authorized puts the access token in the Bearer header, and
 * refreshToken clears it when a refresh is refused. Nothing is queued or retried here.
 */
package com.dravelio.ring.user.strava;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.user.strava.model.GPXContentBean;
import com.dravelio.ring.user.strava.model.StravaModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.network.HttpClientProvider;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import mainthread.MainThreadScheduler;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Talks to Strava for the app: swaps the OAuth code for tokens, uploads a workout (a GPS track as
 * a GPX file, or a workout without a track as a manual activity), and revokes the app's access.
 * An expired or refused access token is renewed with the refresh token first; the caller is then
 * told onTokenRefreshed and sends again, or onStravaOauthInvalid when Strava no longer accepts the
 * app. Requests run on the IO scheduler, answers come on the main thread.
 */
public class StravaHttpDelegate {

    /**
     * Token exchange and refresh post to TOKEN_URL; only the two upload methods use the API URLs
     * and send a Bearer header.
     */
    private static final String TOKEN_URL = "https://www.strava.com/oauth/token";
    private static final String DEAUTHORIZE_URL = "https://www.strava.com/oauth/deauthorize";
    private static final String UPLOADS_URL = "https://www.strava.com/api/v3/uploads";
    private static final String ACTIVITIES_URL = "https://www.strava.com/api/v3/activities";
    /**
     * Sent with both grant types, in authorize and in refreshToken.
     */
    private static final String CLIENT_ID = "YOUR_STRAVA_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_STRAVA_CLIENT_SECRET";

    /**
     * Kinds of Result. deliver maps 0 to onUploadSuccess, 2 to onTokenRefreshed, 3 to
     * onStravaOauthInvalid and anything else to onUploadFailed. Kind 3 comes from an HTTP 401 in
     * execute or from refreshToken giving up.
     */
    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_FAILED = 1;
    private static final int RESULT_TOKEN_REFRESHED = 2;
    private static final int RESULT_OAUTH_INVALID = 3;

    /**
     * Receives every outcome, always on the main thread.
     */
    private final CallBack callBack;

    public StravaHttpDelegate(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * onUploadSuccess also reports a successful authorize or deauthorize, with Strava's answer
     * body as the message (empty for authorize).
     */
    public interface CallBack {
        void onTokenRefreshed();

        void onUploadSuccess(String msg);

        void onUploadFailed(String errorMessage);

        void onStravaOauthInvalid();
    }

    /**
     * The result of one request: what happened and Strava's answer or error text.
     */
    private static final class Result {
        final int kind;
        final String message;

        Result(int kind, String message) {
            this.kind = kind;
            this.message = message;
        }
    }

    /**
     * Swaps the code Strava sent to the app's redirect for tokens, which are then kept.
     */
    public void authorize(String code) {
        // Only RESULT_SUCCESS or RESULT_FAILED can come out of this call. A refused code, a 401
        // included, makes requestToken return false, and a network error becomes a failure in run.
        run(() -> {
            RequestBody form = new FormBody.Builder()
                    .add("client_id", CLIENT_ID)
                    .add("client_secret", CLIENT_SECRET)
                    .add("code", code)
                    .add("grant_type", "authorization_code")
                    .build();
            return requestToken(form) ? new Result(RESULT_SUCCESS, "") : new Result(RESULT_FAILED, "authorization failed");
        });
    }

    /**
     * Revokes the app's access on Strava.
     */
    public void deauthorize() {
        // The token is read here on the caller's thread, before the request is queued. This call
        // skips runAuthorized, so an expired token is not renewed and a 401 reaches the caller as
        // onStravaOauthInvalid.
        String token = StravaModel.getAccessToken();
        run(() -> execute(new Request.Builder()
                .url(DEAUTHORIZE_URL)
                .post(new FormBody.Builder().add("access_token", token).build())
                .build()));
    }

    /**
     * Uploads a GPS workout's track as a GPX file, named after the workout record so Strava
     * recognises a second upload of it.
     */
    public void uploadGPXFile(long workoutRecordId, int trainingType, List<GPXContentBean> records) {
        // The whole lambda, the GPX file write included, runs on the IO thread and only when the
        // stored token has not expired. Otherwise no file is written and the caller hears
        // onTokenRefreshed.
        runAuthorized(() -> {
            File gpxFile = writeGpx(workoutRecordId, trainingType, records);
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", gpxFile.getName(),
                            RequestBody.create(gpxFile, MediaType.get("application/gpx+xml")))
                    .addFormDataPart("data_type", "gpx")
                    .addFormDataPart("activity_type", stravaType(trainingType))
                    .addFormDataPart("name", activityName())
                    .addFormDataPart("external_id", "dravelio-" + workoutRecordId)
                    .build();
            // authorized reads the access token when the lambda runs, after the expiry check, so a
            // token renewed by an earlier call is the one sent.
            return authorized(UPLOADS_URL).post(body).build();
        });
    }

    /**
     * Uploads a workout without a track as a manual activity: type, start, duration and distance.
     */
    public void createActivityPop(WorkOutRecordsEntity workout) {
        runAuthorized(() -> {
            // Missing fields get defaults: no start date means the current time, and no training
            // type means FREE_TRAINING.
            Date start = workout.getStartDate() == null ? new Date() : workout.getStartDate();
            int trainingType = workout.getTrainingType() == null ? WorkOutTrainingType.FREE_TRAINING.getValue() : workout.getTrainingType();
            FormBody.Builder form = new FormBody.Builder()
                    .add("name", activityName())
                    .add("sport_type", stravaType(trainingType))
                    .add("start_date_local", localTime(start))
                    .add("elapsed_time", String.valueOf(elapsedSeconds(workout, start)));
            // Distance is sent only when the record has one, and its value passes through with no
            // unit conversion here.
            if (workout.getDistance() != null) {
                form.add("distance", String.valueOf(workout.getDistance()));
            }
            return authorized(ACTIVITIES_URL).post(form.build()).build();
        });
    }

    private interface Call {
        Result call() throws IOException;
    }

    private interface RequestFactory {
        Request create() throws IOException;
    }

    /**
     * The call runs on Schedulers.io. An IOException is logged and becomes RESULT_FAILED with its
     * message, or "null" when it has none, and deliver then runs on the main thread.
     */
    private void run(Call call) {
        Observable.fromCallable(() -> {
            try {
                return call.call();
            } catch (IOException e) {
                Logger.error("strava request failed: " + e);
                return new Result(RESULT_FAILED, String.valueOf(e.getMessage()));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(this::deliver);
    }

    /**
     * Renews an expired token before sending, and a token Strava refuses (401) after; either way
     * the caller sends again once told onTokenRefreshed.
     */
    private void runAuthorized(RequestFactory factory) {
        // For example, with an expired token the first call returns RESULT_TOKEN_REFRESHED without
        // sending, and the caller calls again so the upload goes out with the new token. A 401 on
        // a token that looked valid also triggers a refresh, and any other result is passed
        // through.
        run(() -> {
            if (StravaModel.isAccessTokenExpired()) {
                return refreshToken();
            }
            Result result = execute(factory.create());
            if (result.kind == RESULT_OAUTH_INVALID) {
                return refreshToken();
            }
            return result;
        });
    }

    private void deliver(Result result) {
        switch (result.kind) {
            case RESULT_SUCCESS:
                callBack.onUploadSuccess(result.message);
                break;
            case RESULT_TOKEN_REFRESHED:
                callBack.onTokenRefreshed();
                break;
            case RESULT_OAUTH_INVALID:
                callBack.onStravaOauthInvalid();
                break;
            default:
                callBack.onUploadFailed(result.message);
                break;
        }
    }

    /**
     * The body is read before the status is checked so that error text can be logged, and
     * try-with-resources closes the response either way. A non-2xx 401 becomes
     * RESULT_OAUTH_INVALID; every other non-2xx answer becomes RESULT_FAILED.
     */
    private Result execute(Request request) throws IOException {
        try (Response response = HttpClientProvider.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            if (response.isSuccessful()) {
                return new Result(RESULT_SUCCESS, text);
            }
            Logger.error("strava " + request.url() + " answered " + response.code() + ": " + text);
            return new Result(response.code() == 401 ? RESULT_OAUTH_INVALID : RESULT_FAILED, text);
        }
    }

    /**
     * Without a refresh token, or when Strava refuses it, the app has to be authorized anew.
     */
    private Result refreshToken() throws IOException {
        // An empty refresh token ends here without any network call.
        String refreshToken = StravaModel.getRefreshToken();
        if (refreshToken.isEmpty()) {
            return new Result(RESULT_OAUTH_INVALID, "");
        }
        RequestBody form = new FormBody.Builder()
                .add("client_id", CLIENT_ID)
                .add("client_secret", CLIENT_SECRET)
                .add("grant_type", "refresh_token")
                .add("refresh_token", refreshToken)
                .build();
        if (requestToken(form)) {
            return new Result(RESULT_TOKEN_REFRESHED, "");
        }
        // Strava refused the refresh, so the stored access token is dropped. A network error while
        // refreshing instead propagates as an IOException and leaves the tokens as they were.
        StravaModel.clearAccessToken();
        return new Result(RESULT_OAUTH_INVALID, "");
    }

    /**
     * Keeps the tokens of a successful answer of the token endpoint.
     */
    private boolean requestToken(RequestBody form) throws IOException {
        // Goes through execute, so any non-2xx answer, 401 included, gives false and stores
        // nothing.
        Result result = execute(new Request.Builder().url(TOKEN_URL).post(form).build());
        if (result.kind != RESULT_SUCCESS) {
            return false;
        }
        // A successful answer must carry access_token, refresh_token and expires_at; all three go
        // to StravaModel.saveToken together.
        JsonObject token = JsonParser.parseString(result.message).getAsJsonObject();
        StravaModel.saveToken(token.get("access_token").getAsString(),
                token.get("refresh_token").getAsString(),
                token.get("expires_at").getAsLong());
        return true;
    }

    private static Request.Builder authorized(String url) {
        return new Request.Builder().url(url).header("Authorization", "Bearer " + StravaModel.getAccessToken());
    }

    private static File writeGpx(long workoutRecordId, int trainingType, List<GPXContentBean> records) throws IOException {
        // Files go under strava in the app's cache; a later upload of the same record id
        // overwrites the file.
        File folder = new File(RingApplication.getAppContext().getCacheDir(), "strava");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, workoutRecordId + ".gpx");
        try (Writer writer = new FileWriter(file)) {
            writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            writer.write("<gpx version=\"1.1\" creator=\"" + activityName() + "\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n");
            writer.write("<trk><type>" + stravaType(trainingType) + "</type><trkseg>\n");
            for (GPXContentBean point : records) {
                // Locale.ROOT keeps a dot as the decimal separator on any device. Latitude and
                // longitude get 7 decimals and elevation 1, so 31.23 becomes 31.2300000 and 12.34
                // becomes 12.3; the point's time is taken as epoch milliseconds.
                writer.write(String.format(Locale.ROOT, "<trkpt lat=\"%.7f\" lon=\"%.7f\"><ele>%.1f</ele><time>%s</time></trkpt>\n",
                        point.getLatitude(), point.getLongitude(), point.getAltitude(), utcTime(new Date(point.getTime()))));
            }
            writer.write("</trkseg></trk>\n</gpx>\n");
        }
        return file;
    }

    /**
     * Strava's name for the kind of workout; kinds it has no name for count as a workout.
     */
    private static String stravaType(int trainingType) {
        // The checks run in order. Plain, GPS and indoor forms of one sport share a Strava type,
        // so GPS_CYCLING and INDOOR_CYCLING both give Ride, and ON_FOOT gives Walk.
        if (trainingType == WorkOutTrainingType.WALKING.getValue() || trainingType == WorkOutTrainingType.GPS_WALKING.getValue()
                || trainingType == WorkOutTrainingType.INDOOR_WALKING.getValue() || trainingType == WorkOutTrainingType.ON_FOOT.getValue()
                || trainingType == WorkOutTrainingType.GPS_ON_FOOT.getValue()) {
            return "Walk";
        }
        if (trainingType == WorkOutTrainingType.RUNNING.getValue() || trainingType == WorkOutTrainingType.GPS_RUNNING.getValue()
                || trainingType == WorkOutTrainingType.INDOOR_RUNNING.getValue()) {
            return "Run";
        }
        if (trainingType == WorkOutTrainingType.TRAIL_RUNNING.getValue() || trainingType == WorkOutTrainingType.GPS_TRAIL_RUNNING.getValue()) {
            return "TrailRun";
        }
        if (trainingType == WorkOutTrainingType.CYCLING.getValue() || trainingType == WorkOutTrainingType.GPS_CYCLING.getValue()
                || trainingType == WorkOutTrainingType.INDOOR_CYCLING.getValue()) {
            return "Ride";
        }
        if (trainingType == WorkOutTrainingType.SWIMMING.getValue()) {
            return "Swim";
        }
        if (trainingType == WorkOutTrainingType.YOGA.getValue()) {
            return "Yoga";
        }
        return "Workout";
    }

    private static String activityName() {
        // The app's name serves as the activity name on Strava and as the GPX creator.
        return RingApplication.getAppContext().getString(R.string.app_name);
    }

    private static long elapsedSeconds(WorkOutRecordsEntity workout, Date start) {
        // Recorded training seconds win; otherwise the value is end minus start in whole seconds.
        // For example, a start of 10:00:00 and an end of 10:30:15 give 1815, a missing end date
        // gives 0, and an end before the start is floored at 0.
        if (workout.getTrainingSeconds() != null) {
            return workout.getTrainingSeconds();
        }
        Date end = workout.getEndDate() == null ? start : workout.getEndDate();
        return Math.max(0L, (end.getTime() - start.getTime()) / 1000L);
    }

    private static String utcTime(Date date) {
        // A new formatter is made per call because SimpleDateFormat is not safe to share across
        // the IO threads that call it. The output is UTC with a literal Z.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static String localTime(Date date) {
        // Uses the device's default time zone and writes no offset, giving the wall-clock time for
        // start_date_local.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(date);
    }
}
