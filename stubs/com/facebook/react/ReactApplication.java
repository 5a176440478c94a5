// Stand-in for React Native, which cannot run here: see README.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
