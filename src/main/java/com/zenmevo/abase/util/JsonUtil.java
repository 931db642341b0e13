/*
 * Converts between JSON text and objects with one shared Gson instance, which is thread-safe.
 */
package com.zenmevo.abase.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * json 与对象互转
 */
public class JsonUtil {

	private static Gson gson = new Gson();

	/**
	 * 空或不能解析的文本返回 null
	 */
	public static <T> T parse(String json, Class<T> cls) {
		if (StrUtil.isEmpty(json)) {
			return null;
		}
		// Malformed text throws a subtype of JsonParseException, which is turned into null here.
		try {
			return gson.fromJson(json, cls);
		} catch (JsonParseException e) {
			return null;
		}
	}

	public static String toJsonString(Object object) {
		return gson.toJson(object);
	}
}
