/*
 * Builds a JSON request body from a recovery request, sends it through the insight API with the
 * recovery type, and turns the reply's output text into a recovery result. requestRecovery runs
 * the call on the I/O scheduler and delivers the outcome on the main thread. onResponse parses the
 * reply with Gson and keeps only results that have both a title and a suggestion. It saves each
 * kept result through CRPRecoveryManager before handing it to the callback. buildRequestJson and
 * toDay only read the request and build fresh objects on each call.
 */
package com.caltenex.ble.ai;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.health.Insights.model.InsightDifyResp;

import java.util.concurrent.TimeUnit;

import api.InsightDifyApi;
import app.chart2.LanguageUtils;
import background.IoScheduler;
import callback.RecoveryCallback;
import logging.Logger;
import mainthread.MainThreadScheduler;

/**
 * Asks the report generation service's recovery workflow for the report of a request and caches
 * the answer for its day. The request is sent in the workflow's input form: the user, yesterday's
 * activity, the training time and the sleeps of the last seven days, long sleeps as type 1 and
 * naps as type 2.
 */
public abstract class RecoveryRequester {

    /**
     * The callback runs on the main thread, with null when the request fails, times out after 60
     * seconds, or the reply holds no title and suggestion.
     */
    public static void requestRecovery(CRPRecoveryRequesetInfo request, RecoveryCallback callback) {
        // The chain's order sets where each step runs: subscribeOn moves the network call onto the
        // I/O scheduler, and observeOn moves both the success and the error lambda to the main
        // thread. When no reply arrives within 60 seconds, the timeout fails the call, and it goes
        // down the error branch.
        new InsightDifyApi().requestInsight(buildRequestJson(request), InsightDifyApi.RECOVERY_TYPE)
                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(resp -> onResponse(request, resp, callback), error -> {
                    // Every failure, including the timeout, is logged by its message only and then
                    // reported as null. The callback therefore sees the same null as for a reply
                    // without a usable result.
                    Logger.error("RecoveryRequester error: " + error.getMessage());
                    callback.onResult(null);
                });
    }

    /**
     * When the reply's data or outputs is null, info stays null and nothing is parsed.
     */
    private static void onResponse(CRPRecoveryRequesetInfo request, InsightDifyResp resp, RecoveryCallback callback) {
        CRPRecoveryInfo info = null;
        if (resp.getData() != null && resp.getData().getOutputs() != null) {
            info = new Gson().fromJson(resp.getData().getOutputs().getText(), CRPRecoveryInfo.class);
        }
        // A result missing either its title or its suggestion counts as no result: nothing is
        // saved, and the callback gets null.
        if (info == null || info.getTitle() == null || info.getSuggest() == null) {
            callback.onResult(null);
            return;
        }
        // The save comes before the callback and is keyed by the request's date, not by the day
        // the reply arrives.
        CRPRecoveryManager.saveRecoveryResult(request.getDate(), info);
        callback.onResult(info);
    }

    private static String buildRequestJson(CRPRecoveryRequesetInfo request) {
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("age", request.getAge());
        // Any gender other than 0 is sent as female; for example, 1 and 2 both give "female".
        userInfo.addProperty("sex", request.gender == 0 ? "male" : "female");
        userInfo.addProperty("height", request.getHeight());
        userInfo.addProperty("weight", request.getWeight());

        JsonObject activity = new JsonObject();
        activity.addProperty("goalSteps", request.getGoalSteps());
        activity.addProperty("kcal", request.getKcal());
        activity.addProperty("staticTime", request.getStaticTime());
        activity.addProperty("steps", request.getYesterdaySteps());

        JsonArray days = new JsonArray();
        // A null sleep list sends an empty array, so sevenDaySleeps is "[]" rather than absent.
        if (request.getNearly7DaySleepList() != null) {
            for (CRPRecoveryRequesetInfo.SleepMsgBean day : request.getNearly7DaySleepList()) {
                days.add(toDay(day));
            }
        }

        JsonObject inputs = new JsonObject();
        inputs.addProperty("lang", LanguageUtils.getCurrentLanguageName(RingApplication.getAppContext()));
        // The three nested values are added as their JSON text, not as nested objects, so inputs
        // carries strings such as the user object serialized to "{\"age\":...}".
        inputs.addProperty("sevenDaySleeps", days.toString());
        inputs.addProperty("trainingTime", request.getTrainingTime());
        inputs.addProperty("userInfo", userInfo.toString());
        inputs.addProperty("yesterdayActivity", activity.toString());

        JsonObject body = new JsonObject();
        // inputs itself goes in as a real object. response_mode and user sit beside it at the top
        // level, and user is the same fixed value for every request.
        body.add("inputs", inputs);
        body.addProperty("response_mode", "blocking");
        body.addProperty("user", "user@mail.example");
        return body.toString();
    }

    private static JsonObject toDay(CRPRecoveryRequesetInfo.SleepMsgBean day) {
        JsonArray sleeps = new JsonArray();
        // Long sleeps come first, with their stage times and type 1. Naps follow with only start,
        // end, total and type 2. For example, a day with one night and one nap gives two entries
        // in that order. A day with neither gives an empty sleeps array but still sends its HRV
        // and heart rate.
        if (day.longSleepList != null) {
            for (CRPRecoveryRequesetInfo.LongSleepBean sleep : day.longSleepList) {
                JsonObject item = new JsonObject();
                item.addProperty("awake", sleep.awakeTime);
                item.addProperty("deep", sleep.deepSleepTime);
                item.addProperty("endTime", sleep.endSleepTime);
                item.addProperty("light", sleep.lightSleepTime);
                item.addProperty("rem", sleep.remSleepTime);
                item.addProperty("startTime", sleep.startSleepTime);
                item.addProperty("total", sleep.duration);
                item.addProperty("type", 1);
                sleeps.add(item);
            }
        }
        if (day.napSleepList != null) {
            for (CRPRecoveryRequesetInfo.NapSleepBean nap : day.napSleepList) {
                JsonObject item = new JsonObject();
                item.addProperty("endTime", nap.endSleepTime);
                item.addProperty("startTime", nap.startSleepTime);
                item.addProperty("total", nap.duration);
                item.addProperty("type", 2);
                sleeps.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("averageHRV", day.sleepAverageHRV);
        // averageHeartRate is filled from restingHeartRate, not from a sleep average.
        result.addProperty("averageHeartRate", day.restingHeartRate);
        result.add("sleeps", sleeps);
        return result;
    }
}
