/*
 * Turns a picked file's Uri into a filesystem path when the scheme allows it.
 */
package com.pelvofen.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 选取文件后由 Uri 得到文件路径
 */
public final class PickUtils {

	private PickUtils() {
	}

	/**
	 * content 的 Uri 查询 MediaStore 的 _data 列, file 的 Uri 取其路径; 其他返回 null
	 */
	public static String getPath(Context context, Uri uri) {
		if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
			String[] projection = { MediaStore.MediaColumns.DATA };
			Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
			// A null cursor, or one with no rows, falls through to return null. The cursor is
			// closed on every path once it exists.
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						return cursor.getString(cursor
								.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
					}
				} finally {
					cursor.close();
				}
			}
		} else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}
}
