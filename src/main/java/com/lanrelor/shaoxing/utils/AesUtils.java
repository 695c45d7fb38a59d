package com.lanrelor.shaoxing.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * encryptBase64 is AES/ECB/PKCS5Padding with the key's UTF-8 bytes zero-padded to 16, in Base64;
 * encryptPass hides a value between two copies of a marker (see com.pelvofen.utils.AesUtils) and
 * decrypt takes it back out.
 */
public final class AesUtils {

	private AesUtils() {
		throw new UnsupportedOperationException("unsupport constructor");
	}

	public static String encryptBase64(String key, String value) {
		try {
			byte[] keyBytes = new byte[16];
			byte[] raw = key.getBytes("utf-8");
			// Keys longer than 16 bytes are cut to their first 16; shorter ones are zero-filled,
			// so "abc" gives 3 key bytes and 13 zero bytes.
			System.arraycopy(raw, 0, keyBytes, 0, Math.min(raw.length, keyBytes.length));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
			// NO_WRAP gives one line with no newlines.
			return Base64.encodeToString(cipher.doFinal(value.getBytes("utf-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String encryptPass(String synValue, String value) {
		return com.pelvofen.utils.AesUtils.encryptPass(synValue, value);
	}

	/**
	 * The inverse of encryptPass: Base64 between the first and the last marker.
	 */
	public static String decrypt(String synValue, String value) throws UnsupportedEncodingException {
		int start = value.indexOf(synValue);
		int end = value.lastIndexOf(synValue);
		// No marker, or only one copy of it (end equals start), returns null.
		if (start < 0 || end <= start) {
			return null;
		}
		// Text between the markers that is not valid Base64 throws IllegalArgumentException.
		return new String(Base64.decode(value.substring(start + synValue.length(), end), Base64.NO_WRAP), "utf-8");
	}
}
