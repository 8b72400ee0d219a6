/*
 * Shows a card-read failure screen titled "读卡失败" whose only control, the OK button, finishes it.
 * It uses no presenter and no state controller, and the static launch method opens it with a slide
 * transition.
 */
package com.norronor.portal.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xstatecontroller.XStateController;

import com.norronor.portal.R;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.ui.myView.TitleBarUtil;

public class NfcErrorActivity extends MyBaseActivity {
    @Override
    public XStateController getXStateController() {
        return null;
    }

    private TextView okButton;

    @Override
    public void initData(Bundle instances) {
        initImmersionBar();
        new TitleBarUtil(NfcErrorActivity.this, "读卡失败");
        okButton = findViewById(R.id.ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls finish on the context field inherited from MyBaseActivity.
                NfcErrorActivity.this.context.finish();
            }
        });
    }

    public static void launch(Activity activity) {
        // Called on the launching activity right after the new screen starts.
        Router.from(activity).to(NfcErrorActivity.class).start();
        activity.overridePendingTransition(R.anim.snake_slide_in_right, R.anim.snake_slide_out_right);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nfc_error;
    }

    @Override
    public Object newP() {
        // No presenter is created for this screen.
        return null;
    }
}
