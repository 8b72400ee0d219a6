/*
 * Fetches the data for each section of the home screen and hands each result to a matching
 * callback on the attached HomeFragment, checking hasView() before most view calls. Most loaders
 * share one failure pattern: report the error, mark that section's loaded flag on the view, call
 * checkAllLoaded, then give the view an empty model so the section still renders. Those flags and
 * checkAllLoaded live on the view and are the state shared across these methods. Most requests go
 * through BaseHttpObserver callbacks, but current income and honour use RxJava chains that end
 * with the fragment's DESTROY event. Saving or removing a follow reloads the follow list, and
 * setLoading drives the business report grid's spinner for both business report loaders.
 */
package com.norronor.portal.home;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.Competitor;
import com.norronor.portal.bean.CompetitorGoods;
import com.norronor.portal.bean.CompetitorName;
import com.norronor.portal.bean.CurrentIncome;
import com.norronor.portal.bean.FollowOrganization;
import com.norronor.portal.bean.GetCurSaleCard;
import com.norronor.portal.bean.GetHomepageBusinessReportData;
import com.norronor.portal.bean.GetHomepageCurrentRoomMode;
import com.norronor.portal.bean.GetHomepageCurrentRoomStatusSummary;
import com.norronor.portal.bean.GetHomepageKeyTask;
import com.norronor.portal.bean.GetHomepageKeyTaskParam;
import com.norronor.portal.bean.GetMemberTotal;
import com.norronor.portal.bean.HomeNorronorIndex;
import com.norronor.portal.bean.HomeRevenueManagement;
import com.norronor.portal.bean.HomeShopZoology;
import com.norronor.portal.bean.HonourPersonal;
import com.norronor.portal.bean.HotelChoice;
import com.norronor.portal.bean.Jurisdiction;
import com.norronor.portal.bean.param.CurrentIncomeParam;
import com.norronor.portal.bean.param.FollowInfoParam;
import com.norronor.portal.bean.param.HonourPersonalParam;
import com.norronor.portal.bean.param.HotelChoiceParam;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.fragment.HomeFragment;
import com.norronor.portal.utils.Collections;
import com.norronor.portal.adapter.ReportGridAdapter;

import cn.droidlover.xdroidmvp.net.NetCode;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.TypeReference;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for HomeFragment: the fragment's public loaded flags and its checkAllLoaded method are
 * written directly by the failure handlers of the section loaders below.
 */
public class HomePresenter extends BaseActivityPresenter<HomeFragment, ViewDataBinding> {

    /**
     * The context given here is the one later passed to every Api call and every BaseHttpObserver
     * in this class.
     */
    public HomePresenter(Context context) {
        super(context);
    }

    /**
     * No binding setup happens here; the presenter reaches the UI only through getView().
     */
    @Override
    public void bindView(ViewDataBinding viewDataBinding) {

    }

    /**
     * Builds the request from the account ID in MainActivity's static user info, so that info must
     * be set before this runs; on success only the response item, not the whole model, goes to
     * onHotelChoiceChanged.
     */
    public void loadHotelChoice() {

        HotelChoiceParam param = new HotelChoiceParam();
        param.setUserAccountID(MainActivity.mOneIdUserInfo.getUserAccountID());

        Api.getInstance().getHotelChoice(context, param, new BaseHttpObserver<BaseModel<HotelChoice>>(context,
                new TypeReference<BaseModel<HotelChoice>>() {
                }) {
            @Override
            public void onSuccess(BaseModel<HotelChoice> baseModel) {
                if (hasView()) {
                    getView().onHotelChoiceChanged(baseModel.getItem());
                }

            }

            @Override
            public void onFailure(NetError e) {

            }
        });

    }

    /**
     * The list loading state is switched on before the request starts, so it is already showing
     * whichever way the request ends.
     */
    public void loadRoomStatusDetail(GetHomepageCurrentRoomStatusSummary param) {
        if (hasView()) {
            getView().setListLoading(true);
        }

        Api.getInstance().getHomepageCurrentRoomStatusDetail(context, param, new BaseHttpObserver<BaseModel<GetHomepageCurrentRoomMode>>(context,
                new TypeReference<BaseModel<GetHomepageCurrentRoomMode>>() {
                }) {
            @Override
            public void onSuccess(BaseModel<GetHomepageCurrentRoomMode> model) {
                if (hasView()) {
                    getView().onRoomStatusLoaded(model);
                }
            }

            // The order matters to the view: the error is shown, roomStatusLoaded is set and
            // checkAllLoaded runs, and only then does the empty GetHomepageCurrentRoomMode arrive,
            // so the completion check already counts this section as done.
            @Override
            public void onFailure(NetError e) {
                if (hasView()) {
                    getView().onRequestError(e);
                    getView().roomStatusLoaded = true;
                    getView().checkAllLoaded();
                    getView().onRoomStatusLoaded(new BaseModel<>(new GetHomepageCurrentRoomMode()));
                }
            }
        });
    }

    /**
     * The summary arrives as the nested DataBean type rather than the full room mode; a failure
     * sets roomSummaryLoaded and delivers an empty DataBean.
     */
    public void loadRoomStatusSummary(GetHomepageCurrentRoomStatusSummary param) {
        Api.getInstance().getHomepageCurrentRoomStatusSummary(context, param, new BaseHttpObserver<BaseModel<GetHomepageCurrentRoomMode.DataBean>>(context,
                new TypeReference<BaseModel<GetHomepageCurrentRoomMode.DataBean>>() {
                }) {
            @Override
            public void onSuccess(BaseModel<GetHomepageCurrentRoomMode.DataBean> model) {
                if (hasView()) {
                    getView().onRoomSummaryLoaded(model);
                }
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView()) {
                    getView().onRequestError(e);
                    getView().roomSummaryLoaded = true;
                    getView().checkAllLoaded();
                    getView().onRoomSummaryLoaded(new BaseModel<>(new GetHomepageCurrentRoomMode.DataBean()));
                }
            }
        });
    }

    /**
     * On failure keyTaskLoaded is set and an empty GetHomepageKeyTask is delivered, so the key
     * task section draws its defaults instead of waiting for data.
     */
    public void loadKeyTask(GetHomepageKeyTaskParam getHomepageKeyTask2) {
        Api.getInstance().getHomepageKeyTask(context, getHomepageKeyTask2, new BaseHttpObserver<BaseModel<GetHomepageKeyTask>>(context,
                new TypeReference<BaseModel<GetHomepageKeyTask>>() {
                }) {
            @Override
            public void onSuccess(BaseModel<GetHomepageKeyTask> model) {
                if (hasView()) {
                    getView().onKeyTaskLoaded(model);
                }
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView()) {
                    getView().onRequestError(e);
                    getView().keyTaskLoaded = true;
                    getView().checkAllLoaded();
                    getView().onKeyTaskLoaded(new BaseModel<>(new GetHomepageKeyTask()));
                }
            }
        });

    }

    /**
     * A failure delivers an empty ArrayList rather than null, so the view can iterate the names
     * list without a null check.
     */
    public void loadCompetitorNames(Competitor competitor) {
        Api.getInstance().competitorNameId(context, competitor, new BaseHttpObserver<BaseModel<List<CompetitorName>>>(context,
                new TypeReference<BaseModel<List<CompetitorName>>>() {
                }) {
            @Override
            public void onSuccess(BaseModel<List<CompetitorName>> model) {

                if (hasView()) {
                    getView().onCompetitorNamesLoaded(model);
                }
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView()) {
                    getView().onRequestError(e);
                    getView().competitorNamesLoaded = true;
                    getView().checkAllLoaded();
                    getView().onCompetitorNamesLoaded(new BaseModel<>(new ArrayList<>()));
                }
            }
        });
    }

    /**
     * Failure sets competitorGoodsLoaded and passes an empty CompetitorGoods to the same callback
     * that success uses.
     */
    public void loadCompetitor(Competitor competitor) {
        Api.getInstance().competitor(context, competitor, new BaseHttpObserver<BaseModel<CompetitorGoods>>(context,
                new TypeReference<BaseModel<CompetitorGoods>>() {
                }) {
            @Override
            public void onSuccess(BaseModel<CompetitorGoods> model) {
                if (hasView()) {
                    getView().onCompetitorGoodsLoaded(model);
                }
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView()) {
                    getView().onRequestError(e);
                    getView().competitorGoodsLoaded = true;
                    getView().checkAllLoaded();
                    getView().onCompetitorGoodsLoaded(new BaseModel<>(new CompetitorGoods()));
                }
            }
        });
    }

    /**
     * Turns the report grid's spinner on before the request; success and failure both turn it off.
     * This and loadRegionBusinessReport share onBusinessReportLoaded and the reportByTypeLoaded
     * flag, so the view gets the same kind of result from either endpoint.
     */
    public void loadBusinessReport(Competitor competitor) {
        setLoading(true);
        Api.getInstance().getHomepageBusinessReportData(context, competitor, new BaseHttpObserver<BaseModel<GetHomepageBusinessReportData>>(context,
                new TypeReference<BaseModel<GetHomepageBusinessReportData>>() {
                }) {
            @Override
            public void onSuccess(BaseModel<GetHomepageBusinessReportData> model) {
                if (hasView()) {
                    setLoading(false);
                    getView().onBusinessReportLoaded(model);
                }
            }

            @Override
            public void onFailure(NetError e) {
                // setLoading repeats the hasView check itself, so calling it outside the guard
                // does nothing once the view is gone.
                setLoading(false);
                if (hasView()) {
                    getView().onRequestError(e);
                    getView().reportByTypeLoaded = true;
                    getView().checkAllLoaded();
                    getView().onBusinessReportLoaded(new BaseModel<>(new GetHomepageBusinessReportData()));
                }
            }
        });
    }

    /**
     * Region version of loadBusinessReport: only the Api endpoint differs, and the spinner,
     * callback and reportByTypeLoaded flag are the same.
     */
    public void loadRegionBusinessReport(Competitor competitor) {
        setLoading(true);
        Api.getInstance().getRegionHomepageBusinessReportData(context, competitor, new BaseHttpObserver<BaseModel<GetHomepageBusinessReportData>>(context,
                new TypeReference<BaseModel<GetHomepageBusinessReportData>>() {
                }) {
            @Override
            public void onSuccess(BaseModel<GetHomepageBusinessReportData> model) {
                if (hasView()) {
                    setLoading(false);
                    getView().onBusinessReportLoaded(model);
                }
            }

            @Override
            public void onFailure(NetError e) {
                setLoading(false);
                if (hasView()) {
                    getView().onRequestError(e);
                    getView().reportByTypeLoaded = true;
                    getView().checkAllLoaded();
                    getView().onBusinessReportLoaded(new BaseModel<>(new GetHomepageBusinessReportData()));
                }
            }
        });
    }

    /**
     * Walks view, then home adapter, then business report adapter, and stops at the first one
     * missing, so a call made before the grid exists does nothing. notifyDataSetChanged redraws
     * the whole grid so every cell picks up the new loading state.
     */
    public void setLoading(boolean isLoading) {
        if (hasView()) {
            if (getView().getHomeAdapter() != null) {
                ReportGridAdapter areaBriefViewAdapter = getView().getHomeAdapter().getBusinessReportAdapter();
                if (areaBriefViewAdapter != null) {
                    areaBriefViewAdapter.setLoading(isLoading);
                    areaBriefViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Unlike loadBusinessReport, the result goes to onBusinessContentLoaded and a failure sets
     * businessReportLoaded, not reportByTypeLoaded, and the report grid's spinner is not touched.
     */
    public void loadBusinessReportTime(Competitor competitor) {
        Api.getInstance().getHomepageBusinessReportTime(context, competitor, new BaseHttpObserver<BaseModel<GetHomepageBusinessReportData>>(context,
                new TypeReference<BaseModel<GetHomepageBusinessReportData>>() {
                }) {
            @Override
            public void onSuccess(BaseModel<GetHomepageBusinessReportData> model) {
                if (hasView()) {
                    getView().onBusinessContentLoaded(model);
                }
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView()) {
                    getView().onRequestError(e);
                    getView().businessReportLoaded = true;
                    getView().checkAllLoaded();
                    getView().onBusinessContentLoaded(new BaseModel<>(new GetHomepageBusinessReportData()));
                }

            }
        });
    }

    /**
     * Region version of loadBusinessReportTime, with the same callback and the same
     * businessReportLoaded flag.
     */
    public void loadRegionBusinessReportTime(Competitor competitor) {
        Api.getInstance().getRegionHomepageBusinessReportTime(context, competitor, new BaseHttpObserver<BaseModel<GetHomepageBusinessReportData>>(context,
                new TypeReference<BaseModel<GetHomepageBusinessReportData>>() {
                }) {
            @Override
            public void onSuccess(BaseModel<GetHomepageBusinessReportData> model) {
                if (hasView()) {
                    getView().onBusinessContentLoaded(model);
                }
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView()) {
                    getView().onRequestError(e);
                    getView().businessReportLoaded = true;
                    getView().checkAllLoaded();
                    getView().onBusinessContentLoaded(new BaseModel<>(new GetHomepageBusinessReportData()));
                }
            }
        });
    }

    /**
     * getView() is called while the chain is built, to get bindUntilEvent, so a view must be
     * attached when this method is called. The subscription is not kept, which is why CheckResult
     * is suppressed; bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed, and
     * onTerminateDetach drops references to upstream and downstream once it ends.
     */
    @SuppressLint("CheckResult")
    public void loadCurrentIncome(CurrentIncomeParam param) {
        // On subscribe the income view model's loading value is set to true, and only when the
        // home adapter already exists.
        Api.getInstance().getCurrentIncome(context, param).doOnSubscribe(disposable -> {
            if (hasView()) {
                if (getView().getHomeAdapter() != null) {
                    getView().getHomeAdapter().getIncomeViewModel().getIncomeLoading().setValue(true);
                }
            }
        }).compose(getView().bindUntilEvent(FragmentEvent.DESTROY)).onTerminateDetach().flatMap(baseModel -> {
                    // A non-zero code hands the view null and swaps the model for an empty Flowable.
                    // Only code 0 passes the model on, via Flowable.just.
                    if (baseModel.getCode() != NetCode.SUCCESS.intValue()) {
                        getView().onCurrentIncomeLoaded(null);
                        return Flowable.empty();
                    }

                    return Flowable.just(baseModel);
                }
        ).doOnNext(model -> {
            // Only models with the success code reach this point, because flatMap filters out the
            // rest.
            if (hasView()) {
                getView().onCurrentIncomeLoaded(model);
            }


        }).doOnError(throwable -> {
            // Only a stream error, such as a failed request, reaches this handler; a non-zero
            // response code is handled in flatMap and never comes here. The view gets an empty
            // CurrentIncome, not null.
            if (hasView()) {
                getView().incomeLoaded = true;
                getView().checkAllLoaded();
                getView().onCurrentIncomeLoaded(new BaseModel<>(new CurrentIncome()));
            }

        }).subscribe(model -> {

        }, Throwable::printStackTrace);

    }

    /**
     * Before the response arrives, doOnSubscribe pushes an empty HonourPersonal so the honour
     * section starts from a blank state. As with loadCurrentIncome, a view must be attached when
     * this is called, because the chain is built with getView().
     */
    @SuppressLint("CheckResult")
    public void loadNorronorHonor(HonourPersonalParam param) {
        Api.getInstance().getNorronorHonor(context, param).doOnSubscribe(disposable -> {
            getView().onHonourLoaded(new BaseModel<>(new HonourPersonal()));
        }).compose(getView().bindUntilEvent(FragmentEvent.DESTROY)).onTerminateDetach().flatMap(baseModel -> {
                    // A non-zero code pushes another empty HonourPersonal and completes without
                    // emitting, so the completion callback below runs next.
                    if (baseModel.getCode() != NetCode.SUCCESS.intValue()) {
                        getView().onHonourLoaded(new BaseModel<>(new HonourPersonal()));
                        return Flowable.empty();
                    }

                    return Flowable.just(baseModel);
                }
        ).doOnNext(model -> {
            if (hasView()) {
                getView().onHonourLoaded(model);
            }

        }).doOnError(throwable -> {
            if (hasView()) {
                // On a stream error the honour view is dismissed here, because the completion
                // callback does not run after an error.
                getView().dismissHonourView();
                getView().honourLoaded = true;
                getView().checkAllLoaded();
                getView().onHonourLoaded(new BaseModel<>(new HonourPersonal()));
            }
        }).subscribe(model -> {

        }, Throwable::printStackTrace, () -> {
            // The no-argument callback also dismisses the honour view, so both outcomes of this
            // chain end with it dismissed, while the view is still attached.
            if (hasView()) {
                getView().dismissHonourView();
            }
        });
    }

    public void updateMenuIndex() {
        // indexOf compares by equals, so this module must compare equal to one of the entries in
        // the home adapter's data source.
        Jurisdiction.MenuBean.ChildModuleListBean currentIncomeMenuModule = getView().getIncomeModule();
        // Needs a view, a non-empty home adapter list and an income module (MENU_01_07);
        // otherwise nothing is selected.
        if (hasView() && getView().getHomeAdapter() != null && !Collections.isEmpty(getView().getHomeAdapter().getDataSource()) && currentIncomeMenuModule != null) {
            int index = getView().getHomeAdapter().getDataSource().indexOf(currentIncomeMenuModule);
            // A module that is not in the list leaves both selector menus on their current
            // selection.
            if (index == -1) return;
            // keep both selector menus on the feed's entry
            // The index comes from the home adapter's data, so both selector adapters must list
            // the same entries in the same order.
            getView().getSelecterAdapter().setSelectedIndex(index);
            getView().getSecondSelecterAdapter().setSelectedIndex(index);
        }
    }

    /**
     * Failure sets saleCardLoaded and delivers an empty GetCurSaleCard.
     */
    public void loadCurSaleCard(Competitor competitor) {
        Api.getInstance().getCurSaleCard(context, competitor, new BaseHttpObserver<BaseModel<GetCurSaleCard>>(context,
                new TypeReference<BaseModel<GetCurSaleCard>>() {
                }) {
            @Override
            public void onSuccess(BaseModel<GetCurSaleCard> model) {
                if (hasView()) {
                    getView().onSaleCardLoaded(model);
                }
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView()) {
                    getView().onRequestError(e);
                    getView().saleCardLoaded = true;
                    getView().checkAllLoaded();
                    getView().onSaleCardLoaded(new BaseModel<>(new GetCurSaleCard()));
                }
            }
        });
    }

    /**
     * Failure sets memberTotalLoaded and delivers an empty GetMemberTotal.
     */
    public void loadMemberTotal(Competitor competitor) {
        Api.getInstance().memberTotal(context, competitor, new BaseHttpObserver<BaseModel<GetMemberTotal>>(context,
                new TypeReference<BaseModel<GetMemberTotal>>() {
                }) {
            @Override
            public void onSuccess(BaseModel<GetMemberTotal> model) {
                if (hasView()) {
                    getView().onMemberTotalLoaded(model);
                }
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView()) {
                    getView().onRequestError(e);
                    getView().memberTotalLoaded = true;
                    getView().checkAllLoaded();
                    getView().onMemberTotalLoaded(new BaseModel<>(new GetMemberTotal()));
                }
            }
        });
    }

    /**
     * Requests the store ecology data; failure sets shopZoologyLoaded and delivers an empty
     * HomeShopZoology.
     */
    public void loadStoreEcologyData(Competitor competitor) {
        Api.getInstance().getHomePageStoreEcologyData(context, competitor, new BaseHttpObserver<BaseModel<HomeShopZoology>>(context, new TypeReference<BaseModel<HomeShopZoology>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<HomeShopZoology> model) {
                if (hasView()) {
                    getView().onShopZoologyLoaded(model);
                }
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView()) {
                    getView().onRequestError(e);
                    getView().shopZoologyLoaded = true;
                    getView().checkAllLoaded();
                    getView().onShopZoologyLoaded(new BaseModel<>(new HomeShopZoology()));
                }
            }
        });
    }

    /**
     * Goes through the Api's getHotelSuggestedBoard call; failure sets revenueLoaded and delivers
     * an empty HomeRevenueManagement.
     */
    public void loadRevenueManagement(Competitor competitor) {
        Api.getInstance().getHotelSuggestedBoard(context, competitor, new BaseHttpObserver<BaseModel<HomeRevenueManagement>>(context, new TypeReference<BaseModel<HomeRevenueManagement>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<HomeRevenueManagement> model) {
                if (hasView()) {
                    getView().onRevenueLoaded(model);
                }
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView()) {
                    getView().onRequestError(e);
                    getView().revenueLoaded = true;
                    getView().checkAllLoaded();
                    getView().onRevenueLoaded(new BaseModel<>(new HomeRevenueManagement()));
                }
            }
        });
    }

    /**
     * Failure sets norronorIndexLoaded and delivers an empty HomeNorronorIndex, the same failure
     * pattern as the other section loaders.
     */
    public void loadNorronorIndex(Competitor competitor) {
        Api.getInstance().getNorronorIndex(context, competitor, new BaseHttpObserver<BaseModel<HomeNorronorIndex>>(context, new TypeReference<BaseModel<HomeNorronorIndex>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<HomeNorronorIndex> model) {
                if (hasView()) {
                    getView().onNorronorIndexLoaded(model);
                }
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView()) {
                    getView().onRequestError(e);
                    getView().norronorIndexLoaded = true;
                    getView().checkAllLoaded();
                    getView().onNorronorIndexLoaded(new BaseModel<>(new HomeNorronorIndex()));
                }
            }
        });
    }


    /**
     * Reads the account ID from MainActivity's static user info, so that info must be set first;
     * the follow list is passed to updateFollowState as the bare list item.
     */
    public void loadFollowList() {
        FollowInfoParam param = new FollowInfoParam();
        param.setUserAccountID(MainActivity.mOneIdUserInfo.getUserAccountID());
        Api.getInstance().getFollowList(context, param, new BaseHttpObserver<BaseModel<List<FollowOrganization>>>(context, new TypeReference<BaseModel<List<FollowOrganization>>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<List<FollowOrganization>> baseModel) {
                if (hasView()) {
                    getView().updateFollowState(baseModel.getItem());
                }
            }

            @Override
            public void onFailure(NetError e) {

            }
        });
    }

    /**
     * Success reloads the whole follow list from the server instead of changing local state, so
     * the follow buttons show the server's view after the removal.
     */
    public void removeFollow(FollowInfoParam param) {
        Api.getInstance().removeFollowInfo(context, param, new BaseHttpObserver<BaseModel>(context, new TypeReference<BaseModel>() {
        }) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                loadFollowList();
            }

            @Override
            public void onFailure(NetError e) {

            }
        });

    }

    /**
     * Success reloads the follow list in the same way as removeFollow does.
     */
    public void saveFollow(FollowInfoParam param, boolean isShop) {
        Api.getInstance().saveFollowInfo(context, param, new BaseHttpObserver<BaseModel>(context, new TypeReference<BaseModel>() {

        }) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                loadFollowList();
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView()) {
                    // Only a failure whose type equals 500 resets the follow button; any other
                    // failure leaves the button as it is.
                    if (e.getType() == 500) {
                        getView().resetFollowButton();
                    }
                }
            }
        });

    }
}
