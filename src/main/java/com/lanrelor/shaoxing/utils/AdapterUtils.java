package com.lanrelor.shaoxing.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File helpers for cached downloads: a file name from a URL, and stream copy and close.
 */
public final class AdapterUtils {

	private AdapterUtils() {
		throw new UnsupportedOperationException("unsupport constructor");
	}

	/**
	 * The MD5 of the text as 32 hex digits, usable as a file name.
	 */
	public static String encode(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8"));
			// %032x keeps leading zeros, and signum 1 reads the digest as positive; a digest
			// starting 0x0a gives "0a…".
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			// MD5 and UTF-8 are both required on every Java platform, so neither catch is expected
			// to run.
			throw new IllegalStateException(e);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		// Flushes but closes neither stream; the caller closes both.
		out.flush();
	}

	/**
	 * Closes quietly; null is ignored.
	 */
	public static void closeStream(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
