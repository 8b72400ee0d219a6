/*
 * Shows an about screen with the app's version name, a description text and a rounded logo image.
 * initData binds the views, writes the version label, then asks the presenter to load the
 * description using a Login object that carries the version code. The local logo mipmap is drawn
 * at once, and showData later replaces the text and, if a title image URL is present, the logo.
 * Both image loads use the same mipmap as placeholder, error and fallback image, with 6 dp rounded
 * corners.
 */
package com.norronor.portal.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xstatecontroller.XStateController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norronor.portal.R;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.bean.DescriptionModel;
import com.norronor.portal.bean.Login;
import com.norronor.portal.home.AboutUsPresenter;
import com.norronor.portal.ui.myView.TitleBarUtil;
import com.norronor.portal.utils.MyUtils;
import com.youngfeng.snake.annotations.EnableDragToClose;

/**
 * 关于我们
 */
@EnableDragToClose
public class AbuoutUsActivity extends MyBaseActivity<AboutUsPresenter, ViewDataBinding> implements View.OnClickListener {

    private ImageView logoImage;
    private TextView contentTv;
    private TextView versionNameTv;

    @Override
    public void initData(Bundle savedInstanceState) {
        initImmersionBar();
        new TitleBarUtil(this, "关于我们");
        // Must run before the version label is set, because the view fields stay null until
        // initView looks them up.
        initView();
        // For a version name of 1.2.0 the label reads "当前版本 V1.2.0".
        versionNameTv.setText("当前版本 V" + Kits.Package.getVersionName(context));
        Login login = new Login();
        // The integer version code is sent as text; for example, code 15 becomes "15".
        login.setVersionId(Kits.Package.getVersionCode(context)+"");
        getP().loadDescription(login);
        // Gives the logo view an image straight away, before any remote title image arrives.
        loadTitleDrawable(ContextCompat.getDrawable(context,R.mipmap.logo_my));
    }

    private void initView() {
        contentTv = findViewById(R.id.contentTv);
        logoImage = findViewById(R.id.logo_Image);
        versionNameTv = findViewById(R.id.version_name_tv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_abuout_us;
    }

    /**
     * Sets the slide animation, then starts this activity through the router with no extras.
     */
    public static void launch(Activity activity) {
        activity.overridePendingTransition(R.anim.snake_slide_in_right, R.anim.snake_slide_out_right);
        cn.droidlover.xdroidmvp.router.Router.from(activity).to(AbuoutUsActivity.class).start();
    }

    @Override
    public AboutUsPresenter newP() {
        return new AboutUsPresenter(context);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_image) {
            finish();
        }
    }

    /**
     * Fills the description text and then loads the title image from the model; a null model
     * leaves the screen unchanged.
     */
    public void showData(DescriptionModel item) {
        if (item != null) {
            contentTv.setText(item.getDescription());
            loadTitleImage(item.getTitleImage());
        }
    }

    private void loadTitleImage(String titleImage) {
        // A null URL keeps whatever logo is already shown, so the local drawable stays in place.
        if (titleImage != null) {
            Glide.with(this)
                    .load(titleImage)
                    .error(R.mipmap.logo_my)
                    .placeholder(R.mipmap.logo_my)
                    .fallback(R.mipmap.logo_my)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(MyUtils.dp2px(6.0F))))
                    .into(logoImage);
        }
    }

    private void loadTitleDrawable(Drawable titleImage) {
        if (titleImage != null) {
            Glide.with(this)
                    .load(titleImage)
                    .error(R.mipmap.logo_my)
                    .placeholder(R.mipmap.logo_my)
                    .fallback(R.mipmap.logo_my)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(MyUtils.dp2px(6.0F))))
                    .into(logoImage);
        }

    }

    /**
     * No state controller is supplied for this screen.
     */
    @Override
    public XStateController getXStateController() {
        return null;
    }
}
