/*
 * Handles the download-complete broadcast that DownloadUtil.downloadApk registers for. It finds
 * the finished file through DownloadUtil's shared DownloadManager and either shows a toast when
 * there is no file or opens the package installer on it and ends its own process.
 */
package com.wk.game.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.widget.Toast;

import java.io.File;

final class DownloadCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, final Intent intent) {
        // Unregistering first means each registration handles exactly one completion broadcast,
        // whichever download id it carries.
        context.unregisterReceiver(this);
        // 0 is used when the intent carries no download id.
        long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        // Reads the static manager that downloadApk assigns before it enqueues the request.
        Uri downloadUri = DownloadUtil.downloadManager.getUriForDownloadedFile(downloadApkId);
        // 下载失败时没有文件地址
        File apkFile = downloadUri == null ? null : new File(Uri.parse(downloadUri.toString()).getPath());
        if (apkFile == null || !apkFile.exists()) {
            Toast.makeText(context, "没有找到下载文件，请去下载栏里查看", Toast.LENGTH_SHORT).show();
        } else {
            Intent install = new Intent(Intent.ACTION_VIEW);
            // Needed because the receiver's context is not an Activity.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
            context.startActivity(install);
            // The app process ends right after the installer starts.
            Process.killProcess(Process.myPid());
        }
    }
}
