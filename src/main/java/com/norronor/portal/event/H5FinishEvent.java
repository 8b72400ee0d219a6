/*
 * Carries whatever object a web page passed when closing, posted on EventBus; navigateToWorkBench
 * closes every activity above MainActivity and returns true only when that payload is a String
 * equal to Constants.WORK_BENCH, otherwise it returns false.
 */
package com.norronor.portal.event;

import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.utils.Strings;
import com.norronor.portal.utils.util.Constants;

public class H5FinishEvent {

    //可能是js传递的值
    private Object payload;

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    //当js回传工作台时，跳转到MainActivity
    public  boolean navigateToWorkBench(){
        if (getPayload() instanceof String){
            String js = getPayload().toString();
            if (Strings.isEquals(Constants.WORK_BENCH,js)){
                cn.droidlover.xdroidmvp.AppManager.finishActivitiesAbove(MainActivity.class);
                return true;
            }
        }
        return false;
    }
}
