/*
 * Stand-in for the app's servers: www.strava.com, which the app asks for tokens (oauth/token, for
 * the code of the authorization redirect or a refresh token), tells to revoke its access
 * (oauth/deauthorize), and sends workouts to (api/v3/uploads as GPX files, api/v3/activities as
 * manual activities). It hands out one token pair at a time and keeps what was uploaded.
 */
package standin.servers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StravaStandIn {
    public static final String HOST = "www.strava.com";

    private int tokenCount;
    private String accessToken;
    private String refreshToken;
    private final List<StandInRequest> uploads = new ArrayList<>();
    private final List<Map<String, String>> activities = new ArrayList<>();

    void register(StandInServer server) {
        server.route(HOST, "POST", "/oauth/token", this::token);
        server.route(HOST, "POST", "/oauth/deauthorize", this::deauthorize);
        server.route(HOST, "POST", "/api/v3/uploads", this::upload);
        server.route(HOST, "POST", "/api/v3/activities", this::activity);
    }

    public synchronized String accessToken() {
        return accessToken;
    }

    /**
     * Makes Strava refuse the current access token, as when it has expired.
     */
    public synchronized void revokeAccessToken() {
        accessToken = null;
    }

    public synchronized List<StandInRequest> uploads() {
        return new ArrayList<>(uploads);
    }

    public synchronized List<Map<String, String>> activities() {
        return new ArrayList<>(activities);
    }

    private synchronized StandInServer.Reply token(StandInRequest request) {
        String grantType = request.form.get("grant_type");
        boolean granted = "authorization_code".equals(grantType) && !request.form.getOrDefault("code", "").isEmpty()
                || "refresh_token".equals(grantType) && refreshToken != null && refreshToken.equals(request.form.get("refresh_token"));
        if (!granted) {
            return StandInServer.Reply.json(400, Map.of("message", "Bad Request"));
        }
        tokenCount++;
        accessToken = "access-" + tokenCount;
        refreshToken = "refresh-" + tokenCount;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("token_type", "Bearer");
        reply.put("access_token", accessToken);
        reply.put("refresh_token", refreshToken);
        reply.put("expires_at", System.currentTimeMillis() / 1000L + 6 * 3600);
        return StandInServer.Reply.json(200, reply);
    }

    private synchronized StandInServer.Reply deauthorize(StandInRequest request) {
        if (accessToken == null || !accessToken.equals(request.form.get("access_token"))) {
            return StandInServer.Reply.json(401, Map.of("message", "Authorization Error"));
        }
        Map<String, Object> reply = Map.of("access_token", accessToken);
        accessToken = null;
        refreshToken = null;
        return StandInServer.Reply.json(200, reply);
    }

    private synchronized StandInServer.Reply upload(StandInRequest request) {
        if (!authorized(request)) {
            return StandInServer.Reply.json(401, Map.of("message", "Authorization Error"));
        }
        uploads.add(request);
        return StandInServer.Reply.json(201, Map.of("id", uploads.size(), "status", "Your activity is still being processed."));
    }

    private synchronized StandInServer.Reply activity(StandInRequest request) {
        if (!authorized(request)) {
            return StandInServer.Reply.json(401, Map.of("message", "Authorization Error"));
        }
        activities.add(new LinkedHashMap<>(request.form));
        return StandInServer.Reply.json(201, Map.of("id", activities.size(), "name", request.form.getOrDefault("name", "")));
    }

    private boolean authorized(StandInRequest request) {
        return accessToken != null && ("Bearer " + accessToken).equals(request.header("Authorization"));
    }
}
