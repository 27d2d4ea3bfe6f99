/*
 * Picks one logger for the whole process when the class loads. If android.os.Build can be loaded,
 * it uses an Android subclass that writes errors and warnings to the system log under tag XLog and
 * supplies Bundle and Intent serializers. Otherwise it prints to standard output and has no
 * adapters.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import serializer.BundleSerializer;
import serializer.IntentSerializer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Logger {
    private static final Logger INSTANCE = createPlatformLogger();

    private static Logger createPlatformLogger() {
        try {
            // Only the presence of the class matters; ClassNotFoundException marks a plain JVM and
            // selects the base logger.
            Class.forName("android.os.Build");
            return new AndroidLogger();
        } catch (ClassNotFoundException e) {
            return new Logger();
        }
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    Map getTypeAdapters() {
        return Collections.emptyMap();
    }

    public void printError(String msg) {
        System.out.println(msg);
    }

    String getLineSeparator() {
        return System.lineSeparator();
    }

    public void printWarning(String msg) {
        System.out.println(msg);
    }

    static class AndroidLogger extends Logger {
        private static final Map typeAdapters;

        static {
            // Built once when AndroidLogger loads and wrapped as unmodifiable, so every caller
            // gets the same read-only map.
            Map map = new HashMap<>();
            map.put(Bundle.class, new BundleSerializer());
            map.put(Intent.class, new IntentSerializer());
            typeAdapters = Collections.unmodifiableMap(map);
        }

        @Override
        Map getTypeAdapters() {
            return typeAdapters;
        }

        @Override
        public void printError(String msg) {
            Log.e("XLog", msg);
        }

        @Override
        String getLineSeparator() {
            return System.lineSeparator();
        }

        @Override
        public void printWarning(String msg) {
            Log.w("XLog", msg);
        }
    }

}
