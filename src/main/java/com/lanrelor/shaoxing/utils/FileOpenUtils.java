package com.lanrelor.shaoxing.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Opens a downloaded file with an app chosen by its type, taken from the file's extension.
 */
public final class FileOpenUtils {

	private FileOpenUtils() {
		throw new UnsupportedOperationException("unsupport constructor");
	}

	/**
	 * An ACTION_VIEW intent for the file, typed by its extension (any type when unknown).
	 */
	public static Intent openFile(String path) {
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getType(path));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), type != null ? type : "*/*");
		return intent;
	}

	/**
	 * The lower-case extension of the URL's last path segment, without the dot; "" when it has
	 * none.
	 */
	public static String getType(String url) {
		// The query and fragment are not part of the last segment, so "a/b.PDF?x=1" gives "pdf".
		String name = Uri.parse(url).getLastPathSegment();
		if (name == null || name.lastIndexOf('.') < 0) {
			return "";
		}
		// "a.tar.gz" gives "gz"; a name ending in a dot gives "".
		return name.substring(name.lastIndexOf('.') + 1).toLowerCase();
	}
}
