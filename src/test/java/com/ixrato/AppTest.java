/*
 * Runs the app under Robolectric with the stub React Native and update library, covering the
 * Constants module, the update dialog fed by a local JSON file, the toast and AntiService start on
 * pause, and the service's delayed top-task check. Before each test the served version is 1, which
 * sameVersionShowsNothing treats as the installed one, so only a test serving a higher number gets
 * a dialog.
 */
package com.ixrato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.facebook.react.bridge.Callback;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Object[] got;
    /**
     * Each invocation replaces got, so assertions read the latest callback's arguments.
     */
    private final Callback callback = args -> got = args;

    /** Points the update check at a JSON file, as the server would answer. */
    private static void serve(String json) throws Exception {
        // A file URI works because the stub check opens the URL with URL.openStream, so no server
        // is needed.
        File file = File.createTempFile("appVersion", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        UpdateConfig.getConfig().setUrl(file.toURI().toString());
    }

    @Before
    public void installedVersionOnServer() throws Exception {
        serve("{\"androidAppVersion\":1}");
    }

    @Test
    public void startRegistersConstantsAndCryptoWorks() {
        ConstantsModule constants = Start.constants(Robolectric.buildActivity(MainActivity.class).setup().get());
        constants.achieveDesKey(callback);
        assertEquals("YOUR_DES_KEY", got[0]);
        constants.encrypt("行知学堂", callback);
        constants.decrypt((String) got[0], callback);
        assertEquals("行知学堂", got[0]);
        // Text that is not hex yields a null first argument instead of an exception.
        constants.decrypt("not hex", callback);
        assertNull(got[0]);
    }

    @Test
    public void newerVersionOffersDefaultDownload() throws Exception {
        // A blank updateUrl is served; the test expects the button to open the default download
        // address instead.
        serve("{\"androidAppVersion\":2,\"androidAppName\":\"2.0\",\"updateContent\":\"新功能\",\"updateUrl\":\" \"}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = Start.awaitDialog();
        assertEquals("2.0", shadowOf(dialog).getTitle());
        assertEquals("新功能", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog sends its button click as a message, so the looper must run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://downloads.example/edu/app/app-release.apk", view.getDataString());
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The check runs on its own thread, so a null result only comes after awaitDialog's
        // polling ends.
        assertNull(Start.awaitDialog());
    }

    @Test
    public void pauseStartsGuardUnlessBackWasPressed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause();
        assertEquals("行知学堂进入后台运行", ShadowToast.getTextOfLatestToast());
        Intent service = shadowOf(controller.get()).getNextStartedService();
        assertEquals(AntiService.class.getName(), service.getComponent().getClassName());

        controller.resume();
        // After back is pressed, the following pause must start no service.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.pause();
        assertNull(shadowOf(controller.get()).getNextStartedService());
    }

    @Test
    public void guardStopsItselfAndChecksTopTaskASecondLater() {
        AntiService service = Robolectric.buildService(AntiService.class).create().get();
        // START_STICKY is returned although the service has already stopped itself.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // The check is still pending at 999 ms and gone at 1000 ms, so it runs once a second after
        // start and, with MainActivity on top, posts no further check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(service.handler.hasCallbacks(service.alarmRunnable));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(service.handler.hasCallbacks(service.alarmRunnable));
        // Another start command schedules no new check.
        service.onStartCommand(null, 0, 2);
        assertFalse(service.handler.hasCallbacks(service.alarmRunnable));
    }
}
