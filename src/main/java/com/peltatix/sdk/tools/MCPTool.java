package com.peltatix.sdk.tools;

import android.content.Context;
import android.text.TextUtils;

import java.util.zip.ZipFile;

/**
 * 多渠道打包：渠道号写在APK文件的注释里，读不到时用默认值
 */
public class MCPTool {

	/**
	 * password: the packaging tool's password for an encrypted comment; this build's packages
	 * carry the channel as plain text, so it is not applied.
	 */
	public static String getChannelId(Context context, String password, String defValue) {
		String comment = null;
		try {
			ZipFile apk = new ZipFile(context.getPackageCodePath());
			try {
				comment = apk.getComment();
			} finally {
				apk.close();
			}
		} catch (Exception e) {
			// 读不到APK时用默认值
		}
		return TextUtils.isEmpty(comment) ? defValue : comment.trim();
	}
}
