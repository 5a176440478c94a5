/*
 * Application entry point. It loads native libraries through SoLoader and gives the React Native
 * host its package list and the index bundle name, with developer support off. It also sets the
 * update plugin's version-file URL and a parser that turns the fetched JSON into an Update object.
 */
package com.ixrato;

import android.app.Application;

import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.github.wusuopu.RNIdle.RNIdlePackage;
import com.github.yamill.orientation.OrientationPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.rnfs.RNFSPackage;
import com.brivador.core.util.lang.StringUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;
import org.reactnative.camera.RNCameraPackage;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {

        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(
                    new MainReactPackage(),
                    new ReactVideoPackage(),
                    new OrientationPackage(),
                    new RNIdlePackage(),
                    new RNFSPackage(),
                    new RNDeviceInfo(),
                    new PickerPackage(),
                    new RNCameraPackage(),
                    new ConstantsPackage()
            );
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }

        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // SoLoader must be initialised before React Native loads its native libraries; false means
        // no exopackage is used.
        SoLoader.init(this, /* native exopackage */ false);

        UpdateConfig.getConfig()
                .setUrl("https://downloads.example/edu/app/appVersion.json")
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String check) throws Exception {
                        // Malformed text makes the JSONObject constructor throw, and the exception
                        // leaves parse for the update plugin to handle.
                        JSONObject ret = new JSONObject(check);
                        Update update = new Update();
                        // optString returns an empty string for a missing key. Whenever
                        // StringUtil.isFullEmptyOrNull accepts the value, as for a missing key,
                        // the built-in APK address is used instead.
                        String downloadUrl = ret.optString("updateUrl");
                        if (StringUtil.isFullEmptyOrNull(downloadUrl)) {
                            downloadUrl = "https://downloads.example/edu/app/app-release.apk";
                        }
                        update.setUpdateUrl(downloadUrl);
                        // A missing androidAppVersion gives version code 0, and missing name or
                        // content fields give empty strings.
                        update.setVersionCode(ret.optInt("androidAppVersion"));
                        update.setVersionName(ret.optString("androidAppName"));
                        update.setUpdateContent(ret.optString("updateContent"));
                        // Updates are never forced; whether the user may ignore one comes from
                        // ignoreAble, which defaults to false.
                        update.setForced(false);
                        update.setIgnore(ret.optBoolean("ignoreAble", false));
                        return update;
                    }
                });
    }
}
