/*
 * Keeps one process-wide set of update settings. The app name and icon id are read from the
 * package's application info on first access and can be overridden through the setters.
 */
package com.pelvofen.updata.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * <p> 名称 UpdataConfig.java</p>
 * <p> 描述 更新服务的配置: 应用名称、通知图标和安装包的保存目录(相对外部存储)</p>
 */
public class UpdataConfig {

	private static final String STORE_DIR = "sxpt/update";

	private static UpdataConfig instance;

	private String appname;
	private int appico;

	private UpdataConfig() {
	}

	/**
	 * 第一次取得时从应用信息读取名称和图标
	 */
	public static synchronized UpdataConfig getInstance(Context context) {
		// If reading fails, the instance is still kept with a null name and a zero icon. Later
		// calls don't retry, but update can be called directly.
		if (instance == null) {
			instance = new UpdataConfig();
			try {
				instance.update(context);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	/**
	 * 名称和图标取应用的 label 和 icon
	 */
	public void update(Context context) throws PackageManager.NameNotFoundException {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
		appname = pm.getApplicationLabel(info).toString();
		appico = info.icon;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public int getAppico() {
		return appico;
	}

	public void setAppico(int appico) {
		this.appico = appico;
	}

	public String getStoreDir() {
		return STORE_DIR;
	}
}
