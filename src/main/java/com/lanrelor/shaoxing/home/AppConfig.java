/*
 * Keeps app-wide constants and a single settings store that lives in a properties file named
 * "config" inside the app's private "config" directory. getInstance builds the one instance from
 * the application context and loads the cached user name. Each read loads the whole file again,
 * and each write reads it, changes it in memory and writes the whole file back. The encrypted get
 * and store methods use the cached user name as the key, so it has to be loaded or set before they
 * are called.
 */
package com.lanrelor.shaoxing.home;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.lanrelor.shaoxing.utils.AesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

public final class AppConfig {
	/**
	 * Static and not final, so debug() can switch it on or off while the app runs.
	 */
	public static boolean DEBUG = false;
	private static final String APP_CONFIG = "config";
	public static final String APP_NAME = "sxpt";

	/**
	 * Becomes "/sxpt". AppContext appends it to the external or internal storage root.
	 */
	public static final String ROOT = File.separator + APP_NAME;
	// 图片路径
	public static final String BITMAP_CACHE_LOCATION = "/image";
	/**
	 * Worked out once, when the class loads, from the external storage root plus "/sxpt". Each
	 * directory below adds one segment, so RECODE_DIR is <external root>/sxpt/record.
	 */
	public static String EXTERNAL_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + APP_NAME;
	public static String RECODE_DIR = EXTERNAL_DIR + File.separator + "record";
	public static String UPDATE_DIR = EXTERNAL_DIR + File.separator + "update";
	public static String PHOTO_DIR = EXTERNAL_DIR + File.separator + "photo";
	public static String IMAGE_DIR = EXTERNAL_DIR + File.separator + "image";
	public static String CACHE_DIR = EXTERNAL_DIR + File.separator + "cache";

	public static final String MEDIA_LOCATION = "/record";
	/**
	 * The constants from here on are key names in the properties file.
	 */
	public static final String STATUS = "status";
	public static final String LOGIN_STATUS = "login_status";
	public static final String IS_ADVISORS = "is_advisors";

	public static final String ROLE = "role";
	public static final String USER_NAME = "user_name";
	public static final String PHONE = "phone";
	public static final String PASS_WORD = "pass_word";
	public static final String RE_PASS = "re_pass";
	public static final String REAL_NAME = "real_name";
	public static final String LOGIN_NAME = "login_name";
	public static final String SEX = "sex";
	public static final String ID_CARD = "id_card";
	public static final String PHOTO = "photo";
	public static final String SKILL = "skill";
	public static final String PATIENT_PHOTO = "patient_photo";
	public static final String IS_LEADER = "is_leader";
	public static final String POSITION = "position";
	public static final String CHRONIC_ONLINE = "chronic_online";
	public static final String QUESTION_ONLINE = "question_online";

	public static final String CHRONIC_NAME = "chronic_name";
	public static final String HOSPITAL_ID = "hospital_id";
	public static final String HOSPITAL_NAME = "hospital_name";
	public static final String DEPARTMENT_ID = "department_id";
	public static final String DEPARTMENT = "department";
	public static final String DOCTOR_NO = "doctor_no";
	public static final String LOGIN_ID = "login_id";
	public static final String IS_SOUND = "is_sound";
	public static final String IS_VIBRATE = "is_vibrate";
	public static final String IS_PUSH = "is_push";
	public static final String IS_DISTURB = "is_disturb";
	public static final String IS_CHANGE_POISITION = "is_change_position";
	public static final String FLAG = "flag";
	public static final String AUTO = "auto";
	public static final String PHOTO_STATUS = "photo_status";
	public static final String SESSION_ID = "session_id";

	public static final long EXIT_TIME = 3000;

	public static final String ABOUT_URL = "http://platform.example/sxpt/aboutUs.htm?action=doctor";
	public static final String SYSTEM_QUESTIONS_URL = "http://health.example/hzptDisclaimer.htm?action=commonProblem";
	public static final String SERVICE_URL = "http://platform.example/sxpt/sxptDisclaimer.htm?action=doctor";
	public static final String HOME_ONLINE = "http://teaching.example/wap/distanceTeaching/main.htm";

	public static void debug(boolean debug) {
		DEBUG = debug;

	}

	private String user_name;
	private Context mContext;
	private static AppConfig appConfig;

	private AppConfig(Context context) {
		mContext = context;
	}

	/**
	 * A null context throws at once. Only the application context is stored, so the single
	 * instance never holds on to an activity. Every call, not just the first, tries to load the
	 * user name.
	 */
	public static AppConfig getInstance(Context context) {
		if (context == null)
			throw new NullPointerException(
					"AppConfig#getInstance context can't null");
		Context mContext = context.getApplicationContext();
		if (appConfig == null)
			appConfig = new AppConfig(mContext);
		appConfig.initName();
		return appConfig;
	}

	/**
	 * Reads the user name from the file only while the cached value is null. After it has a value,
	 * later changes to the file are not seen until setUserName or clean is called.
	 */
	public final void initName() {
		if (user_name == null) {
			user_name = get(USER_NAME);
		}
	}

	/**
	 * Updates the cached name and the stored name together, so later encrypt and decrypt calls use
	 * the new key.
	 */
	public final void setUserName(String user_name) {
		this.user_name = user_name;
		set(USER_NAME, user_name);
	}

	public final String getUserName() {
		initName();
		return user_name;
	}

	/**
	 * Returns null when the key is missing or decoding fails. Otherwise it decrypts the stored
	 * text with the cached user name.
	 */
	public final String getDecrypt(String key) {
		String value = get(key);
		try {
			if (value != null)
				value = AesUtils.decrypt(user_name, value);
		} catch (UnsupportedEncodingException e) {
			value = null;
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * A null or empty value is skipped without notice, so the old stored value stays. Returns this
	 * so calls can be chained.
	 */
	public final AppConfig storeEncrypt(String key, String value) {
		if (!TextUtils.isEmpty(value))
			set(key, AesUtils.encryptPass(user_name, value));
		return this;
	}

	public final String get(String key) {
		Properties props = get();
		return (props != null) ? props.getProperty(key) : null;
	}

	/**
	 * Any failure, such as the file not existing on first run, gives an empty Properties and not
	 * null. Errors while closing are also swallowed.
	 */
	public final Properties get() {
		FileInputStream fis = null;
		Properties props = new Properties();
		try {
			File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
			fis = new FileInputStream(dirConf.getPath() + File.separator
					+ APP_CONFIG);
			props.load(fis);
		} catch (Exception e) {
		} finally {
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		return props;
	}

	/**
	 * Writes over the whole file. A write failure is only printed, so the caller never learns of
	 * it.
	 */
	private void setProps(Properties p) {
		FileOutputStream fos = null;
		try {
			File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
			File conf = new File(dirConf, APP_CONFIG);
			fos = new FileOutputStream(conf);
			p.store(fos, null);
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Merges into what is already stored, so keys not in ps are kept and keys in ps replace the
	 * old values.
	 */
	public final void set(Properties ps) {
		Properties props = get();
		props.putAll(ps);
		setProps(props);
	}

	/**
	 * Properties is a Hashtable, so a null value throws NullPointerException here.
	 */
	public final void set(String key, String value) {
		Properties props = get();
		props.setProperty(key, value);
		setProps(props);
	}

	/**
	 * Takes any number of keys. Keys that are not present are ignored, and all removals are saved
	 * in one write.
	 */
	public final void remove(String... key) {
		Properties props = get();
		for (String k : key)
			props.remove(k);
		setProps(props);
	}

	/**
	 * Drops the single instance, so the next getInstance builds a new one and reads the user name
	 * again.
	 */
	public final void clean() {
		appConfig = null;
	}
}
