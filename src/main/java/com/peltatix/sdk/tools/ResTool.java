/*
 * Looks resources up by name and type in the app's own package; getIdentifier returns 0 when
 * nothing matches.
 */
package com.peltatix.sdk.tools;

import android.content.Context;

/**
 * 按名字查找资源id（SDK的布局和控件不在R里，只能按名字取）
 */
public class ResTool {

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getResId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
