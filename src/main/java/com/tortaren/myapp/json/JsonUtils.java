/*
 * Thin static wrappers over fastjson. Four methods parse JSON text into a typed list, a typed
 * object, a list of string-keyed maps or a list of strings, and one serializes a value with a
 * fixed set of serializer features. Each parse method declares throws Exception, so callers must
 * handle it even though it only forwards the library call.
 */
package com.tortaren.myapp.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.List;
import java.util.Map;

public class JsonUtils {

    public static <T> List<T> parseList(String content, Class<T> tClass) throws Exception {

        return JSON.parseArray(content, tClass);
    }

    public static <T> T parseObject(String content, Class<T> tClass) throws Exception {

        return JSON.parseObject(content, tClass);
    }

    public static List<Map<String, Object>> parseMapList(String content) throws Exception {

        // The anonymous TypeReference subclass keeps the generic type List<Map<String, Object>> at
        // runtime, so fastjson can build each element as a map.
        List<Map<String, Object>> list = JSON.parseObject(content, new TypeReference<List<Map<String, Object>>>() {
        });
        return list;
    }

    public static List<String> parseStringList(String content) throws Exception {
        List<String> list = JSON.parseArray(content, String.class);
        return list;
    }

    public static String toJsonString(String value) {
        return JSONObject.toJSONString(value, SerializerFeature.WriteClassName, SerializerFeature.WriteMapNullValue, SerializerFeature.WriteNullBooleanAsFalse,
                SerializerFeature.WriteNullListAsEmpty, SerializerFeature.WriteNullNumberAsZero, SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteDateUseDateFormat, SerializerFeature.WriteEnumUsingToString, SerializerFeature.WriteSlashAsSpecial,
                SerializerFeature.WriteTabAsSpecial);
    }
}
