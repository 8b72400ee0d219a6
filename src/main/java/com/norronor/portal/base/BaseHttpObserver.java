package com.norronor.portal.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.o.a;
import cn.droidlover.xdroidmvp.o.e_2;
import cn.droidlover.xdroidmvp.o.f_2;
import cn.droidlover.xstatecontroller.XStateController;

import com.norronor.portal.R;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.netWork.ResponseCodeEnum;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.utils.MyUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import e.a.a.o;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Observer for API responses. A success code is parsed into responseType and passed to onSuccess.
 * Other codes reach onFailure, possibly with a dialog or toast. Transport errors may also swap the
 * page to an error view.
 */
public abstract class BaseHttpObserver<T extends BaseModel> extends a<BaseModel>
{

    private Context context;


    private XStateController stateController;

    private Type responseType;

    /**
     * Only showMessage has an initializer. The first three constructors set showData and showError
     * to true.
     */
    private boolean showData, showError,showMessage = false;

    /**
     * This constructor leaves responseType null.
     */
    public BaseHttpObserver(Context context)
    {
        this.context = context;
        this.showData = true;
        this.showError = true;
        if (showError)
        {
            if (context instanceof MyBaseActivity)
            {
                stateController = ((MyBaseActivity) context).getXStateController();
            }
        }
    }

    public BaseHttpObserver(Context context, o type)
    {
        this.context = context;
        this.showData = true;
        this.showError = true;
        this.responseType = type.a();
        if (showError)
        {
            if (context instanceof MyBaseActivity)
            {
                stateController = ((MyBaseActivity) context).getXStateController();
            }
        }
    }

    public BaseHttpObserver(Context context, boolean showMessage,o type)
    {
        this.context = context;
        this.showData = true;
        this.showError = true;
        this.responseType = type.a();
        this.showMessage = showMessage;
        if (showError)
        {
            if (context instanceof MyBaseActivity)
            {
                stateController = ((MyBaseActivity) context).getXStateController();
            }
        }
    }

    /**
     * The only constructor that can turn off showData or showError. With showError false, no state
     * controller is fetched.
     */
    public BaseHttpObserver(Context context, boolean showData, boolean showError, TypeToken type)
    {
        this.context = context;
        this.showData = showData;
        this.showError = showError;
        this.responseType = type.getType();
        updateStateController(context);
    }

    public void updateStateController(Context context)
    {
        if (showError)
        {
            if (context instanceof MyBaseActivity)
            {
                stateController = ((MyBaseActivity) context).getXStateController();
            }
        }
    }

    @Override
    protected void d(f_2 error)
    {
        if (showError)
        {
            // The controller is looked up again at each error rather than kept from construction.
            updateStateController(context);
            showErrorState(error);
        }
        // onFailure runs even when showError is false.
        onFailure(error);
    }

    @Override
    public void onNext(BaseModel baseModel)
    {
        if (showData)
        {
            updateStateController(context);

            // After a login redirect, processing stops here: neither onSuccess nor onFailure is
            // called. This check only runs when showData is true.
            if (handleResponseState(context, baseModel)) return;
        }

        if (baseModel != null && baseModel.getCode() == e_2.g.intValue())
        {
            T model = null;
            model = parseModel(baseModel);
            onSuccess(model);
        }
        else if (baseModel != null && baseModel.getRequestId() != null && !"null".equals(baseModel.getRequestId()))
        {
            if (baseModel.getCode() == 500)
            {
                // For code 500 the message travels in item, so item must be non-null here.
                onFailure(new f_2(baseModel.getItem().toString(), 500));
                MyUtils.showToast(context, "" + baseModel.getItem().toString());
                return;
            }

            if (ResponseCodeEnum.YZMCW.intValue() == baseModel.getCode())
            {
                MyUtils.showToast(context, "" + baseModel.getMessage());
                // onFailure receives null for this code, so overrides must accept a null argument.
                onFailure(null);
            }
            else if (showMessage || e_2.n.intValue() == baseModel.getCode()){
                handleFailure(new f_2(baseModel.getMessage(), 5), baseModel);
            }
            else
            {
                handleFailure(new f_2("网络访问异常！", 5), baseModel);
            }

        }
        else
        {
            handleFailure(new f_2("网络访问异常！", 5), baseModel);
        }

    }



    private T parseModel(BaseModel baseModel)
    {
        Gson gson = new Gson();

        T t = null;
        try{
            // The model is round-tripped through JSON to turn the generic model into responseType.
            // If parsing fails, a toast is shown and onSuccess receives null.
            t = gson.fromJson(gson.toJson(baseModel), responseType);
        }catch(Exception e) {
            Toast.makeText(context, "json格式不正确",Toast.LENGTH_SHORT).show();
        }
        return t;
    }

    public abstract void onSuccess(T baseModel);

    public abstract void onFailure(f_2 apiException);

    public static void saveToken(String loginToken, Context context)
    {
        // Null or empty tokens are not stored, so an existing token is kept.
        if (loginToken != null && !"".equals(loginToken))
        {
            cn.droidlover.xdroidmvp.i.e_2.b(context).m("token", loginToken);
        }
    }

    public static String getToken(Context context)
    {
        return cn.droidlover.xdroidmvp.i.e_2.b(context).i("token", "");
    }

    public void handleFailure(f_2 apiException, BaseModel baseModel)
    {
        if (apiException == null)
        {
            // A null exception is replaced by a generic error with code 525.
            apiException = new f_2("网络访问异常！", 525);
        }

        if (context instanceof MyBaseActivity)
        {
            ((MyBaseActivity) context).showCustomerCareDialog(apiException, baseModel);
        }

        onFailure(apiException);
    }


    @Override
    public void onComplete()
    {
        super.onComplete();
        // Disposes the observer once the stream has completed.
        if (!isDisposed())
        {
            dispose();
        }

    }

    public void showErrorState(f_2 error)
    {
        if (error == null)
        {
            return;
        }

        // Types 0, 2, 4 and unknown types show view_error. Type 1 shows view_net_error and type 3
        // shows the empty state. With no controller, or a controller already in state 2, types 0
        // to 4 show a toast instead, and the default branch shows nothing.
        switch (error.getType())
        {
            case 0:
            case 2:
            case 4:
                if (stateController != null && stateController.getState() != 2)
                {
                    stateController.h(View.inflate(context, R.layout.view_error, null)).o();
                    stateController.getErrorView().setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            stateController.setDisplayState(1);
                        }


                    });
                }
                else
                {
                    MyUtils.showToast(context, "网络访问异常！");
                }
                break;
            case 1:
                if (stateController != null && stateController.getState() != 2)
                {
                    stateController.h(View.inflate(context, R.layout.view_net_error, null)).o();
                    stateController.getErrorView().setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Tapping the network error view switches to display state 1, but only
                            // from state 2.
                            if (stateController.getState() == 2)
                            {
                                stateController.setDisplayState(1);
                            }
                        }
                    });
                }
                else
                {
                    MyUtils.showToast(context, "网络访问异常！");
                }
                break;
            case 3:
                if (stateController != null)
                {
                    stateController.n();
                }
                else
                {
                    MyUtils.showToast(context, "网络访问异常！");
                }
                break;
            default:

                if (stateController != null && stateController.getState() != 2)
                {
                    stateController.h(View.inflate(context, R.layout.view_error, null)).o();
                    stateController.getErrorView().setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            stateController.setDisplayState(1);
                        }
                    });
                }
                else
                {
                    if (error != null && error.getMessage() != null)
                    {
                        if (error.getMessage().contains("525") || error.getMessage().contains(e_2.p + "") || error.getMessage().contains(e_2.q + ""))
                        {
                            //请忽略当前提示
                        }
                        else if (!error.getMessage().contains("The source did not signal an event for"))
                        {
                        }
                    }
                }

        }
    }

    /**
     * 处理网络状态码以及数据为空的情况
     */
    private boolean handleResponseState(Context context, BaseModel baseModel)
    {
        boolean isReturn = false;

        if (needsLogin(context, baseModel))
        {
            // item is expected to hold a Double. Otherwise 0 is passed to xToLogin.
            int item = 0;
            try{
                Double value = (Double) baseModel.getItem();
                item = value.intValue();
            }catch(Exception e) {
                e.printStackTrace();
            }
            isReturn = true;
            Api.getInstance().xToLogin(context,item);
        }

        // A null item, an empty list or an empty string shows the empty state. This does not stop
        // further handling of the response.
        if (baseModel.getItem() == null || baseModel.getItem() instanceof List<?> && (((List) baseModel.getItem()).size() == 0) || "".equals(baseModel.getItem()))
        {
            if (stateController != null)
            {
                stateController.n();
            }
        }

        return isReturn;
    }

    private boolean needsLogin(Context context, BaseModel baseModel)
    {
        // Redirects only from an Activity that is not LoginActivity, and only for the listed
        // codes.
        return context instanceof Activity && (baseModel.getCode() == e_2.h.intValue() || baseModel.getCode() == e_2.i.intValue() || baseModel.getCode() == (e_2.j_4.intValue()) || baseModel.getCode() == e_2.k.intValue()
                || baseModel.getCode() == e_2.l.intValue()
                || baseModel.getCode() == e_2.m.intValue()) && !(context instanceof LoginActivity);
    }

    /**
     * 展示空compont
     */
    public void showEmptyState()
    {
        if (stateController != null)
        {
            stateController.n();
        }
    }
}
