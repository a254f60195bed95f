package com.wk.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrotro.sdk.demo.MainActivity;
import com.lanrotro.sdk.demo.R;
import com.wk.game.api.WkPage;
import com.wk.game.util.DirUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import testsupport.Sdk;

/** The Wk splash that the demo's init opens: its layout, loading animation and the H5 pages it unpacks. */
@RunWith(RobolectricTestRunner.class)
public class WkInitScreenTest {

    @Test
    public void theSplashAnimatesAndUnpacksTheH5PagesOnFirstRun() {
        stubserver.StubServer.ensureStarted();
        Sdk.useChannel("10002");
        WkPage.deviceIds();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Sdk.await(() -> "初始化成功init success".equals(ShadowToast.getTextOfLatestToast()));

        InitActivity init = Robolectric.buildActivity(InitActivity.class, WkPage.nextStarted(main, InitActivity.class)).setup().get();
        ImageView point = init.findViewById(R.id.iv_point);
        assertTrue(((AnimationDrawable) point.getBackground()).isRunning());
        assertNotNull(((ImageView) init.findViewById(R.id.iv_init)).getDrawable());
        assertEquals("1.3.5", ((TextView) init.findViewById(R.id.tv_version)).getText().toString());

        File files = new File(DirUtils.FilesDir.getFilesDirPath(init));
        Sdk.await(() -> new File(files, "index.html").exists() && new File(files, "version.txt").exists());
    }
}
