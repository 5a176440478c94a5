// Stand-in for React Native, which cannot run here: see README.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
