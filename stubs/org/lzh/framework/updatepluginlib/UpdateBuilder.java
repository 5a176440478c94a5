// Replaces the update library org.lzh.framework.updatepluginlib, which no registry here serves: see README.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import org.lzh.framework.updatepluginlib.model.Update;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class UpdateBuilder {
    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    /** Reads the configured URL off the main thread; on the main thread, offers a newer version. */
    public void check(final Activity activity) {
        final UpdateConfig config = UpdateConfig.getConfig();
        new Thread(() -> {
            try (InputStream in = new URL(config.url).openStream()) {
                final Update update = config.parser.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                final int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                if (update.getVersionCode() > installed) {
                    activity.runOnUiThread(() -> show(activity, update));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    private static void show(final Activity activity, final Update update) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(update.getVersionName())
                .setMessage(update.getUpdateContent())
                .setCancelable(!update.isForced())
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUpdateUrl()))));
        if (!update.isForced()) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }
}
