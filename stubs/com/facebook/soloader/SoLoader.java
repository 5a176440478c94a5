// Stand-in for React Native, which cannot run here: see README.
package com.facebook.soloader;

import android.content.Context;

/** No native library loads here. */
public class SoLoader {
    public static void init(Context context, boolean nativeExopackage) {
    }
}
