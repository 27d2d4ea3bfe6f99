/*
 * Stand-in for the app's servers: dify.example, the workflow API that writes the recovery report
 * and the daily insight (POST v1/workflows/run, blocking). The Bearer key names the workflow:
 * app-recovery-report or app-daily-insight. It keeps every run it is sent and answers the way
 * Dify does, {"data":{"status":...,"outputs":{"text":"<json>"}}}, with a text worked out from the
 * run's own inputs; a run can be made to fail as a workflow run fails, with no outputs.
 */
package standin.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DifyStandIn {
    public static final String HOST = "dify.example";
    public static final String RECOVERY_KEY = "app-recovery-report";
    public static final String INSIGHT_KEY = "app-daily-insight";

    /**
     * One workflow run: the key it was run with, its inputs, and the text it answered (null for a
     * failed run).
     */
    public static final class Run {
        public final String key;
        public final JsonObject inputs;
        public final String text;

        Run(String key, JsonObject inputs, String text) {
            this.key = key;
            this.inputs = inputs;
            this.text = text;
        }

        /**
         * The answered text as JSON (score, title, desc, suggest, encourage for the recovery
         * report; title and suggest for the insight).
         */
        public JsonObject output() {
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private final List<Run> runs = new ArrayList<>();
    private int failingRuns;

    void register(StandInServer server) {
        server.route(HOST, "POST", "/v1/workflows/run", this::run);
    }

    /**
     * The next count runs fail, whatever they were sent.
     */
    public synchronized void failNextRuns(int count) {
        failingRuns = count;
    }

    public synchronized List<Run> runs() {
        return new ArrayList<>(runs);
    }

    /**
     * The runs made with one workflow key.
     */
    public synchronized List<Run> runs(String key) {
        List<Run> list = new ArrayList<>();
        for (Run run : runs) {
            if (run.key.equals(key)) {
                list.add(run);
            }
        }
        return list;
    }

    private synchronized StandInServer.Reply run(StandInRequest request) {
        String authorization = String.valueOf(request.header("Authorization"));
        String key = authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
        if (!RECOVERY_KEY.equals(key) && !INSIGHT_KEY.equals(key)) {
            return StandInServer.Reply.json(401, Map.of("code", "unauthorized", "status", 401,
                    "message", "Access token is invalid"));
        }
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        // Dify also accepts response_mode streaming and answers it with server-sent events; this
        // stub turns that down with a 400.
        if (!body.has("inputs") || !"blocking".equals(string(body, "response_mode"))) {
            return StandInServer.Reply.json(400, Map.of("code", "invalid_param", "status", 400,
                    "message", "inputs and response_mode blocking are required"));
        }
        JsonObject inputs = body.getAsJsonObject("inputs");
        String text = null;
        if (failingRuns > 0) {
            failingRuns--;
        } else {
            text = RECOVERY_KEY.equals(key) ? recoveryReport(inputs).toString() : insight(inputs).toString();
        }
        runs.add(new Run(key, inputs, text));

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", "run-" + runs.size());
        data.put("status", text == null ? "failed" : "succeeded");
        if (text == null) {
            data.put("error", "workflow node failed");
        } else {
            data.put("outputs", Map.of("text", text));
        }
        // Dify's blocking reply also carries task_id, and its data carries workflow_id, timings
        // and token counts; this stub leaves them out.
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("workflow_run_id", "run-" + runs.size());
        reply.put("data", data);
        return StandInServer.Reply.json(200, reply);
    }

    /**
     * Scores last night against the nights before it: sleep length up to 8 hours (50 points),
     * HRV against the earlier nights' mean (30), lowest heart rate against 60 bpm (20).
     */
    private static JsonObject recoveryReport(JsonObject inputs) {
        JsonArray nights = JsonParser.parseString(string(inputs, "sevenDaySleeps")).getAsJsonArray();
        JsonObject lastNight = nights.get(0).getAsJsonObject();
        int sleepMinutes = 0;
        for (JsonElement sleep : lastNight.getAsJsonArray("sleeps")) {
            sleepMinutes += integer(sleep.getAsJsonObject(), "total");
        }
        int hrv = integer(lastNight, "averageHRV");
        int heartRate = integer(lastNight, "averageHeartRate");
        int baselineSum = 0;
        int baselineNights = 0;
        for (int i = 1; i < nights.size(); i++) {
            int nightHrv = integer(nights.get(i).getAsJsonObject(), "averageHRV");
            if (nightHrv > 0) {
                baselineSum += nightHrv;
                baselineNights++;
            }
        }
        int baseline = baselineNights == 0 ? hrv : baselineSum / baselineNights;
        double sleepPart = 50.0 * Math.min(1.0, sleepMinutes / 480.0);
        double hrvPart = hrv == 0 ? 0 : 30.0 * Math.min(1.0, (double) hrv / baseline);
        double heartRatePart = heartRate == 0 ? 0 : 20.0 * Math.min(1.0, 60.0 / heartRate);
        int score = (int) Math.round(sleepPart + hrvPart + heartRatePart);

        JsonObject activity = JsonParser.parseString(string(inputs, "yesterdayActivity")).getAsJsonObject();
        int steps = integer(activity, "steps");
        int goal = integer(activity, "goalSteps");

        JsonObject report = new JsonObject();
        report.addProperty("score", score);
        report.addProperty("title", score >= 75 ? "Well recovered" : score >= 60 ? "Partly recovered" : "Still recovering");
        report.addProperty("desc", "Slept " + sleepMinutes / 60 + " h " + sleepMinutes % 60 + " min, HRV " + hrv
                + " ms against " + baseline + " ms, lowest heart rate " + heartRate + " bpm.");
        report.addProperty("suggest", goal > 0 && steps >= goal
                ? "Yesterday's " + steps + " steps met your goal; keep today light."
                : "Yesterday " + steps + " steps; a moderate session suits today.");
        report.addProperty("encourage", inputs.get("trainingTime").getAsInt() > 0
                ? "Your training is paying off." : "Every active day counts.");
        return report;
    }

    /**
     * Compares the last night's sleep (first entry of data) with the three nights' average.
     */
    private static JsonObject insight(JsonObject inputs) {
        JsonArray days = JsonParser.parseString(string(inputs, "data")).getAsJsonArray();
        JsonObject yesterday = days.get(0).getAsJsonObject();
        int average = integer(inputs, "averageSleepTime");
        int sleep = yesterday.has("sleep") ? Integer.parseInt(yesterday.get("sleep").getAsString()) : 0;
        String steps = yesterday.has("steps") ? yesterday.get("steps").getAsString() : "0";

        JsonObject insight = new JsonObject();
        insight.addProperty("title", sleep >= average
                ? "Sleep " + sleep / 60 + " h " + sleep % 60 + " min, above your average"
                : "Sleep " + sleep / 60 + " h " + sleep % 60 + " min, below your average");
        insight.addProperty("suggest", "Your 3-night average is " + average / 60 + " h " + average % 60
                + " min; yesterday you walked " + steps + " steps.");
        return insight;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int integer(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }
}
