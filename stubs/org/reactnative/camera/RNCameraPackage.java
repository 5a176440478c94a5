// Stand-in for a React Native plug-in that drives native views or devices: it adds no module. See README.
package org.reactnative.camera;

import com.facebook.react.ReactPackage;

public class RNCameraPackage implements ReactPackage {
}
