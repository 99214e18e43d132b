package com.evneren.miaomiaodai.utils.llpay;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers for the LianLian pay request and its result.
 */
public class BaseHelper {

    /** JSON of the object's non-null fields. */
    public static String toJSONString(Object obj) {
        // A new Gson per call. Gson leaves null fields out by default.
        return new Gson().toJson(obj);
    }

    /** The result as JSON; an empty object when it is not JSON. */
    public static JSONObject string2JSON(String str) {
        try {
            return new JSONObject(str);
        } catch (JSONException | NullPointerException e) {
            // A null string also lands here and gives {}, so callers see missing keys instead of
            // an exception.
            return new JSONObject();
        }
    }
}
