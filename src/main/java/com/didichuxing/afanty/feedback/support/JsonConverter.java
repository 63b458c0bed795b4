/*
 * Converts nested Map and List values to org.json objects and arrays, and has private helpers for
 * the reverse direction. Only String, Integer, Long, Float, Double, Map and List values are
 * carried over, and values of any other type, such as Boolean or null, are silently dropped.
 * toJsonString is the only public entry point. It recurses through toJsonObject and toJsonArray,
 * which call each other for nested containers. toMap and toList mirror that recursion when reading
 * JSON back.
 */
package com.didichuxing.afanty.feedback.support;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter {

    /**
     * Null gives "", an empty map gives "{}", and any throwable during conversion also gives "".
     * For example, {"a":1,"b":true} serializes as {"a":1} because Boolean is not kept.
     */
    public static String toJsonString(Map<String, Object> map) {
        if (null == map) {
            return "";
        }
        if (map.size() == 0) {
            return "{}";
        }
        try {
            return toJsonObject(map).toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Each key is converted in its own try, so a key whose put throws is skipped while the others
     * remain. For example, JSONObject.put rejects a NaN or infinite Double. Keys are cast to
     * String while iterating, outside that try, so a nested map with non-String keys throws to the
     * caller.
     */
    private static JSONObject toJsonObject(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            try {
                Object value = map.get(key);
                if (value instanceof String) {
                    jsonObject.put(key, value);
                } else if (value instanceof Integer) {
                    jsonObject.put(key, value);
                } else if (value instanceof Long) {
                    jsonObject.put(key, value);
                } else if (value instanceof Float) {
                    jsonObject.put(key, value);
                } else if (value instanceof Double) {
                    jsonObject.put(key, value);
                } else if (value instanceof Map) {
                    jsonObject.put(key, toJsonObject((Map<String, Object>) value));
                } else if (value instanceof List) {
                    jsonObject.put(key, toJsonArray((List<Object>) value));
                }
            } catch (Exception e) {
                continue;
            }
        }
        return jsonObject;
    }

    /**
     * Unsupported elements are skipped, so the array can shrink: [1, true, "x"] becomes [1,"x"].
     * There is no per-element catch, so an exception here drops the whole enclosing key in
     * toJsonObject.
     */
    private static JSONArray toJsonArray(List<Object> list) {
        JSONArray jsonArray = new JSONArray();
        for (Object value : list) {
            if (value instanceof String) {
                jsonArray.put(value);
            } else if (value instanceof Integer) {
                jsonArray.put(value);
            } else if (value instanceof Long) {
                jsonArray.put(value);
            } else if (value instanceof Float) {
                jsonArray.put(value);
            } else if (value instanceof Double) {
                jsonArray.put(value);
            } else if (value instanceof Map) {
                jsonArray.put(toJsonObject((Map<String, Object>) value));
            } else if (value instanceof List) {
                jsonArray.put(toJsonArray((List<Object>) value));
            }
        }
        return jsonArray;
    }

    /**
     * JSON numbers come back as Integer, Long or Double from JSONObject.get. Nested objects and
     * arrays recurse, while Boolean and JSONObject.NULL values are dropped. Because the result is
     * a HashMap, key order is not preserved.
     */
    private static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        Iterator keys = jsonObject.keys();
        while (keys.hasNext()) {
            try {
                String key = (String) keys.next();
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
                } else if (value instanceof JSONArray) {
                    map.put(key, toList((JSONArray) value));
                }
            } catch (Exception e) {
                continue;
            }
        }
        return map;
    }

    /**
     * Each index is read in its own try, so a failing element is skipped and the others keep their
     * relative order.
     */
    private static List<Object> toList(JSONArray jsonArray) {
        List<Object> resultList = new LinkedList<>();
        int count = jsonArray.length();
        for (int i = 0; i < count; i++) {
            try {
                Object value = jsonArray.get(i);
                if (value instanceof String) {
                    resultList.add(value);
                } else if (value instanceof Integer) {
                    resultList.add(value);
                } else if (value instanceof Long) {
                    resultList.add(value);
                } else if (value instanceof Float) {
                    resultList.add(value);
                } else if (value instanceof Double) {
                    resultList.add(value);
                } else if (value instanceof JSONObject) {
                    resultList.add(toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    resultList.add(toList((JSONArray) value));
                }
            } catch (Exception e) {
                continue;
            }
        }
        return resultList;
    }
}
