// Stand-in for React Native, which cannot run here: see README.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
