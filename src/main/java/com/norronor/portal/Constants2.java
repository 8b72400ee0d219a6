/*
 * Holds shared integer constants; only zero and one are defined.
 */
package com.norronor.portal;

/**
 * 定义一些常量。
 */
public class Constants2 {

	// -------------------------------- 定义一些常用整值 --------------------------------
	public static final int VALUE_ZERO = 0;			// 整值0
	public static final int VALUE_ONE = 1;			// 整值1
}
