// Stand-in for React Native, which cannot run here: see README.
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;

/** The core modules drive the engine itself: none is added here. */
public class MainReactPackage implements ReactPackage {
}
