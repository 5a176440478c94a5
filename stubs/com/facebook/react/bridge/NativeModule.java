// Stand-in for React Native, which cannot run here: see README.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
