package com.lanrelor.shaoxing.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Builds models through their public (JSONObject) constructor.
 */
public final class ParseUtil {

	private ParseUtil() {
		throw new UnsupportedOperationException("unsupport constructor");
	}

	public static Object parse(JSONObject jsonObject, Class<?> clazz) {
		if (jsonObject == null) {
			// In parseList, optJSONObject yields null for entries that are not objects, so such
			// entries add null to the list.
			return null;
		}
		try {
			// The model needs a public constructor taking a JSONObject; getConstructor finds only
			// public ones.
			return clazz.getConstructor(JSONObject.class).newInstance(jsonObject);
		} catch (Exception e) {
			// Any failure, including an exception thrown inside the constructor, is rethrown
			// unchecked.
			throw new RuntimeException("Unable to parse " + clazz.getName(), e);
		}
	}

	/**
	 * Appends one model per object of the array to the list, creating the list when it is null;
	 * a null array leaves the list as it is.
	 */
	@SuppressWarnings("unchecked")
	public static <T> ArrayList<T> parseList(ArrayList<T> list, JSONArray array, Class<?> clazz) {
		if (list == null) {
			list = new ArrayList<T>();
		}
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				list.add((T) parse(array.optJSONObject(i), clazz));
			}
		}
		return list;
	}
}
