package com.lanrelor.shaoxing.activity.adapter;

/**
 * 文件名：MultiTypeViewTypeListener
 * 功能：多条目条目类型获取。
 * 描述：用于{@link MultiTypeFactoryAdapter}中子条目view的获取标识。
 */
public interface MultiTypeViewTypeListener {
	/**
	 * 返回多条目类型，
	 * 必须注意多条目在返回标识(int)时，必须处理好标识值的注册问题，保证其唯一性。
	 * @return 类型标识。
	 */
	public int getType();
}
