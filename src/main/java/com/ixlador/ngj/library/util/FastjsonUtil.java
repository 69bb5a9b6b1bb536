/*
 * Thin static wrappers over fastjson's JSON class. They parse JSON text into a JSONObject, a
 * JSONArray, a typed bean or a bean list, and turn objects back into text or into a JSON tree.
 * Each method passes its arguments straight to fastjson, so parse errors and null handling follow
 * fastjson's behaviour.
 */
package com.ixlador.ngj.library.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class FastjsonUtil {
    /**将JSON格式的String转换成JSONObject对象*/
    public static JSONObject toJsonObject(String jsonStr){
        return JSON.parseObject(jsonStr);
    }
    /**将JSON格式的String转换成JSONArray对象*/
    public static JSONArray toJsonArray(String jsonStr){
        return JSON.parseArray(jsonStr);
    }
    /**将JSON格式的String转换成对应的实体对象*/
    public static <T> T toObject(String jsonStr,Class<T> clazz){
        return JSON.parseObject(jsonStr,clazz);
    }
    /**将JSON格式的String转换成对应的实体集合对象*/
    public static <T> List<T> toObjectList(String jsonStr,Class<T> clazz){
        return JSON.parseArray(jsonStr,clazz);
    }

    /**将JSON格式的String转换成JSON 返回的可能是JSONObject或JSONArray*/
    public static Object toJson(String jsonStr){
        return JSON.parse(jsonStr);
    }

    /**将对象转换成JSON格式的String*/
    public static String toJSONString(Object obj){
        return JSON.toJSONString(obj);
    }
    /**将对象转换成JSON格式的String，可选择是否格式化*/
    public static String toJSONString(Object obj,boolean prettyFormat){
        return JSON.toJSONString(obj,prettyFormat);
    }
    /**将对象转换成JSON格式的JSON*/
    public static Object toJson(Object obj){
        return JSON.toJSON(obj);
    }

}
