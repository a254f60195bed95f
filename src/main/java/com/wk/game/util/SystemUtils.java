/*
 * Gathers app, device and network details: values from the package manager and manifest meta-data,
 * telephony and Wi-Fi identifiers, display metrics, running tasks and services, plus stored values
 * read through DBApi and a version file in the files directory. The telephony getters share one
 * pattern: on Android M and later they query only when READ_PHONE_STATE is granted, and they turn
 * null into "". getActiveNetworkType and isNetWorking share the "NO NETWORK" string as their
 * no-connection marker. The installed-app checks all go through checkApkInstalled.
 */
package com.wk.game.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.wk.game.api.DBApi;

import java.util.List;

/**
 * 系统信息相关方法
 */
public class SystemUtils {

    protected static final double LEAST_CAPACITY = 1f;

    /**
     * description：判断是否安装了对应的apk
     *
     * @param pkgName 包名
     */
    private static boolean checkApkInstalled(final Context con, final String pkgName) {

        if (pkgName != null && "".equals(pkgName)) {
        }

        // Any ApplicationInfo returned means installed, and NameNotFoundException means not. The
        // GET_UNINSTALLED_PACKAGES flag also finds packages that were uninstalled with their data
        // kept.
        try {
            final ApplicationInfo appInfo = con.getPackageManager().getApplicationInfo(pkgName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            if (appInfo != null) {
                return true;
            } else {
                return false;
            }
        } catch (final PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * app_id
     */
    public static String getAPPId(Context context) {
        // Falls back to "0" when DBApi has no stored id.
        String appId = DBApi.getInstance().readAppId(context);
        return appId == null ? "0" : appId;
    }

    /**
     * description: 获取当前网络状态，以字符串的形式存在，包含如下类型信息：2.75G , 3G ,3.5G, 2G, WIFI
     */
    public static String getActiveNetworkType(Context context) {
        // isNetWorking compares against this exact string, so changing it here means changing it
        // there too.
        String typeStr = "NO NETWORK";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return typeStr; // NO_NETWORK
        }
        // When there is no active network, or no ConnectivityManager, the marker is returned
        // before any type is examined.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            return typeStr; // NO_NETWORK
        }
        int nType = networkInfo.getType();
        int nSubType = networkInfo.getSubtype();
        // Mobile connections and every type other than Wi-Fi are labelled from the subtype. An
        // unmatched subtype gives "", which isNetWorking still counts as connected.
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            typeStr = judgeNetworkType(nSubType);
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            typeStr = "WIFI";
        } else {
            typeStr = judgeNetworkType(nSubType);
        }
        return typeStr;
    }

    /**
     * 获取AndroidId。
     */
    public static final String getAndroidId(final Context context) {
        // Reads the ANDROID_ID key through the content resolver.
        return Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取应用信息，ApplicationInfo（包含android：icon，android：label属性。 ）
     *
     * @return ApplicationInfo信息，没有则返回空值。
     */
    public static final ApplicationInfo getAppInfo(final Context context) {
        // Returns null when the package lookup throws; the stack trace is printed.
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return applicationInfo;
    }

    /**
     * app_version
     */
    public static String getAppVersion(Context context) {
        // Comes from DBApi storage rather than the manifest; getVersionName reads the manifest
        // value instead.
        return DBApi.getInstance().readAppVersion(context);
    }

    /**
     * 获得渠道号
     */
    public static String getChannelCode(Context context) {
        // Reads the manifest meta-data key WKCID as a string, giving "0" when the key is missing
        // or the lookup fails.
        String WKCID = getMetaData(context, "WKCID");
        return WKCID == null ? "0" : WKCID;
    }

    /**
     * 获取手机的deviceId
     *
     * @return 手机deviceId or &quot;&quot;.
     */
    public static final String getDeviceId(final Context context) {
        String deviceId = "";
        // From M on, READ_PHONE_STATE is a runtime permission. Without the grant no query is made
        // and "" is returned; older versions query directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                deviceId = ((TelephonyManager) context.getSystemService(
                        Context.TELEPHONY_SERVICE))
                        .getDeviceId();
            }
        } else {
            deviceId = ((TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE))
                    .getDeviceId();
        }
        // A null id from the platform is normalized to "" for callers.
        if (deviceId == null) {
            deviceId = "";
        }
        return deviceId;
    }

    /**
     * 获取wifi状态下手机mac地址
     *
     * @return 手机mac地址.
     */
    public static final String getDeviceMac(final Context context) {
        // Returns the MAC as WifiInfo reports it, without the null-to-empty step used by the
        // telephony getters.
        final WifiInfo wifiInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        return wifiInfo.getMacAddress();
    }

    /**
     * 获得设备硬件名称,如htc-t7272
     *
     * @return 设备硬件名称.
     */
    public static final String getDeviceName(final Context context) {
        // Ignores context; the model name comes from Build.
        return android.os.Build.MODEL;
    }

    public static String getHtml5Version(Context context) {
        // version.txt sits in the same files directory that WebUrlUtils loads index.html from.
        String path = DirUtils.FilesDir.getFilesDirPath(context) + "/version.txt";
        return FileUtils.readFile(path);
    }

    /**
     * 获取手机卡的imsi
     *
     * @return imsi.
     */
    public static final String getImsi(final Context context) {
        // Uses the same permission check and null handling as getDeviceId, here for the subscriber
        // id.
        String subscribeId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                subscribeId = ((TelephonyManager) context.getSystemService(
                        Context.TELEPHONY_SERVICE))
                        .getSubscriberId();
            }
        } else {
            subscribeId = ((TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE))
                    .getSubscriberId();
        }
        if (subscribeId == null) {
            subscribeId = "";
        }
        return subscribeId;
    }

    private static String getMetaData(Context context, String key) {
        try {
            PackageManager manager = context.getPackageManager();
            ApplicationInfo app = manager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // When the manifest declares no meta-data, metaData is null; the resulting
            // NullPointerException lands in the broad catch, so null is returned.
            Object value = app.metaData.get(key);
            // Non-string values are converted to strings; for example, an integer 123 becomes
            // "123".
            if (value != null) {
                return value.toString();
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取MetaData
     *
     * @return metaData中obj对应的值.
     */
    public static Object getMetadata(Context context, String obj) {
        try {
            ApplicationInfo applicationInfo = null;
            applicationInfo = context
                    .getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);

            // Unlike getMetaData, this returns the raw value, so the same integer entry comes back
            // as an Integer. Missing meta-data or a missing key gives null.
            if (applicationInfo != null && applicationInfo.metaData != null) {

                return applicationInfo.metaData.get(obj);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return null;
    }

    /**
     * 获取运营商信息
     *
     * @return 运营商信息.
     */
    public static final String getPhoneCarrier(final Context context) {
        // The carrier name follows the same permission and null rules as getDeviceId.
        String carrier = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                carrier = ((TelephonyManager) context.getSystemService(
                        Context.TELEPHONY_SERVICE))
                        .getSimOperatorName();
            }
        } else {
            carrier = ((TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE))
                    .getSimOperatorName();
        }
        if (carrier == null) {
            carrier = "";
        }
        return carrier;
    }

    /**
     * 获取包信息
     *
     * @return PackageInfo信息
     */
    public static final PackageInfo getPkgInfo(final Context context) {
        // Returns null when the lookup fails.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo;
    }

    /**
     * 获取屏幕分辨率
     *
     * @return 屏幕分辨率
     */
    public static DisplayMetrics getResolution(final Context context) {
        final DisplayMetrics dm = new DisplayMetrics();
        final WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Fills dm with the metrics of the default display.
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 返回当前的sdk版本
     *
     * @return sdk版本
     */
    public static String getSdkVersion() {
        // Returns a fixed string that depends on neither the app nor the device.
        return "1.3.5";
    }

    /**
     * 获取系统名称。
     **/
    public static final String getSystemName() {
        return "Android";
    }

    /**
     * 获取系统sdk版本
     **/
    public static final int getSystemVersion() {
        // Returns Build.VERSION.SDK_INT, for example 23 on M.
        int version = 0;
        try {
            version = Integer.valueOf(Build.VERSION.SDK_INT);
        } catch (NumberFormatException e) {

        }
        return version;
    }

    /**
     * 获取手机号码
     *
     * @return phone_num
     */
    public static final String getTelNum(final Context context) {
        String phone_num = "";
        try {
            // There is no version check here. Any failure, such as a SecurityException when the
            // permission is missing, is swallowed and "" is returned.
            phone_num = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                    .getLine1Number();

        } catch (final Exception e) {

        }
        if (phone_num == null) {
            phone_num = "";
        }
        return phone_num;
    }

    /**
     * 获取唯一ID
     **/
    public static final String getUniqueID(final Context context) {
        String uid = "";
        String imei = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The MAC and ANDROID_ID are read up front, whichever branch is taken later.
        String mac = wifi.getConnectionInfo().getMacAddress();
        final String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imei = ((TelephonyManager) context.getSystemService(
                        Context.TELEPHONY_SERVICE))
                        .getDeviceId();
            }
        } else {
            imei = tm.getDeviceId();
        }
        // Priority is device id, then MAC (only below M), then ANDROID_ID. For example, on M
        // without READ_PHONE_STATE, imei stays "", the MAC is skipped and ANDROID_ID is returned.
        if (!TextUtils.isEmpty(imei)) {
            uid = imei;
        } else if (!TextUtils.isEmpty(mac) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            uid = mac;
        } else {
            uid = androidId;
        }
        return uid;
    }

    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // versionName is null if the manifest sets none; a failed lookup leaves "".
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * description：手机是否安装了支付宝客户端
     */
    public static boolean hasAlipay(final Context context) {
        // Each of these installed-app checks passes a fixed package name to checkApkInstalled.
        return checkApkInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * description：手机是否安装了QQ客户端
     */
    public static boolean hasQQ(final Context context) {
        return checkApkInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * 是否已经添加短信息读取权限
     */
    public static boolean hasReadSmsPermission(Context context) {

        try {
            String packagename = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo packinfo;
            packinfo = pm.getPackageInfo(packagename, PackageManager.GET_PERMISSIONS);
            // Looks only at permissions requested in the manifest, not at whether they were
            // granted at runtime.
            String[] permissions = packinfo.requestedPermissions;
            for (int k = 0; k < permissions.length; k++) {
                if ("android.permission.READ_SMS".equals(permissions[k])) {
                    Logger.logVerbose("SDK has the permission: " + "android.permission.READ_SMS");
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * description：手机是否安装了TIM客户端
     */
    public static boolean hasTIM(final Context context) {
        return checkApkInstalled(context, "com.tencent.tim");
    }

    /**
     * description：手机是否安装了微信客户端
     */
    public static boolean hasWeixin(final Context context) {
        return checkApkInstalled(context, "com.tencent.mm");
    }

    /**
     * description: 判断程序是否在运行的任务中
     */
    public static boolean isAppWork(Context context, String str) {
        boolean ishave = false;
        android.app.ActivityManager am = (android.app.ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 100 tasks and matches either the top activity's or the base activity's
        // package.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : taskList) {

            if (info.topActivity.getPackageName().equals(str)
                    || info.baseActivity.getPackageName().equals(str)) {
                ishave = true;
                break;
            }
        }
        return ishave;
    }

    /**
     * description: 检测当前是否有联网
     */
    public static boolean isNetWorking(Context context) {
        String typeStr = getActiveNetworkType(context);
        if (!"NO NETWORK".equals(typeStr))
            return true;
        return false;
    }

    /**
     * description:判断服务相关类是否在工作
     */
    public static boolean isServiceWork(Context context, String mClassName) {
        boolean isWork = false;
        android.app.ActivityManager myManager = (android.app.ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(100);
        // An empty list returns false at once.
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            // Matches the class name exactly; the loop keeps going after a hit, but the result
            // stays true.
            if (runningService.get(i).service.getClassName().toString().equals(mClassName)) {
                isWork = true;
            }
        }
        return isWork;
    }

    /**
     * description:判断当前的网络的状态，即当前是属于什么网络
     * @param type 当前网络的子类型
     */
    public static String judgeNetworkType(int type) {
        // Maps a TelephonyManager subtype to a generation label, for example NETWORK_TYPE_LTE to
        // "4G" and NETWORK_TYPE_HSDPA to "3.5G". Subtype 19 maps to "4G+", and any unlisted
        // subtype maps to "".
        String result = "";
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS: {
                result = "2.5G";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_EDGE: {
                result = "2.75G";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_UMTS: {
                result = "3G";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_CDMA: {
                result = "2G";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_EVDO_0: {
                result = "3G";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_EVDO_A: {
                result = "3.5G";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_1xRTT: {
                result = "2G";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_HSDPA: {
                result = "3.5G";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_HSUPA: {
                result = "3.5G";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_HSPA: {
                result = "3G";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_IDEN: {
                result = "2G";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_EVDO_B: {
                result = "3G";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_LTE: {
                result = "4G";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_EHRPD: {
                result = "3G";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_HSPAP: {
                result = "3G";
                break;
            }
            case 19: {
                result = "4G+";
                break;
            }
            default:
                result = "";
        }
        return result;
    }
}
