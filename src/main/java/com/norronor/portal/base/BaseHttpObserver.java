/*
 * Base subscriber for API calls whose payload arrives as a BaseModel. In onNext, when showData is
 * set, handleResponseState first redirects to login on session codes and marks empty items. A
 * success code then re-reads the model as the caller's type T through a Gson round trip and passes
 * it to onSuccess. Other codes end in onFailure, either directly or through handleFailure, which
 * also asks a MyBaseActivity context for its customer-care dialog. Transport errors come through
 * onFail, which sets the activity's XStateController to an error, empty or toast state before
 * onFailure. The controller is fetched again from the context before each use.
 */
package com.norronor.portal.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetCode;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.norronor.portal.R;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.netWork.ResponseCodeEnum;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.utils.MyUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseHttpObserver<T extends BaseModel> extends ApiSubscriber<BaseModel>
{

    /**
     * Used for toasts, view inflation and login redirection, and as the source of the state
     * controller when it is a MyBaseActivity.
     */
    private Context context;


    /**
     * Set only when showError is true and the context is a MyBaseActivity, otherwise null; every
     * use checks for null.
     */
    private XStateController stateController;

    /**
     * Target type for parseModel. The TypeReference and TypeToken constructors set it; the
     * Context-only constructor leaves it null.
     */
    private Type responseType;

    /**
     * The initializer covers only showMessage. Every constructor sets showData and showError, and
     * showMessage stays false unless the three-argument constructor sets it.
     */
    private boolean showData, showError,showMessage = false;

    public BaseHttpObserver(Context context)
    {
        this.context = context;
        this.showData = true;
        this.showError = true;
        // showError was just set to true, so in the first three constructors this check always
        // passes.
        if (showError)
        {
            if (context instanceof MyBaseActivity)
            {
                stateController = ((MyBaseActivity) context).getXStateController();
            }
        }
    }

    public BaseHttpObserver(Context context, TypeReference type)
    {
        this.context = context;
        this.showData = true;
        this.showError = true;
        this.responseType = type.getType();
        if (showError)
        {
            if (context instanceof MyBaseActivity)
            {
                stateController = ((MyBaseActivity) context).getXStateController();
            }
        }
    }

    public BaseHttpObserver(Context context, boolean showMessage,TypeReference type)
    {
        this.context = context;
        this.showData = true;
        this.showError = true;
        this.responseType = type.getType();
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
     * Only this constructor lets a caller turn off showData or showError. With showError false, no
     * controller is fetched and onFail goes straight to onFailure.
     */
    public BaseHttpObserver(Context context, boolean showData, boolean showError, TypeToken type)
    {
        this.context = context;
        this.showData = showData;
        this.showError = showError;
        this.responseType = type.getType();
        updateStateController(context);
    }

    /**
     * When the context is not a MyBaseActivity, the previous controller is kept rather than
     * cleared.
     */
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
    protected void onFail(NetError error)
    {
        // The error state is shown before onFailure runs, so a subclass can still change the view
        // from its own handler.
        if (showError)
        {
            updateStateController(context);
            showErrorState(error);
        }
        onFailure(error);
    }

    @Override
    public void onNext(BaseModel baseModel)
    {
        if (showData)
        {
            updateStateController(context);

            // If handleResponseState redirected to login, neither onSuccess nor onFailure runs.
            // With showData false, session codes are not checked at all.
            if (handleResponseState(context, baseModel)) return;
        }

        if (baseModel != null && baseModel.getCode() == NetCode.SUCCESS.intValue())
        {
            // parseModel can return null, so onSuccess must accept a null model.
            onSuccess(parseModel(baseModel));
        }
        else if (baseModel != null && baseModel.getRequestId() != null && !"null".equals(baseModel.getRequestId()))
        {
            // This branch needs a non-null request id that is not the text "null"; responses
            // without one take the final else. For code 500, the item's text is both the error
            // message and a toast, and the early return skips the dialog.
            if (baseModel.getCode() == 500)
            {
                onFailure(new NetError(baseModel.getItem().toString(), 500));
                MyUtils.showToast(context, "" + baseModel.getItem().toString());
                return;
            }

            if (ResponseCodeEnum.YZMCW.intValue() == baseModel.getCode())
            {
                MyUtils.showToast(context, "" + baseModel.getMessage());
                // Subclasses receive a null error here and must handle it.
                onFailure(null);
            }
            else if (showMessage || NetCode.SHOW_MESSAGE.intValue() == baseModel.getCode()){
                // Only with showMessage or the SHOW_MESSAGE code does the server's message reach
                // the user; otherwise a fixed generic message replaces it.
                handleFailure(new NetError(baseModel.getMessage(), NetError.OtherError), baseModel);
            }
            else
            {
                handleFailure(new NetError("网络访问异常！", NetError.OtherError), baseModel);
            }

        }
        else
        {
            // This branch also covers a null baseModel.
            handleFailure(new NetError("网络访问异常！", NetError.OtherError), baseModel);
        }

    }



    /**
     * Serializes the model back to JSON and reads it as responseType. This turns the loosely typed
     * item into the caller's class, as refreshToken does to get BaseModel<RefreshModel>. Any
     * exception shows a toast and yields null.
     */
    private T parseModel(BaseModel baseModel)
    {
        Gson gson = new Gson();

        T t = null;
        try{
            t = gson.fromJson(gson.toJson(baseModel), responseType);
        }catch(Exception e) {
            Toast.makeText(context, "json格式不正确",Toast.LENGTH_SHORT).show();
        }
        return t;
    }

    public abstract void onSuccess(T baseModel);

    public abstract void onFailure(NetError apiException);

    public static void saveToken(String loginToken, Context context)
    {
        // A null or empty token is ignored, so an existing stored token is never blanked.
        if (loginToken != null && !"".equals(loginToken))
        {
            cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(context).putString("token", loginToken);
        }
    }

    public static String getToken(Context context)
    {
        // Returns "" when no token has been saved.
        return cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(context).getString("token", "");
    }

    public void handleFailure(NetError apiException, BaseModel baseModel)
    {
        if (apiException == null)
        {
            // Gives callers a non-null error with code 525, which showErrorState's default branch
            // also recognizes in messages.
            apiException = new NetError("网络访问异常！", 525);
        }

        if (context instanceof MyBaseActivity)
        {
            ((MyBaseActivity) context).showCustomerCareDialog(apiException, baseModel);
        }

        // onFailure runs whether or not a dialog was shown.
        onFailure(apiException);
    }


    @Override
    public void onComplete()
    {
        super.onComplete();
        if (!isDisposed())
        {
            // Disposes the subscription once the stream has completed.
            dispose();
        }

    }

    public void showErrorState(NetError error)
    {
        if (error == null)
        {
            return;
        }

        // Parse, auth, business and unknown errors show view_error, a missing connection shows
        // view_net_error and missing data the empty state. With no controller, or a controller
        // already in state 2, the five known types show a toast instead, and the default branch
        // shows nothing.
        switch (error.getType())
        {
            case NetError.ParseError:
            case NetError.AuthError:
            case NetError.BusinessError:
                if (stateController != null && stateController.getState() != 2)
                {
                    stateController.errorView(View.inflate(context, R.layout.view_error, null)).showError();
                    stateController.getErrorView().setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Clicking the error view switches the controller to display state 1.
                            stateController.setDisplayState(1);
                        }


                    });
                }
                else
                {
                    MyUtils.showToast(context, "网络访问异常！");
                }
                break;
            case NetError.NoConnectError:
                if (stateController != null && stateController.getState() != 2)
                {
                    stateController.errorView(View.inflate(context, R.layout.view_net_error, null)).showError();
                    stateController.getErrorView().setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Unlike the other error views, this one only switches when the
                            // controller is still in state 2.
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
            case NetError.NoDataError:
                // NoDataError ignores state 2 and shows the empty view whenever a controller
                // exists.
                if (stateController != null)
                {
                    stateController.showEmpty();
                }
                else
                {
                    MyUtils.showToast(context, "网络访问异常！");
                }
                break;
            default:

                if (stateController != null && stateController.getState() != 2)
                {
                    stateController.errorView(View.inflate(context, R.layout.view_error, null)).showError();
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
                        if (error.getMessage().contains("525") || error.getMessage().contains(NetCode.SILENT + "") || error.getMessage().contains(NetCode.SILENT2 + ""))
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
            // Stays 0 if the item is null or not a Double, for example a string. Gson reads JSON
            // numbers into an untyped field as Double, so an item of 401 arrives as 401.0 and
            // becomes 401.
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

        // && binds tighter than ||, so the item counts as empty when it is null, an empty List, or
        // "". This only shows the empty view: isReturn is unchanged, so the response is still
        // delivered.
        if (baseModel.getItem() == null || baseModel.getItem() instanceof List<?> && (((List) baseModel.getItem()).size() == 0) || "".equals(baseModel.getItem()))
        {
            if (stateController != null)
            {
                stateController.showEmpty();
            }
        }

        return isReturn;
    }

    private boolean needsLogin(Context context, BaseModel baseModel)
    {
        // Works only from an Activity that is not a LoginActivity, so a response received on the
        // login screen never triggers a redirect. Six session codes qualify.
        return context instanceof Activity && (baseModel.getCode() == NetCode.SESSION_EXPIRED.intValue() || baseModel.getCode() == NetCode.SESSION_INVALID.intValue() || baseModel.getCode() == (NetCode.TOKEN_EXPIRED.intValue()) || baseModel.getCode() == NetCode.TOKEN_INVALID.intValue()
                || baseModel.getCode() == NetCode.KICKED_OUT.intValue()
                || baseModel.getCode() == NetCode.NOT_LOGGED_IN.intValue()) && !(context instanceof LoginActivity);
    }

    /**
     * 展示空compont
     */
    public void showEmptyState()
    {
        // Lets subclasses show the empty view themselves; it does nothing without a controller.
        if (stateController != null)
        {
            stateController.showEmpty();
        }
    }
}
