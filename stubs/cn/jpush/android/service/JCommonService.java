// Stand-in for JPush's JCommonService (see JPushInterface): the SDK's long-lived service, which
// the stand-in never binds.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
