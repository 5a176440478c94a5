/*
 * Hosts the React Native root component and calls a version check before the React activity is
 * created. Each pause starts AntiService until a first Home or Back press clears needAlarm. An
 * integrity check hashes the installed APK with SHA-1 on the calling thread and sends the hash and
 * app version, AES-encrypted, to a server in a background task. A blocking dialog appears when the
 * server's value differs or the request fails. A root check looks for su binaries in two system
 * paths.
 */
package com.ixrato;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.facebook.react.ReactActivity;
import com.google.gson.Gson;
import com.brivador.core.util.UpdateUtil;
import com.brivador.core.util.crypto.CryptoUtil;
import com.brivador.core.util.lang.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends ReactActivity {

    // 为 true 时，进入后台会启动 AntiService
    private boolean needAlarm = true;
    private String downloadUrl = "https://downloads.example/app/app-release.apk";

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "ixrato";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UpdateUtil.checkVersion(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                // Only the first key-down counts, because holding a key gives repeat counts above
                // zero. This class never sets needAlarm back to true, so later pauses stop
                // starting the service.
                if (event.getRepeatCount() == 0) {
                    needAlarm = false;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (needAlarm) {
            // 后台运行
            Toast.makeText(getApplicationContext(), "行知学堂进入后台运行", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, AntiService.class);
            startService(intent);
        }
        super.onPause();
    }

    private synchronized boolean getRootAuth() {
        // Returns true if su exists at /system/bin/su, otherwise whether it exists at
        // /system/xbin/su; no other locations are checked.
        File f = new File("/system/bin/su");
        if (f.exists()) {
            return true;
        } else {
            f = new File("/system/xbin/su");
            return f.exists();
        }
    }

    private void checkApkSha() {
        String path = this.getPackageCodePath();
        FileInputStream in = null;
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[1024];
            int len;
            in = new FileInputStream(new File(path));
            // read returns -1 at end of file, which ends the loop, and only the len bytes actually
            // read go into the digest.
            while ((len = in.read(buffer)) > 0) {
                messagedigest.update(buffer, 0, len);
            }

            // Signum 1 keeps the value positive. toString(16) drops leading zeros, so a digest
            // whose first byte is 0x0a gives 39 hex characters instead of 40, and the server value
            // must match that form.
            BigInteger bigInt = new BigInteger(1, messagedigest.digest());
            final String sha1 = bigInt.toString(16);

            new AsyncTask<Void, Void, String>() {

                @Override
                protected String doInBackground(Void... params) {
                    try {
                        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                                .connectTimeout(60, TimeUnit.SECONDS)
                                .readTimeout(60, TimeUnit.SECONDS)
                                .build();
                        // Builds a JSON-like string with unquoted keys, such as
                        // {systemType:"ANDROID",sha1:"…",appVersion:"…"}. It is AES-encrypted to
                        // hex and sent as the dataInfo query parameter.
                        String datainfo = "{systemType:\"ANDROID\",sha1:\"" + sha1 + "\"";
                        datainfo += ",appVersion:\"" + UpdateUtil.getVersionCode(MainActivity.this) + "\"}";
                        String data = "http://192.168.1.6:8080/cgbedu/app/getAppCheckValue?dataInfo=" + CryptoUtil.aesEncryptToHex(datainfo, "YOUR_DES_KEY");
                        Request request = new Request.Builder()
                                .url(data)
                                .build();
                        Response response = okHttpClient.newCall(request).execute();
                        // The whole body is read on this background thread, and a non-empty body
                        // is decrypted from hex before being parsed.
                        String resultStr = response.body().string();
                        if (StringUtil.isNotFullEmptyOrNull(resultStr)) {
                            resultStr = CryptoUtil.aesDecryptFromHex(resultStr, "YOUR_DES_KEY");
                        }
                        Gson gson = new Gson();
                        Map<String, Object> result = gson.fromJson(resultStr, Map.class);
                        String appCheckValue = null;
                        // Gson maps JSON numbers in an untyped Map to Double, so this match
                        // succeeds only when statusCode arrives as the string "200".
                        if ("200".equals(result.get("statusCode"))) {
                            if (result.get("datas") != null) {
                                // datas is turned back into a string and parsed again as a Map to
                                // read appCheckValue; when datas is null, null is returned.
                                Map<String, Object> rst = gson.fromJson(result.get("datas").toString(), Map.class);
                                appCheckValue = (String) rst.get("appCheckValue");
                            }
                        } else {
                            // Any other status shows a dialog on the UI thread that cannot be
                            // cancelled and whose only button exits the process; null is still
                            // returned to onPostExecute.
                            runOnUiThread(() -> new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("系统提示")
                                    .setMessage("获取APP校验值失败，请重新访问！")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            System.exit(0);
                                        }
                                    })
                                    .setCancelable(false)
                                    .show());
                        }
                        return appCheckValue;
                    } catch (Exception e) {
                        // Network, crypto and parsing failures end here with the same exit dialog,
                        // as does a null result map, which throws at result.get.
                        runOnUiThread(() -> new AlertDialog.Builder(MainActivity.this)
                                .setTitle("系统提示")
                                .setMessage("系统故障，请重新启动APP")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        System.exit(0);
                                    }
                                })
                                .setCancelable(false)
                                .show());
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(String appCheckValue) {
                    // Runs on the UI thread. A null value from any failure path also fails this
                    // comparison, so the tamper dialog can appear on top of an exit dialog; its
                    // button does nothing, so dismissing it leaves the app running.
                    if (!sha1.equals(appCheckValue)) {
                        new AlertDialog.Builder(MainActivity.this)
                                .setTitle("系统提示")
                                .setMessage("您的安装包已被篡改，请从正规渠道下载安装程序重新安装后运行！")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    }
                }
            }.execute();
        } catch (Exception e) {
            // These come from digest setup or file reading, such as a missing SHA-1 algorithm or
            // an IOException, and the server check is skipped.
            e.printStackTrace();
            Toast.makeText(this, "SHA检测异常！", Toast.LENGTH_SHORT).show();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
