/*
 * String helpers for AES encryption and decryption keyed by a seed string, a SHA-256 hex digest,
 * and a random-filler wrapper around Base64. encryptValue runs encrypt and then parseByte2HexStr.
 * decryptValue reverses this with parseHexStr2Byte and then decrypt. Both directions derive the
 * key the same way, from a SHA1PRNG seeded with the seed's UTF-8 bytes. Decryption therefore needs
 * the same seed and the same API-level provider and cipher branch that encryption used.
 */
package com.pelvofen.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * <p> 名称 AesUtils.java</p>
 */
@SuppressLint({ "DefaultLocale", "TrulyRandom" })
public class AesUtils {
	// Alphabet of 64 characters used for the random filler in random().
	private static final char[] MULTIPART_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
			.toCharArray();

	/**
	 * 加密字符
	 * 
	 * @param seed
	 * @param value
	 * @return
	 */
	public static String encryptValue(String seed, String value) {
		try {
			// A null or empty seed or value gives null. Any exception also gives null, so callers
			// cannot tell failure apart from empty input.
			if (TextUtils.isEmpty(seed) || TextUtils.isEmpty(value))
				return null;
			// If encrypt returns null, parseByte2HexStr throws on b.length, which is caught here,
			// so the result is null.
			return parseByte2HexStr(encrypt(value, seed));
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 解密字符：
	 * 
	 * @param seed
	 * @param value
	 * @return
	 */
	public static String decryptValue(String seed, String value) {
		try {
			if (TextUtils.isEmpty(seed) || TextUtils.isEmpty(value))
				return null;
			// A value with non-hex characters makes parsing throw, which is caught here, so the
			// result is null.
			byte[] encrypt = decrypt(parseHexStr2Byte(value), seed);
			if (null != encrypt)
				return new String(encrypt, "utf-8");
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * SHA加密
	 * 
	 * @param pass
	 * @return
	 */
	public static final String encryptPass(String pass) {
		try {
			// 获得安全协议
			MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
			// 加密为字节数组
			messageDigest.update(pass.getBytes("utf-8"));
			return byte2hex(messageDigest.digest());
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * AES加密
	 * 
	 * @param content
	 * @param seed
	 * @return
	 */
	@SuppressLint("TrulyRandom")
	public static byte[] encrypt(String content, String seed) {
		try {
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			// The 128-bit key comes from the seeded random source, so the same seed must give the
			// same key for decrypt to work.
			kgen.init(128, secureRandom(seed.getBytes("utf-8")));
			SecretKey secretKey = kgen.generateKey();
			byte[] key = secretKey.getEncoded();
			SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
			Cipher cipher = cipher();
			byte[] byteContent = content.getBytes("utf-8");
			cipher.init(Cipher.ENCRYPT_MODE, keySpec);
			byte[] result = cipher.doFinal(byteContent);
			return result;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchProviderException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static SecureRandom secureRandom(byte[] seed)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		SecureRandom secureRandom = null;
		// On API 17 and above, the "Crypto" provider is requested by name. If it is not found,
		// NoSuchProviderException is caught by the caller and null is returned.
		if (Build.VERSION.SDK_INT >= 17) {
			secureRandom = SecureRandom.getInstance("SHA1PRNG", "Crypto");
		} else {
			secureRandom = SecureRandom.getInstance("SHA1PRNG");
		}
		secureRandom.setSeed(seed);
		return secureRandom;
	}

	private static Cipher cipher() throws NoSuchAlgorithmException,
			NoSuchPaddingException {
		// API 18 and above uses ECB with zero-byte padding. Older versions use the provider's
		// default for "AES". encrypt and decrypt both call this, so both take the same branch on a
		// given device.
		return Build.VERSION.SDK_INT >= 18 ? Cipher
				.getInstance("AES/ECB/ZeroBytePadding") : Cipher
				.getInstance("AES");
	}

	/**
	 * AES解密
	 * 
	 * @param content
	 * @param seed
	 * @return
	 */
	public static byte[] decrypt(byte[] content, String seed) {
		try {
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			kgen.init(128, secureRandom(seed.getBytes("utf-8")));
			SecretKey secretKey = kgen.generateKey();
			byte[] key = secretKey.getEncoded();
			SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
			Cipher cipher = cipher();
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return cipher.doFinal(content);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NoSuchProviderException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 将指定byte数组转换为大写的16进制字符串
	 * 
	 * @param b
	 *            byte[]
	 * @return String
	 */
	@SuppressLint("DefaultLocale")
	public static String parseByte2HexStr(byte[] b) {
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < b.length; i++) {
			// Masking with 0xFF maps a signed byte into 0 to 255, for example -1 becomes 255,
			// which becomes "ff" and then "FF". A single digit gets a leading zero, so 10 becomes
			// "0A".
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}

	// Same as parseByte2HexStr, but the output is lowercase.
	private static String byte2hex(byte[] b) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			String tmp = Integer.toHexString(b[i] & 0XFF);
			if (tmp.length() == 1) {
				sb.append("0");
			}
			sb.append(tmp);
		}
		return sb.toString();
	}

	/**
	 * 从指定字符串还原16进制的byte数组
	 * 
	 * @param hexStr
	 *            原始字符串
	 * @return byte[]
	 */
	public static byte[] parseHexStr2Byte(String hexStr) {
		// An empty string gives null and a null string throws. With odd length the last character
		// is ignored, and "1F" gives 1*16+15=31.
		if (hexStr.length() <= 0) {
			return null;
		}
		byte[] result = new byte[hexStr.length() / 2];
		for (int i = 0; i < hexStr.length() / 2; i++) {
			int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);
			int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2),
					16);
			result[i] = (byte) (high * 16 + low);
		}
		return result;
	}

	/**
	 * 加密密码
	 * 
	 * @param synValue
	 * @param plnp
	 * @return
	 */
	public static String encryptPass(String synValue, String plnp) {
		// Layout is random filler, synValue, the Base64 of plnp in the platform charset, synValue,
		// and more filler. Flag 2 (NO_WRAP) keeps line breaks out. For example synValue "#" and
		// plnp "ab" could give "x3#YWI=#k9".
		return random(synValue, false) + Base64.encodeToString(plnp.getBytes(), 2)
				+ random(synValue, true);
	}

	private static String random(String synValue, boolean first) {
		if (TextUtils.isEmpty(synValue)) {
			// An empty string throws here as well, even though it is not null.
			throw new NullPointerException("pre string can't null");
		}
		StringBuffer buffer = new StringBuffer();
		Random random = new Random();
		if (first) {
			buffer.append(synValue);
		}
		// The filler length is 0 to 63, so one side may have no filler at all.
		int mLength = random.nextInt(MULTIPART_CHARS.length);
		for (int i = 0; i < mLength; i++) {
			buffer.append(MULTIPART_CHARS[random
					.nextInt(MULTIPART_CHARS.length)]);
		}
		// Prefix calls put synValue after the filler and suffix calls put it before. This way
		// synValue sits right next to the Base64 part on both sides.
		if (!first) {
			buffer.append(synValue);
		}
		return buffer.toString();
	}

}
