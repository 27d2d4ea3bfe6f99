package com.caltenex.ble.util;

import com.google.gson.Gson;

/**
 * json格式转换类
 */
public class JsonFormater {

    private JsonFormater() {
    }

    /**
     * javabean to json
     *
     * @param object javabean
     * @return json
     */
    public static String bean2Json(Object object) {
        // A new Gson is made per call; no instance is shared between threads.
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * json to javaBean
     *
     * @param json      json
     * @param classOfT javabean class
     * @return javabean
     */
    public static <T> T json2Bean(String json ,Class<T> classOfT) {
        T t;
        try {
            Gson gson = new Gson();
            // Any parse failure is logged and turned into null, so callers must handle null for
            // bad JSON as well as for JSON "null".
            t = gson.fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return t;
    }


}
