/*
 * Shows breakfast-voucher counts for one organization code: a pie chart splits unused against used
 * vouchers, and a bar chart shows five counts in the order of chartLabels. initData draws both
 * charts with zeros, then autoRefresh fires the refresh listener, which asks
 * BreakfastChartPresenter for the report. The presenter answers through getBreakfastReport, which
 * redraws both charts and the date, or through getBreakfastReportE on failure; both end the
 * refresh indicator.
 */
package com.norronor.portal.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xstatecontroller.XStateController;

import com.norronor.portal.MyChart.MyBarChart;
import com.norronor.portal.MyChart.MyPieChart;
import com.norronor.portal.R;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.BreakfastChart;
import com.norronor.portal.bean.Competitor;
import com.norronor.portal.config.Constents;
import com.norronor.portal.home.BreakfastChartPresenter;
import com.norronor.portal.ui.myView.MyYNDialog;
import com.norronor.portal.ui.myView.TitleBarUtil;
import com.norronor.portal.utils.Strings;
import com.github.mikephil.charting.data.BarEntry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public  class BreakfastChartActivity extends MyBaseActivity<BreakfastChartPresenter,ViewDataBinding> {

    private static String chinaCodeKey="CHINA_CODE";

    private SmartRefreshLayout refreshLayout;
    private ImageView breakfastImage;

    private TextView timeTv;
    private MyBarChart barChart;

    private MyPieChart pieChart;

    private ArrayList<BarEntry> barEntries;
    private String chinaCode ;

    /**
     * Bar labels in x order; the entry x values 0 to 4 in getBreakfastReport must stay aligned
     * with these five strings.
     */
    String[] chartLabels = new String[]{
            "入住人数",
            "早餐权益券",
            "会员赠早",
            "购早",
            "免早"};



    @Override
    public XStateController getXStateController() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initImmersionBar();


        // Each report request sends this code, taken from the extra that launch sets, together
        // with an empty second field.
        chinaCode=getIntent().getStringExtra(chinaCodeKey);

        String inHotelName= Constents.organizationName;

        // The title falls back to a fixed label when the organization name is null or empty.
        if(inHotelName==null||"".equals(inHotelName)){
            new TitleBarUtil(this, "早餐券");
        }else {
            new TitleBarUtil(this, Constents.organizationName);
        }

        barChart=findViewById(R.id.breakfastChart1);

        pieChart = findViewById(R.id.breakfastChart2);

        breakfastImage = findViewById(R.id.zaocanImage);

        refreshLayout=findViewById(R.id.refreshLayout);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getP().loadBreakfastReport(new Competitor(chinaCode,""));
            }
        });

        // Only pull-to-refresh is used; the report arrives as a single response.
        refreshLayout.setEnableLoadMore(false);

        //饼状图
        pieChart.showPieData(new float[]{0f,0f});

        timeTv = findViewById(R.id.time_TV);

        // Zero-height placeholder bars let the chart show all five labels before the first
        // response.
        barEntries = new ArrayList<>();
        barEntries.add(new BarEntry(0f, 0f));
        barEntries.add(new BarEntry(1f, 0f));
        barEntries.add(new BarEntry(2f, 0f));
        barEntries.add(new BarEntry(3f, 0f));
        barEntries.add(new BarEntry(4f, 0f));

        //柱状图
        barChart.showBarData(new int[]{ContextCompat.getColor(context, R.color.startBlue2), ContextCompat.getColor(context, R.color.endBlue2)}, 4, barEntries, chartLabels);

        // Fires the onRefresh listener above, which performs the first load.
        refreshLayout.autoRefresh();


        breakfastImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new MyYNDialog(context, R.style.dialog, "统计各早餐类型当日可消费数量", "我知道了").show();

            }
        });


    }


    /**
     * Applies the slide transition and then starts the screen through Router with the code as an
     * extra.
     */
    public static void launch(Activity activity,String chinaCode){
        activity.overridePendingTransition(R.anim.snake_slide_in_right, R.anim.snake_slide_out_right);
        Router.from(activity).to(BreakfastChartActivity.class).withString(chinaCodeKey,chinaCode).start();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_brekfast_chart;
    }

    @Override
    public BreakfastChartPresenter newP() {
        return new BreakfastChartPresenter(context);
    }




    public void getBreakfastReport(BaseModel<BreakfastChart> breakfastChartBaseModel) {




        // The spinner stops before the null check, so an empty response ends the refresh and
        // leaves the charts as they were.
        refreshLayout.finishRefresh();

        if (breakfastChartBaseModel == null || breakfastChartBaseModel.getItem() == null) {
            return;
        }



        // Counts arrive as strings; a missing or empty one (no data for the day) counts as 0, and
        // a non-numeric one throws here.
        float[] pieDatas = {count(breakfastChartBaseModel.getItem().getUnusedTotalCount())
                , count(breakfastChartBaseModel.getItem().getUsedTotalCount())};

        pieChart.showPieData(pieDatas);


        // The same list is cleared and refilled in chartLabels order on every response.
        if(barEntries==null){
            barEntries = new ArrayList<>();
        }


        barEntries.clear();

        barEntries.add(new BarEntry(0f, count(breakfastChartBaseModel.getItem().getCheckinMebCount())));
        barEntries.add(new BarEntry(1f, count(breakfastChartBaseModel.getItem().getEquityTotalCount())));
        barEntries.add(new BarEntry(2f, count(breakfastChartBaseModel.getItem().getPresentedTotalCount())));
        barEntries.add(new BarEntry(3f, count(breakfastChartBaseModel.getItem().getBuyTotalCount())));
        barEntries.add(new BarEntry(4f, count(breakfastChartBaseModel.getItem().getFreeCount())));


        //柱状图
        barChart.showBarData(new int[]{ContextCompat.getColor(context, R.color.startBlue2), ContextCompat.getColor(context, R.color.endBlue2)}, 4, barEntries, chartLabels);

        //显示时间
        try {
            // If the date conversion throws NumberFormatException, the time label keeps its
            // previous text.
            String showTime = Kits.Date.getYmd(breakfastChartBaseModel.getItem().getEndofday());
            timeTv.setText(showTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


    }

    /**
     * On failure only the spinner stops; the charts keep their last data.
     */
    public void getBreakfastReportE() {
        refreshLayout.finishRefresh();
    }

    /**
     * For example, "12" gives 12f.
     */
    private static float count(String value) {
        return Strings.isEmpty(value) ? 0f : Float.parseFloat(value);
    }
}
