// Stand-in for CheckVersionLib's ForceUpdateListener (CheckVersionLib is not served).
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
