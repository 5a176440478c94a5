// Stand-in for a React Native plug-in that drives native views or devices: it adds no module. See README.
package com.github.yamill.orientation;

import com.facebook.react.ReactPackage;

public class OrientationPackage implements ReactPackage {
}
