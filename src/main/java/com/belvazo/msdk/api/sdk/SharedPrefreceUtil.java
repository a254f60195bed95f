/*
 * Stores level-up timestamps per role in a private SharedPreferences file keyed by role name. A
 * role with no stored entry reads back as -1.
 */
package com.belvazo.msdk.api.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefreceUtil {

	private static final String SQ_QINGSHAN_PREFRE = "sq_qingshan_prefre";

	public static void setRoleLevelUpTime(Context context, String roleName,
			long roleLevelUpTime){
		SharedPreferences prefs = context.getSharedPreferences(SQ_QINGSHAN_PREFRE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong(roleName,roleLevelUpTime);
		// commit writes synchronously, so a read that follows sees the new value.
		edit.commit();
	}
	public static long getRoleLevelUpTime(Context context, String roleName){
		SharedPreferences prefs = context.getSharedPreferences(SQ_QINGSHAN_PREFRE, Context.MODE_PRIVATE);
		return prefs.getLong(roleName, -1);
	}
}
