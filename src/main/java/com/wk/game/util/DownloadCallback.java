/*
 * An OkHttp file callback that saves a GET response under destFileDir/destFileName and, on
 * success, unzips the saved file into the app's internal files directory.
 */
package com.wk.game.util;

import android.content.Context;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

final class DownloadCallback extends FileCallBack {
    final Context context;

    DownloadCallback(String destFileDir, String destFileName, Context context) {
        super(destFileDir, destFileName);
        this.context = context;
    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);

    }

    @Override
    public void onResponse(File response, int id) {
        try {
            // The archive is extracted into getFilesDir(), not into destFileDir; an IOException is
            // only printed.
            ZipUtils.unzip(response.getAbsoluteFile(), context.getFilesDir().getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
