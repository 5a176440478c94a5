// Stand-in for React Native, which cannot run here: see README.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public class ReactInstanceManager {
    private final ReactApplicationContext mContext;

    ReactInstanceManager(Context context, List<ReactPackage> packages) {
        mContext = new ReactApplicationContext(context);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(mContext)) {
                mContext.registerNativeModule(module);
            }
        }
    }

    /**
     * Set at construction here; React Native gives null until its context is built.
     */
    public ReactApplicationContext getCurrentReactContext() {
        return mContext;
    }
}
