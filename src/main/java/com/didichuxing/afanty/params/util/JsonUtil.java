/*
 * Converts nested Map/List structures to org.json objects and back, keeping only String, Integer,
 * Long, Float and Double leaves plus nested maps and lists (JSONObject/JSONArray on the way back);
 * any other value, such as a Boolean or null, is silently left out. toJsonString is the public
 * entry, calling toJsonObject, which recurses through toJsonArray for lists. Conversion errors are
 * swallowed, so a bad entry is dropped rather than failing the call.
 */
package com.didichuxing.afanty.params.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Null gives an empty string and an empty map gives "{}"; any Throwable escaping the
     * conversion also gives "". Example: {"a": 1, "b": true} becomes {"a":1} because the Boolean
     * matches no branch.
     */
    public static String toJsonString(Map<String, Object> params){

        if (params == null) {
            return "";
        }

        if (params.size() == 0) {
            return "{}";
        }

        try{
            return toJsonObject(params).toString();
        }catch (Throwable e){
            return "";
        }

    }

    private static JSONObject toJsonObject(Map<String, Object> map) {

        JSONObject json = new JSONObject();

        for (String key : map.keySet()) {

            // Each key has its own try, so a failure drops only that key; for instance Android's
            // JSONObject.put rejects a NaN or infinite Double with a JSONException.
            try{

                Object value = map.get(key);

                if (value instanceof String) {
                    json.put(key, value);
                } else if (value instanceof Integer) {
                    json.put(key, value);
                } else if (value instanceof Long) {
                    json.put(key, value);
                } else if (value instanceof Float) {
                    json.put(key, value);
                } else if (value instanceof Double) {
                    json.put(key, value);
                } else if (value instanceof Map) {
                    // Unchecked cast: a nested map with non-String keys throws ClassCastException
                    // when toJsonObject iterates it, and the catch below drops this whole entry.
                    json.put(key, toJsonObject((Map<String, Object>) value));
                } else if(value instanceof List){
                    json.put(key, toJsonArray((List<Object>) value));
                }

            }catch (Exception ignored){
            }

        }
        return json;
    }

    private static JSONArray toJsonArray(List<Object> list){

        JSONArray jsonArray = new JSONArray();
        // Elements have no try of their own, so an exception from a nested conversion aborts the
        // whole list and the caller's catch drops the key that held it.
        for(Object value :list){

            if(value instanceof String){
                jsonArray.put(value);
            }else if(value instanceof Integer){
                jsonArray.put(value);
            }else if(value instanceof Long){
                jsonArray.put(value);
            }else if(value instanceof Float){
                jsonArray.put(value);
            }else if(value instanceof Double){
                jsonArray.put(value);
            }else if(value instanceof Map){
                jsonArray.put(toJsonObject((Map<String, Object>) value));
            }else if(value instanceof List){
                jsonArray.put(toJsonArray((List<Object>) value));
            }

        }

        return jsonArray;
    }

    /**
     * Mirror of toJsonObject: parsed values are kept when they are one of the five leaf types, a
     * JSONObject becomes a Map and a JSONArray a List; JSONObject.NULL and Booleans are skipped.
     */
    private static Map<String, Object> toMap(JSONObject jsonObject)  {

        Map<String, Object> map = new HashMap<>();

        Iterator<String> keys = jsonObject.keys();
        while(keys.hasNext()) {
            try{
                String key = keys.next();
                Object value = jsonObject.get(key);

                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof JSONObject) {
                    map.put(key, toMap((JSONObject) value));
                } else if(value instanceof JSONArray){
                    map.put(key, toList((JSONArray) value));
                }

            }catch (Exception ignored){}
        }
        return map;
    }

    private static List<Object> toList(JSONArray array){

        List<Object> list = new LinkedList<>();

        int size = array.length();
        for(int i =0 ;i < size ; i ++){

            // Unlike toJsonArray, each element here has its own try, so one bad element is skipped
            // and the rest of the list is kept.
            try{
                Object value = array.get(i);
                if(value instanceof String){
                    list.add(value);
                }else if(value instanceof Integer){
                    list.add(value);
                }else if(value instanceof Long){
                    list.add(value);
                }else if(value instanceof Float){
                    list.add(value);
                }else if(value instanceof Double){
                    list.add(value);
                }else if(value instanceof JSONObject){
                    list.add(toMap((JSONObject)value));
                }else if(value instanceof JSONArray){
                    list.add(toList((JSONArray)value));
                }

            }catch (Exception ignored){}

        }

        return list;
    }
}
