/*
 * Shows a shop's sale-card QR screen, driven by shared static state: Constents.organizationName,
 * Constents.isShop, MainActivity.chainCode and MainActivity.mOneIdUserInfo set the title, and for
 * a shop the code is requested from WeChatEWMPresenter at start. For a non-shop account, the first
 * window focus opens an H5 area selector in WebActivity, and an H5FinishEvent then triggers a
 * hotel choice request. getSaleCardCode, getSaleCardCodeErr and updateUi take results from outside
 * this class. They toggle the data and no-data layouts, set the QR image and detail link, may open
 * a salesperson picker, and updateUi stores a chosen shop before requesting the code again.
 */
package com.norronor.portal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xstatecontroller.XStateController;

import com.norronor.portal.R;
import com.norronor.portal.adapter.EmployeeSelectAdapter;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.Competitor;
import com.norronor.portal.bean.HotelChoice;
import com.norronor.portal.bean.SaleCardCode;
import com.norronor.portal.bean.param.HotelChoiceParam;
import com.norronor.portal.config.Constents;
import com.norronor.portal.event.H5FinishEvent;
import com.norronor.portal.home.WeChatEWMPresenter;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.ui.fragment.PopupTreeView;
import com.norronor.portal.ui.fragment.SaleCardPopup;
import com.norronor.portal.ui.myView.TitleBarUtil;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.Strings;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeChatEWMActivity extends MyBaseActivity<WeChatEWMPresenter, ViewDataBinding>
        implements View.OnClickListener {
    /**
     * Extra key under which launch passes the chain code.
     */
    private static String CHINA_CODE_KEY = "CHINA_CODE";
    /**
     * Stays empty until a response carries a detail link, so until then the title bar's first
     * action only shows a toast.
     */
    private String detailUrl = "";

    private PopupTreeView holdFragment;
    private LinearLayout titleLayout;
    private TextView titleTextView;
    /**
     * Set once the delayed area-selector launch has run, so later focus gains do not open it
     * again.
     */
    boolean popupShown;
    private TextView userNameTextView;
    private ImageView qrImageView;
    private LinearLayout dataLayout;//有数据的布局
    private LinearLayout noDataLayout;//无数据的布局
    private TextView serviceTextView;
    /**
     * Salesperson list from the last response that opened the picker; the picker callbacks index
     * into it.
     */
    private List<SaleCardCode.DataBean> userInfoList;
    private SaleCardPopup saleCardPopup;


    @Override
    public XStateController getXStateController() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }




    //酒品切换刷新，点完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5FinishEvent(H5FinishEvent event) {
        // MainActivity.mOneIdUserInfo must be set here, since it is read without a null check;
        // only the account id is sent.
        HotelChoiceParam param = new HotelChoiceParam();
        param.setUserAccountID(MainActivity.mOneIdUserInfo.getUserAccountID());
        getP().loadHotelChoice(param);
    }

    private void initView() {
        initImmersionBar();
        titleTextView = findViewById(R.id.titleTv);
        titleLayout = findViewById(R.id.lly_title);
        userNameTextView = findViewById(R.id.title);
        qrImageView = findViewById(R.id.ewmImage);
        dataLayout = findViewById(R.id.DataLL);
        noDataLayout = findViewById(R.id.noDataLL);
        serviceTextView = findViewById(R.id.fk_tv);

        // Both layouts start hidden until a sale card response or error decides which one to show.
        dataLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        serviceTextView.setOnClickListener(this);

        // A null or empty organization name falls back to a fixed default title and leaves the
        // user name line unset.
        if (null == Constents.organizationName || "".equals(Constents.organizationName)) {
            initTitle("微信售卡");
        } else {
            initTitle(Constents.organizationName);
            if (null != MainActivity.mOneIdUserInfo) {
                userNameTextView.setText(Constents.organizationName + "  " + MainActivity.mOneIdUserInfo.getRealName());
            }
        }
        titleLayout.setOnClickListener(this);
        // Set up front, so the caller receives RESULT_OK however this screen is left.
        setResult(Activity.RESULT_OK, new Intent());
        // Only a shop requests its code at once; other accounts first go through the area selector
        // opened in onWindowFocusChanged.
        if (Constents.isShop) {
            getP().loadSaleCardCode(new Competitor(MainActivity.chainCode));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat_ewm;
    }

    @Override
    public WeChatEWMPresenter newP() {
        return new WeChatEWMPresenter(context);
    }

    public static void launch(Activity activity, String chinaCode) {
        // Starts this screen for a result with request code 100, passing the chain code as a
        // string extra.
        cn.droidlover.xdroidmvp.router.Router.from(activity).withRequestCode(100).to(WeChatEWMActivity.class)
                .withString(CHINA_CODE_KEY, chinaCode).start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only for non-shop accounts and only until popupShown is set; the launch is posted
        // 300 ms after focus arrives.
        if (hasFocus && !popupShown && !Constents.isShop) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPop(true);
                    popupShown = true;
                }
            }, 300);
        }
    }

    public void showPop(boolean isFirst) {
        MyUtils.hideSoftKeyboard(context);

        // Opens the area selector page with pickerType=1 and no request code, tagging the launch
        // with this activity's name.
        WebActivity.launch(context, UrlConstent.H5_AREA_SELECTOR+"&pickerType=1", "", "true",cn.droidlover.xdroidmvp.router.Router.NO_REQUEST_CODE,"WeChatEWMActivity");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Either popup is still null if it was never created; both are closed when the screen
        // pauses.
        if (null != holdFragment) {
            holdFragment.dismissPopup();
        }
        if (null != saleCardPopup) {
            saleCardPopup.dismissPopup();
        }
    }

    public void initTitle(String title) {
        // The first title-bar callback opens the detail link and the second opens the FAQ page;
        // both go through openUrl.
        new TitleBarUtil(context, title, (v) -> {
            openUrl(detailUrl, "");
        }, (v) -> {
            openUrl(UrlConstent.SELLCARDFAQ, "FAQ");
        });
    }

    /**
     * An empty address shows a toast and opens nothing.
     */
    private void openUrl(String url, String title) {
        if (Strings.isEmpty(url)) {
            MyUtils.showToast(context, "未配置url", false);
            return;
        }
        WebActivity.launch(context, url, title, "false");
    }


    public void getSaleCardCode(BaseModel<SaleCardCode> data) {
        // A status of 1 or more shows the QR layout. Anything else shows the no-data layout,
        // including a null response, item or status; for example, status 0 hides the QR.
        if (null != data && null != data.getItem() && null != data.getItem().getStatus() && data.getItem().getStatus() >= 1) {
            dataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            dataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        if (null != data && null != data.getItem()) {
            if (null != data.getItem().getDetailLink()) {
                // The response's detail link is appended to a fixed host to form detailUrl; a null
                // link keeps the previous value.
                detailUrl = "https://portal.example"+data.getItem().getDetailLink();
            }
            // The picker opens only when the status exceeds 1 and the list is non-empty: status 1
            // shows the QR without a picker, while status 2 with three salespeople opens it.
            if (null != data.getItem().getUserInfoList() && null != data.getItem().getStatus() &&
                    data.getItem().getStatus() > 1 && data.getItem().getUserInfoList().size() > 0) {
                userInfoList = data.getItem().getUserInfoList();
                saleCardPopup = new SaleCardPopup(context);
                saleCardPopup.show(data.getItem().getUserInfoList(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bounds check covers no pick yet (-1) and a position past the end.
                        // Confirming re-requests the code for the chosen salesperson, and the
                        // popup closes either way.
                        if (null != userInfoList && saleCardPopup.getSelectedPosition() >= 0 && userInfoList.size() > saleCardPopup.getSelectedPosition()) {
                            SaleCardCode.DataBean dataBean = userInfoList.get(saleCardPopup.getSelectedPosition());
                            Competitor competitor = new Competitor(MainActivity.chainCode);
                            competitor.setSalerCode(dataBean.getSalerCode());
                            getP().loadSaleCardCode(competitor);
                        }
                        saleCardPopup.dismissPopup();
                    }
                }, new RecyclerItemCallback<SaleCardCode.DataBean, EmployeeSelectAdapter.EmployeeViewHolder>() {
                    @Override
                    public void onItemClick(int position, SaleCardCode.DataBean model, int tag, EmployeeSelectAdapter.EmployeeViewHolder holder) {
                        // Taps past the end of the list are ignored; only in-range positions are
                        // marked as selected.
                        if (null != userInfoList && userInfoList.size() > position) {
                            saleCardPopup.selectItem(position);
                        }
                    }
                });
            }
            if (null != data.getItem().getLinkImg()) {

                try {
                    // The image string is converted by MyUtils.base64ToBitmap and loaded by Glide,
                    // with a fallback drawable on load error; conversion failures are caught and
                    // only printed.
                    Bitmap bitmap = MyUtils.base64ToBitmap(data.getItem().getLinkImg());
                    com.bumptech.glide.Glide.with(context).load(bitmap).error(R.mipmap.wxsk_unselecter).into(qrImageView);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The service text opens the online support page, and tapping the title layout reopens the
        // area selector.
        switch (v.getId()) {
            case R.id.fk_tv: {
                WebActivity.launch(context, UrlConstent.ZAIXIANKEFU, "在线客服");
                break;
            }
            case R.id.lly_title: {
                showPop(false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The QR image and detail link from any earlier response are left as they were.
     */
    public void getSaleCardCodeErr() {
        dataLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }


    public void updateUi(HotelChoice model) {
        // Only a HotelChoice whose org type equals SHOP is applied; any other type, or null, is
        // ignored.
        if (null != model && Strings.isEquals("SHOP", model.getOrgType())) {
            Constents.organizationName = model.getHotelName();
            // The hotel name, id and shop flag are persisted in SharedPref as well as set in the
            // static fields, so other readers of those keys see the choice.
            SharedPref.getInstance(context).putString(context.getResources().getString(R.string.hotel), model.getHotelName());
            SharedPref.getInstance(context).putString(context.getResources().getString(R.string.poiID), model.getHotelId());
            SharedPref.getInstance(context).putBoolean("SHOP",true);
            Constents.isShop = true;
            // Must be updated before the request below, which builds its Competitor from
            // chainCode.
            MainActivity.chainCode = model.getHotelId();

            initTitle(Constents.organizationName);
            titleTextView.setText(Constents.organizationName);
            if (null != MainActivity.mOneIdUserInfo) {
                userNameTextView.setText(Constents.organizationName + "  " + MainActivity.mOneIdUserInfo.getRealName());
            }
            getP().loadSaleCardCode(new Competitor(MainActivity.chainCode));
        }
    }

}
