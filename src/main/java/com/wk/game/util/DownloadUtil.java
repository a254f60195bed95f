/*
 * Offers two downloads. download fetches a URL with OkHttpUtils into a given file, and
 * DownloadCallback unzips it. downloadApk hands a URL to the system DownloadManager, saves it in
 * the public Downloads folder and relies on DownloadCompleteReceiver to install the result. The
 * manager, the single receiver instance and the last download id are static, so they are shared
 * across calls.
 */
package com.wk.game.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

public class DownloadUtil {
    static DownloadManager downloadManager;  //下载管理器。这里设置静态变量，是为了BroadcastReceiver绑定

    /**
     * One receiver instance, registered per downloadApk call and unregistered by itself on the
     * first completion broadcast.
     */
    private static BroadcastReceiver receiver = new DownloadCompleteReceiver();  //创建接受者
    public static void download(final Context context, final String url, final String destFileDir, final String destFileName){
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new DownloadCallback(destFileDir,destFileName,context));
    }
    private static long mReference = 0;  //下载id

    public static void downloadApk(Context mContext, String uri) {
        Toast.makeText(mContext, "正在下载，请到通知栏查看", Toast.LENGTH_SHORT).show();
        //设置接受器
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered before the request is enqueued, so the completion broadcast cannot arrive
        // unobserved.
        mContext.registerReceiver(receiver, filter);   //设置接受者。一旦uri下载好，会发送到接受者
        //请求下载
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uri)); //初始化请求

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);  //指定可以下载的网络环境。这里是wifi和GPRS都可以。
        request.setAllowedOverRoaming(false);  //不允许漫游
        request.setTitle("正在下载");   //显示在提醒栏上的文字
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //设置下载管理器的可视化程度
        request.setVisibleInDownloadsUi(true);  //下载内容显示到UI

        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        file.mkdir();   //创建下载目录

        // The file name is the URL's last path segment; a URL ending in /files/game.apk saves as
        // game.apk in Downloads.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(uri).getLastPathSegment());   //设置文件输出地址
        request.allowScanningByMediaScanner();   //设置是否能被媒体扫描

        // The MIME type comes from the URL's extension; MimeTypeMap returns null for extensions it
        // does not know.
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri)));  //设置文件的类型

        // Stored in the static field before enqueue, because the receiver reads it to resolve the
        // finished file.
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);   //获取下载管理器实例
        mReference = downloadManager.enqueue(request);  //加入到下载队列


        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mReference);
        Cursor mCursor = downloadManager.query(query);
        if(mCursor.moveToFirst()) {
        }
        mCursor.close();
    }
}
