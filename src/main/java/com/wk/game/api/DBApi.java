/*
 * Persists SDK session and configuration values through SharedPreferencesUtil, as one shared
 * instance with a read and a save method per key. Keys are split among three store names passed as
 * the first string argument: "SDK_PATH" for the token, versions, expiry and most URLs, "URL" for
 * the login, logout, exit, pay and game hall URLs, and "STATUS" for the float menu JSON. Each read
 * uses the same store and key strings as its matching save, so changing one string on only one
 * side breaks the pair. The expiry helpers combine these reads, and clearSpOverDue checks
 * isExpireEmpty and isExpireVaild before blanking the stored token.
 */
package com.wk.game.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.wk.game.bean.FloatMenuConfig;
import com.wk.game.util.SharedPreferencesUtil;

public class DBApi
{
  /**
   * Created on the first getInstance call and reused afterwards; the class holds no other state,
   * so all data lives in the preference stores.
   */
  private static DBApi api;

  private DBApi()
  {
  }

  public static DBApi getInstance()
  {
    if (api == null)
      api = new DBApi();
    return api;
  }

  /**
   * Clears the token only when an expiry has been stored and has already passed. The empty check
   * must come first, because a stored 0 would otherwise count as passed: any current time is
   * greater than 0 ms.
   */
  public void clearSpOverDue(Context context)
  {
    if (!isExpireEmpty(context) && isExpireVaild(context))
      clearTokenAndUid(context);
  }

  /**
   * Writes an empty string under TOKEN in SDK_PATH; no other key, including the app id, is
   * changed.
   */
  public void clearTokenAndUid(Context context)
  {
    saveToken(context, "");
  }

  public boolean isExpireEmpty(Context context)
  {
    // An expiry counts as absent only when the stored long equals 0.
    return isValueEmpty(readExPires(context));
  }

  // the stored expiry is in seconds
  public boolean isExpireVaild(Context context)
  {
    // Returns true once the expiry has passed: the stored seconds are scaled to milliseconds to
    // compare with currentTimeMillis. For example, a stored 100 becomes 100000 ms, so any clock
    // past 100000 ms gives true.
    return System.currentTimeMillis() > 1000L * readExPires(context);
  }

  public boolean isUrlEmpty(Context context)
  {
    // True if any one of the login, exit or game hall URLs is missing; the pay and logout URLs are
    // not checked.
    return (isValueEmpty(readLoginUrl(context))) || (isValueEmpty(readExitUrl(context))) || (isValueEmpty(readGameHallUrl(context)));
  }

  public boolean isValueEmpty(long value)
  {
    // Zero is the only long treated as empty.
    return value == 0L;
  }

  public boolean isValueEmpty(String value)
  {
    // Treats null, "" and the literal four-letter text "null" as empty, so a value saved as the
    // word null counts as missing.
    return (TextUtils.isEmpty(value)) || (value.equals("null"));
  }

  public String readAppId(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "SDK_PATH", "app_id");
  }

  public String readAppVersion(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "SDK_PATH", "APPVERSION");
  }

  public String readCookes(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "SDK_PATH", "COOKES");
  }

  public int readDisplayStatus(Context context)
  {
    return SharedPreferencesUtil.getInstance().getInt(context, "SDK_PATH", "displayStatus");
  }

  public String readDownloadUrl(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "SDK_PATH", "DOWNLOAD_URL");
  }

  public long readExPires(Context context)
  {
    // Reads the expiry written by saveExPires, in seconds; isExpireVaild multiplies it by 1000
    // before comparing.
    return SharedPreferencesUtil.getInstance().getLong(context, "SDK_PATH", "EXPIRES");
  }

  public String readExitUrl(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "URL", "EXIT_URL");
  }

  public FloatMenuConfig readFloatMenuInfo(Context context)
  {
    String json = SharedPreferencesUtil.getInstance().getString(context, "STATUS", "FLOAT_MENU_INFO");
    // Returns null when the stored text is null or empty. Otherwise the text must be JSON that
    // Gson can map onto FloatMenuConfig, and malformed text makes fromJson throw
    // JsonSyntaxException.
    return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, FloatMenuConfig.class);
  }

  public int readForce(Context context)
  {
    return SharedPreferencesUtil.getInstance().getInt(context, "SDK_PATH", "FORCE");
  }

  public String readGameHallUrl(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "URL", "GAMEHALL_URL");
  }

  public String readGameHallVersion(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "SDK_PATH", "GAMEHALL_VERSION");
  }

  public String readHtmlVersion(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "SDK_PATH", "UPDATE_HTML_VERSION");
  }

  public String readInitUrl(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "SDK_PATH", "INIT_URL");
  }

  public String readLoginUrl(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "URL", "LOGIN_URL");
  }

  public String readLoginoutUrl(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "URL", "LOGINOUT_URL");
  }

  public String readMenuUrl(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "SDK_PATH", "MENU_URL");
  }

  public int readNoticeStatus(Context context)
  {
    return SharedPreferencesUtil.getInstance().getInt(context, "SDK_PATH", "NoticeStatus");
  }

  public String readNoticeUrl(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "SDK_PATH", "NoticeUrl");
  }

  public String readPayUrl(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "URL", "PAY_URL");
  }

  public String readReportDataUrl(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "SDK_PATH", "ReportDataUrl");
  }

  public String readToken(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "SDK_PATH", "TOKEN");
  }

  public String readUrlParam(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "SDK_PATH", "URLPARAM");
  }

  public String readVersion(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "SDK_PATH", "UPDATE_VERSION");
  }

  public String readZipDownloadUrl(Context context)
  {
    return SharedPreferencesUtil.getInstance().getString(context, "SDK_PATH", "DOWNLOAD_ZIP_URL");
  }

  public void saveAppId(Context context, String value)
  {
    // The key app_id is lowercase, unlike most other keys; reads and writes only find each other
    // when the spelling matches exactly, as with COOKES below.
    SharedPreferencesUtil.getInstance().putString(context, "SDK_PATH", "app_id", value);
  }

  public void saveAppVersion(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "SDK_PATH", "APPVERSION", value);
  }

  public void saveCookes(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "SDK_PATH", "COOKES", value);
  }

  public void saveDisplayStatus(Context context, int value)
  {
    SharedPreferencesUtil.getInstance().putInt(context, "SDK_PATH", "displayStatus", value);
  }

  public void saveDownloadUrl(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "SDK_PATH", "DOWNLOAD_URL", value);
  }

  public void saveExPires(Context context, long value)
  {
    // Expects seconds, not milliseconds. A millisecond value would be multiplied by 1000 again in
    // isExpireVaild, so the token would not be treated as expired until far later.
    SharedPreferencesUtil.getInstance().putLong(context, "SDK_PATH", "EXPIRES", value);
  }

  public void saveExitUrl(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "URL", "EXIT_URL", value);
  }

  public void saveFloatMenuInfo(Context context, String value)
  {
    // Stores raw text that readFloatMenuInfo later parses as FloatMenuConfig JSON; saving an empty
    // string makes that read return null.
    SharedPreferencesUtil.getInstance().putString(context, "STATUS", "FLOAT_MENU_INFO", value);
  }

  public void saveForce(Context context, int value)
  {
    SharedPreferencesUtil.getInstance().putInt(context, "SDK_PATH", "FORCE", value);
  }

  public void saveGameHallUrl(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "URL", "GAMEHALL_URL", value);
  }

  public void saveGameHallVersion(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "SDK_PATH", "GAMEHALL_VERSION", value);
  }

  public void saveHtmlVersion(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "SDK_PATH", "UPDATE_HTML_VERSION", value);
  }

  public void saveInitUrl(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "SDK_PATH", "INIT_URL", value);
  }

  public void saveLoginUrl(Context context, String value)
  {
    // Login, logout, exit, pay and game hall URLs go into the "URL" store rather than "SDK_PATH";
    // isUrlEmpty checks three of them.
    SharedPreferencesUtil.getInstance().putString(context, "URL", "LOGIN_URL", value);
  }

  public void saveLoginoutUrl(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "URL", "LOGINOUT_URL", value);
  }

  public void saveMenuUrl(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "SDK_PATH", "MENU_URL", value);
  }

  public void saveNoticeStatus(Context context, int value)
  {
    SharedPreferencesUtil.getInstance().putInt(context, "SDK_PATH", "NoticeStatus", value);
  }

  public void saveNoticeUrl(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "SDK_PATH", "NoticeUrl", value);
  }

  public void savePayUrl(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "URL", "PAY_URL", value);
  }

  public void saveReportDataUrl(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "SDK_PATH", "ReportDataUrl", value);
  }

  public void saveToken(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "SDK_PATH", "TOKEN", value);
  }

  public void saveUrlParam(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "SDK_PATH", "URLPARAM", value);
  }

  public void saveVersion(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "SDK_PATH", "UPDATE_VERSION", value);
  }

  public void saveZipDownloadUrl(Context context, String value)
  {
    SharedPreferencesUtil.getInstance().putString(context, "SDK_PATH", "DOWNLOAD_ZIP_URL", value);
  }
}
