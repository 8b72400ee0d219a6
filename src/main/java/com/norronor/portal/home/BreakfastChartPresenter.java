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

import cn.droidlover.xdroidmvp.o.f_2;

import e.a.a.o;

public class BreakfastChartPresenter extends BaseActivityPresenter<BreakfastChartActivity, ViewDataBinding> {
    public BreakfastChartPresenter(Context context) {
        super(context);
    }


    public void loadBreakfastReport(Competitor competitor) {
        Api.getInstance().getBreakfastReport(context, competitor, new BaseHttpObserver<BaseModel<BreakfastChart>>(context, new o<BaseModel<BreakfastChart>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<BreakfastChart> iModel) {
                if (hasView())
                    getView().getBreakfastReport(iModel);
            }

            @Override
            public void onFailure(f_2 e) {
                if (hasView())
                    getView().getBreakfastReportE();
            }
        });
    }


    @Override
    public void bindView(ViewDataBinding v) {

    }


}
