/*
 * Test helpers shared with AppTest plus a manual run: constants fetches the module registered as
 * Constants, and awaitDialog waits for the update dialog; start prints the key, an encryption of
 * the text property or hello and its decryption, and, with update.url set, the update dialog's
 * title and message.
 */
package com.ixrato;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.facebook.react.bridge.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app as the launcher does, then calls NativeModules.Constants as the JavaScript would. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static ConstantsModule constants(MainActivity activity) {
        // The cast assumes the module under Constants is a ConstantsModule; an unregistered name
        // gives null.
        return (ConstantsModule) ((MainApplication) activity.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getNativeModule("Constants");
    }

    /** Runs the main looper until the update check shows its dialog, for at most a second. */
    static AlertDialog awaitDialog() throws InterruptedException {
        // Up to 50 rounds of a 20 ms sleep, letting the update thread read, then an idle that runs
        // the dialog it posts.
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void start() throws InterruptedException {
        String url = System.getProperty("update.url");
        // Without update.url the app's configured URL stays and no dialog is awaited.
        if (url != null) {
            UpdateConfig.getConfig().setUrl(url);
        }
        ConstantsModule constants = constants(Robolectric.buildActivity(MainActivity.class).setup().get());
        Callback print = args -> System.out.println(args[0]);
        constants.achieveDesKey(print);
        constants.encrypt(System.getProperty("text", "hello"), args -> {
            print.invoke(args);
            constants.decrypt((String) args[0], print);
        });
        if (url != null) {
            AlertDialog dialog = awaitDialog();
            System.out.println(dialog == null ? "no update" : shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        }
    }
}
