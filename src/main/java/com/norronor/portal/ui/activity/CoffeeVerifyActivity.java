/*
 * Shows a coffee coupon's detail, looked up from a scanned QR payload, and lets the user consume
 * it. launch passes the payload as a JSON string extra. initData parses it into qrCode and asks
 * the presenter for the detail, and updateUi keeps the fetched detail and binds it. The click
 * handler copies the detail's validity window and the chain code onto qrCode before asking to
 * consume it. showCoupon then applies the consume result to the same stored detail.
 */
package com.norronor.portal.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.droidlover.xstatecontroller.XStateController;

import com.norronor.portal.R;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.CoffeeVerifyDetail;
import com.norronor.portal.bean.CoffeeVerifyQRCode;
import com.norronor.portal.binding.CoffeeVerifyBinding;
import com.norronor.portal.home.CoffeeVerifyPresenter;
import com.norronor.portal.ui.myView.TitleBarUtil;

import es.dmoral.toasty.Toasty;

public class CoffeeVerifyActivity extends MyBaseActivity<CoffeeVerifyPresenter, ViewDataBinding> {

    private CoffeeVerifyBinding binding;

    /**
     * Last detail passed to updateUi; the click handler reads its validity times, and showCoupon
     * changes its loading flag and status and rebinds it.
     */
    private CoffeeVerifyDetail detail;

    /**
     * Parsed from the launch extra and reused for both the detail query and the consume request,
     * so the fields set on it before consuming travel with the second call.
     */
    private CoffeeVerifyQRCode qrCode;

    @Override
    public XStateController getXStateController() {
        return null;
    }

    /**
     * bean must be JSON that fastjson can map to CoffeeVerifyQRCode, because initData parses this
     * same extra key into that class.
     */
    public static void launch(Activity activity,String bean) {
        activity.overridePendingTransition(R.anim.snake_slide_in_right, R.anim.snake_slide_out_right);
        cn.droidlover.xdroidmvp.router.Router.from(activity).to(CoffeeVerifyActivity.class).withString("bean", bean).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coffee_verify;
    }

    @Override
    public CoffeeVerifyPresenter newP() {
        return new CoffeeVerifyPresenter(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coffee_verify);

        initImmersionBar();
        new TitleBarUtil(this, "咖啡券核销");

        qrCode = com.alibaba.fastjson.JSON.parseObject(getIntent().getStringExtra("bean"), CoffeeVerifyQRCode.class);

        getP().queryCouponDetail(qrCode);

        binding.verifyLayout.setOnClickListener(v -> {
            // The loading flag is raised before the request and cleared at the start of
            // showCoupon, whatever the result.
            detail.setIsLoading(true);
            // The validity times come from the fetched detail and the chain code from
            // MainActivity's static field, so the consume request carries those values alongside
            // the scanned fields.
            qrCode.setInvalidTime(detail.getInvalidTime());
            qrCode.setValidTime(detail.getValidTime());
            qrCode.setChainCode(MainActivity.chainCode);
            getP().consumeCoupon(qrCode);
        });
    }

    public void showCoupon(BaseModel<Boolean> item) {
        detail.setIsLoading(false);
        if (item != null) {
            // True means consumed: status becomes 4 (verified, per the codes noted in updateUi)
            // and the detail is rebound so the layout reflects it. False only shows a centred
            // retry message, and a null model shows nothing.
            if (item.getItem()) {
                detail.setStatus(4);
                binding.setVerifyDetail(detail);
                Toast t = Toasty.normal(context, "核销成功");
                t.setGravity(Gravity.CENTER,0,0);
                t.show();
            } else {
                Toast t = Toasty.normal(context, "核销失败，请稍后再试");
                t.setGravity(Gravity.CENTER,0,0);
                t.show();
            }
        }
    }

    public void updateUi(CoffeeVerifyDetail coffeeVerifyDetail) {
        // A null detail shows a centred not-found message and leaves both the stored detail and
        // the binding unchanged.
        if(coffeeVerifyDetail == null) {
            Toast t = Toasty.normal(context, "未找到此码信息，请检查是否正确");
            t.setGravity(Gravity.CENTER,0,0);
            t.show();
            return;
        }
        detail = coffeeVerifyDetail;
        binding.setVerifyDetail(coffeeVerifyDetail);
//        4：已核销
//        5.已过期
        if (coffeeVerifyDetail.getStatus() == 5) {
            binding.grayButton.setText("已过期");
        } else {
            binding.grayButton.setText("已核销");
        }
    }
}
