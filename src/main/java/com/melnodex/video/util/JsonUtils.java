/*
 * Converts a JSON array string into a typed list by casting each element.
 */
package com.melnodex.video.util;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /**
     * 把 JSON 数组解析为列表，格式错误时返回空列表
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Each element must already be of type clazz as JSONArray returns it; a mismatch
                // throws ClassCastException, which this method does not catch.
                list.add(clazz.cast(array.get(i)));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }
}
