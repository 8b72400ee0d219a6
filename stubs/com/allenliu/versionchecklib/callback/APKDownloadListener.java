// Stand-in for CheckVersionLib's APKDownloadListener (CheckVersionLib is not served).
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface APKDownloadListener {

    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
