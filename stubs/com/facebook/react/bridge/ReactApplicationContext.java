// Stand-in for React Native, which cannot run here: see README.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class ReactApplicationContext extends ContextWrapper {
    private final Map<String, NativeModule> mNativeModules = new HashMap<>();

    public ReactApplicationContext(Context context) {
        super(context);
    }

    public void registerNativeModule(NativeModule module) {
        // A duplicate name overwrites here; React Native throws instead.
        mNativeModules.put(module.getName(), module);
    }

    /** How JavaScript reaches NativeModules.name. */
    public NativeModule getNativeModule(String name) {
        return mNativeModules.get(name);
    }
}
