package codec;

import app.core.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Prints a JSON object or array indented by four spaces per level. Text that is not JSON is
 * returned as it was given, after a warning.
 */
public class DefaultCodec implements Codec {
    private static final int INDENT = 4;

    @Override
    public String format(String json) {
        // A null json throws NullPointerException here. Trimming lets leading whitespace or line
        // breaks come before the bracket.
        String trimmed = json.trim();
        try {
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(INDENT);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(INDENT);
            }
        } catch (JSONException e) {
            Logger.getInstance().printWarning("Not a valid JSON string: " + json);
            // Returns the untrimmed input, not trimmed, so the log shows the text exactly as
            // received.
            return json;
        }
        // Reached by any text that starts with neither bracket, such as a bare number or quoted
        // string.
        Logger.getInstance().printWarning("JSON should start with { or [, but found " + json);
        return json;
    }
}
