/*
 * Builds a one-line description of an Intent, appending each field only when it is set, with the
 * extras written out key by key.
 */
package serializer;

import android.content.Intent;

import app.formatter.DownloadCallback;

/**
 * Prints an Intent's action, categories, data, type, flags, package, component and its extras
 * in full (through BundleSerializer), leaving out the parts that are not set.
 */
public class IntentSerializer implements DownloadCallback<Intent> {
    /**
     * One BundleSerializer is reused for every Intent; it keeps no state between calls.
     */
    private final BundleSerializer bundleSerializer = new BundleSerializer();

    @Override
    public String format(Intent intent) {
        StringBuilder sb = new StringBuilder("Intent {");
        if (intent.getAction() != null) {
            sb.append(" act=").append(intent.getAction());
        }
        if (intent.getCategories() != null) {
            sb.append(" cat=").append(intent.getCategories());
        }
        if (intent.getData() != null) {
            sb.append(" dat=").append(intent.getData());
        }
        if (intent.getType() != null) {
            sb.append(" typ=").append(intent.getType());
        }
        // Flags are printed in hex, for example 0x10000000 for FLAG_ACTIVITY_NEW_TASK; 0 means no
        // flags, so the field is skipped.
        if (intent.getFlags() != 0) {
            sb.append(" flg=0x").append(Integer.toHexString(intent.getFlags()));
        }
        if (intent.getPackage() != null) {
            sb.append(" pkg=").append(intent.getPackage());
        }
        if (intent.getComponent() != null) {
            // flattenToShortString writes a class that is in the component's own package in the
            // short leading-dot form.
            sb.append(" cmp=").append(intent.getComponent().flattenToShortString());
        }
        // An Intent without extras returns null here, so no extras field is printed.
        if (intent.getExtras() != null) {
            sb.append(" extras=").append(bundleSerializer.format(intent.getExtras()));
        }
        return sb.append(" }").toString();
    }
}
