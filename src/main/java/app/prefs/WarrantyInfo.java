/*
 * Caches the warranty activation state as JSON in PreferenceStore and rebuilds it with JsonUtils.
 */
package app.prefs;

import com.dravelio.ring.user.firmware.warranty.ActivationStateBean;
import app.chart2.JsonUtils;
import app.temperature.PreferenceStore;

public abstract class WarrantyInfo {

    public static void setWarrantyInfo(ActivationStateBean state) {
        String json = JsonUtils.toJson(state);
        PreferenceStore.getInstance().putString("warranty_information", json);
    }

    public static ActivationStateBean getWarrantyInfo() {
        // With nothing stored, a null json goes to JsonUtils.fromJson, and the result then depends
        // on that helper.
        String json = PreferenceStore.getInstance().getString("warranty_information", null);
        return JsonUtils.fromJson(json, ActivationStateBean.class);
    }

    public static boolean hasWarrantyInfo() {
        // Requires both the key and a non-null parse, so it parses the stored JSON once just to
        // answer.
        return PreferenceStore.getInstance().contains("warranty_information") && getWarrantyInfo() != null;
    }

    public static void clearWarranty() {
        PreferenceStore.getInstance().remove("warranty_information");
    }

}
