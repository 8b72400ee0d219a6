/*
 * Update dialog built from a layout resource, filling a version title and content from the version
 * data. In forced mode the cancel icon is hidden. Showing is skipped when the dialog has no live
 * Activity or is already on screen.
 */
package com.norronor.portal.ui.myView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.builder.UIData;
import com.norronor.portal.R;

public class MyDialog extends Dialog {
    private Activity activity;

    /***
     * @param context 上下文
     */
    public MyDialog(Context context, int theme, int res, boolean forceUpdate,UIData versionBundle) {
        super(context, theme);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        setContentView(res);

       TextView mVersionNameTv=findViewById(R.id.version_name_tv);
       TextView mVersionContentTv=findViewById(R.id.version_content_tv);
       ImageView cancelIcon=findViewById(R.id.versionchecklib_version_dialog_cancel);
        // The version title follows a fixed prefix; a title of "2.1" ends in "V2.1".
        mVersionNameTv.setText("发现新版本 V"+versionBundle.getTitle());
        mVersionContentTv.setText(versionBundle.getContent());
        if (forceUpdate){
            // INVISIBLE hides the icon but keeps its space in the layout.
            cancelIcon.setVisibility(View.INVISIBLE);
        }else {
            cancelIcon.setVisibility(View.VISIBLE);
        }

        this.res = res;
        setCanceledOnTouchOutside(false);
    }


    @Override
    public void show() {
        // activity is null when the context was not an Activity, so such a dialog never shows.
        if (activity == null || activity.isDestroyed()) {
            return;
        } else {
            if (!isShowing()) {
                super.show();
            }
        }
    }


    private int res;
}
