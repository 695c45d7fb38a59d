/*
 * Wraps a failure from the update download in one exception type that records a byte category and,
 * for HTTP status failures, the status code. Callers cannot use the constructor directly, so they
 * build instances through the static factories. Those factories pick the category from the cause's
 * runtime class. makeToast then turns the category into a short localized toast message.
 */
package com.pelvofen.updata.manager.exception;

import android.content.Context;
import android.widget.Toast;

import com.pelvofen.tools.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.http.HttpException;

/**
 * <p> 名称 UpdataHttpException.java</p>
 * <p> 描述 HTTP的异常处理,关键的</p>
 */
public class UpdataHttpException extends Exception {

	/** 网络异常 */
	public static final byte TYPE_NETWORK = 1;
	/** Socket异常*/
	public static final byte TYPE_SOCKET = 2;
	/** HTTP状态码异常*/
	public static final byte TYPE_HTTP_CODE = 3;
	/** 客户端的异常*/
	public static final byte TYPE_HTTP_ERROR = 4;
	/** IO异常*/
	public static final byte TYPE_IO = 6;
	/** 运行异常*/
	public static final byte TYPE_RUN = 7;

	private static final long serialVersionUID = 8826257579600226363L;

	/** 异常类型*/
	private byte type;
	/** 异常类型code*/
	private int code;

	/**
	 * 构造异常
	 * 
	 * @param type
	 * @param code
	 * @param excepiton
	 */
	private UpdataHttpException(byte type, int code, Exception excepiton) {
		// The cause may be null, as it is from http(int), so getCause() gives nothing useful for
		// status-code failures.
		super(excepiton);
		this.type = type;
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}

	/**
	 * The byte is widened to int here, and makeToast switches on this value against the byte
	 * constants.
	 */
	public int getType() {
		return this.type;
	}

	/**
	 * 异常的处理
	 */
	public void makeToast(Context context) {
		// The factories only ever store one of the six constants, so each instance matches exactly
		// one case below.
		switch (this.getType()) {
		case TYPE_HTTP_CODE:
			Toast.makeText(context, R.string.http_status_code_error,
					Toast.LENGTH_SHORT).show();
			break;
		case TYPE_RUN:
			// 运行异常信息：
			Toast.makeText(context, R.string.app_run_code_error,
					Toast.LENGTH_SHORT).show();
			break;
		case TYPE_HTTP_ERROR:
			// 客户端的异常信息：
			Toast.makeText(context, R.string.http_exception_error,
					Toast.LENGTH_SHORT).show();
			break;
		// Socket failures show the same message as general client errors.
		case TYPE_SOCKET:
			Toast.makeText(context, R.string.http_exception_error,
					Toast.LENGTH_SHORT).show();
			break;
		case TYPE_NETWORK:
			// 网络未连接：
			Toast.makeText(context, R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
			break;
		case TYPE_IO:
			// 读取异常：
			Toast.makeText(context, R.string.io_exception_error,
					Toast.LENGTH_SHORT).show();
			break;
		}
	}

	/*********** 处理HTTP异常 *************/
	public static UpdataHttpException http(int code) {
		// code holds the HTTP status, for example 404. All other factories store 0.
		return new UpdataHttpException(TYPE_HTTP_CODE, code, null);
	}

	public static UpdataHttpException http(Exception e) {
		return new UpdataHttpException(TYPE_HTTP_ERROR, 0, e);
	}

	/************* 处理Socket异常 ************/
	public static UpdataHttpException socket(Exception e) {
		return new UpdataHttpException(TYPE_SOCKET, 0, e);
	}

	/************* 处理IO异常 ************/
	public static UpdataHttpException io(Exception excepiton) {
		// IO异常 ，URL对应的为无法连接，或者拒绝的错误：
		if (excepiton instanceof UnknownHostException
				|| excepiton instanceof ConnectException) {
			// UnknownHostException and ConnectException are both IOExceptions. They must be tested
			// before the IOException branch, or they would be reported as TYPE_IO.
			return new UpdataHttpException(TYPE_NETWORK, 0, excepiton);
		} else if (excepiton instanceof IOException) {
			return new UpdataHttpException(TYPE_IO, 0, excepiton);
		}
		// Any cause that is not an IOException falls through to TYPE_RUN.
		return run(excepiton);
	}

	// 处理网络异常：
	public static UpdataHttpException network(Exception excepiton) {
		// 网络状态指的是您的URI 或者IP地址被拒绝等。
		if (excepiton instanceof UnknownHostException
				|| excepiton instanceof ConnectException) {
			// ConnectException is a SocketException, so this test has to come before the
			// SocketException branch to give TYPE_NETWORK.
			return new UpdataHttpException(TYPE_NETWORK, 0, excepiton);
		} else if (excepiton instanceof HttpException) {
			return http(excepiton);
		} else if (excepiton instanceof SocketException) {
			return socket(excepiton);
		} else {
			// Any remaining exception, like an HttpException, ends up as TYPE_HTTP_ERROR.
			return http(excepiton);
		}
	}

	/************* 处理运行异常 ************/
	public static UpdataHttpException run(Exception excepiton) {
		return new UpdataHttpException(TYPE_RUN, 0, excepiton);
	}

}
