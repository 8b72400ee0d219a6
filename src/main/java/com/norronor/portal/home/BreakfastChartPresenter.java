/*
 * Presenter that fetches the breakfast report for a Competitor through Api and hands it to
 * BreakfastChartActivity. A fastjson TypeReference for BaseModel<BreakfastChart> goes to
 * BaseHttpObserver as an anonymous subclass so the generic type is kept at runtime. Success calls
 * getBreakfastReport and failure calls getBreakfastReportE, each only while the view is still
 * attached.
 */
package com.norronor.portal.home;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.BreakfastChart;
import com.norronor.portal.bean.Competitor;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.BreakfastChartActivity;

import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.TypeReference;

public class BreakfastChartPresenter extends BaseActivityPresenter<BreakfastChartActivity, ViewDataBinding> {
    public BreakfastChartPresenter(Context context) {
        super(context);
    }


    public void loadBreakfastReport(Competitor competitor) {
        Api.getInstance().getBreakfastReport(context, competitor, new BaseHttpObserver<BaseModel<BreakfastChart>>(context, new TypeReference<BaseModel<BreakfastChart>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<BreakfastChart> iModel) {
                // Unlike the bind presenters, the model is forwarded without a null check, so the
                // view's getBreakfastReport must accept null.
                if (hasView())
                    getView().getBreakfastReport(iModel);
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView())
                    getView().getBreakfastReportE();
            }
        });
    }


    @Override
    public void bindView(ViewDataBinding v) {

    }


}
