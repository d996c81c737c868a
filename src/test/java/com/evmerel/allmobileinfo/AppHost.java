package com.evmerel.allmobileinfo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import app.server.LocalServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part when the app is started by hand (README): starts the manifest's launcher
 * activity, follows each activity that a screen starts, taps the views named in -Dapp.taps (ids,
 * comma separated, in order; "back" presses the back key), then prints the visible texts of the
 * last screen and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        try {
            host();
        } finally {
            LocalServer.stop();
        }
    }

    private void host() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the app's servers: the local stand-in, with the ad data of -Dapp.adData if given
        String adData = System.getProperty("app.adData");
        String server = LocalServer.start(0, adData == null ? null : new File(adData));
        System.setProperty("allmobileinfo.api.url", server);
        System.setProperty("allmobileinfo.speedtest.url", server + "speedtest/");
        System.setProperty("allmobileinfo.policy.host", "127.0.0.1");
        // the device's state that a phone always has: memory and a battery
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8L << 30;
        memory.availMem = 3L << 30;
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_TEMPERATURE, 300));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // what the system does at process start: the manifest's providers, then the launcher
        Robolectric.setupContentProvider(InitializationProvider.class);
        // installed by hand, as with adb, unless -Dapp.installer names the installing store
        String installer = System.getProperty("app.installer");
        shadowOf(context.getPackageManager()).setInstallSourceInfo(context.getPackageName(), installer, installer);
        ActivityInfo info = context.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        Activity activity = start(new Intent().setClassName(info.packageName, info.name));
        for (String tap : System.getProperty("app.taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            if (tap.equals("back")) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                View root = currentRoot(activity);
                View view = root.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName()));
                if (view == null) throw new IllegalArgumentException("no view " + tap + " on " + activity.getClass().getSimpleName());
                view.performClick();
            }
            settle();
            activity = follow(activity);
        }
        View root = currentRoot(activity);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return follow(activity);
    }

    private static Activity follow(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return activity;
        return start(next);
    }

    /** Lets a second of the main looper's clock pass, and background work reach it. */
    private static void settle() throws InterruptedException {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    private static View currentRoot(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return activity.getWindow().getDecorView();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
