package com.pelvofen.updata.manager;

/**
 * <p> 名称 UpdataConstants.java</p>
 * <p> 描述 更新模块的常量</p>
 */
public final class UpdataConstants {

	/** 输出更新和下载的日志 */
	public static boolean DEBUG = false;

	/**
	 * Holds only static members; the private constructor keeps it from being instantiated.
	 */
	private UpdataConstants() {
	}
}
