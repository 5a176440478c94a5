// Stand-in for React Native, which cannot run here: see README.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    /**
     * The context is dropped here; React Native keeps it.
     */
    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }
}
