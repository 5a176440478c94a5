// Stand-in for a React Native plug-in that drives native views or devices: it adds no module. See README.
package com.reactnative.ivpusic.imagepicker;

import com.facebook.react.ReactPackage;

public class PickerPackage implements ReactPackage {
}
