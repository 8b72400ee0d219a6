// Stand-in for XDroidMvp's XActivity, data-binding fork (the library is not served): an
// AppCompatActivity that is also an RxLifecycle provider of ActivityEvent. onCreate sets the layout
// (through data binding when isUseDataBinding), creates and attaches the presenter, hands it the
// binding and calls initData. It also carries the fork's hooks for the network side; while in
// front it takes XApi's per-request HttpLog (onHttpLog) and each answer's envelope, whose codes go
// to xToLogin or showErrorDialog (onResponseCode). A data-bound layout's variable is the presenter.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.droidlover.xdroidmvp.AppManager;
import cn.droidlover.xdroidmvp.HttpLog;
import cn.droidlover.xdroidmvp.net.NetCode;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xstatecontroller.XStateController;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class XActivity<P, T extends ViewDataBinding> extends AppCompatActivity
        implements IView<P>, LifecycleProvider<ActivityEvent> {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    protected Activity context;

    /**
     * Read by the network side (onResponseCode): when false, the response codes of this screen's
     * requests are left to the screen instead of going to xToLogin or showErrorDialog.
     */
    public boolean isInterceptorHandleErrorCode = true;

    private P p;
    private T binding;

    // handed to XApi while this screen is in front
    private final HttpLog.Listener httpLogListener = this::onHttpLog;
    private final XApi.ResponseListener responseListener = this::onResponseCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        AppManager.add(this);
        if (getLayoutId() > 0) {
            if (isUseDataBinding()) {
                binding = DataBindingUtil.setContentView(this, getLayoutId());
            } else {
                setContentView(getLayoutId());
            }
        }
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // A screen that asks for the bus but has no @Subscribe method stays unregistered.
            }
        }
        if (binding != null && getP() != null) {
            // a data-bound screen's layout variable (id 1) is its presenter
            binding.setVariable(1, getP());
        }
        if (getP() instanceof XPresent) {
            ((XPresent) getP()).bindView(binding);
        }
        initData(savedInstanceState);
    }

    /**
     * The presenter from newP, created and attached on first use; null when newP gives null.
     */
    @SuppressWarnings("unchecked")
    public P getP() {
        if (p == null) {
            p = newP();
            if (p instanceof IPresent) {
                ((IPresent) p).attachV(this);
            }
        }
        return p;
    }

    public T getBinding() {
        return binding;
    }

    public boolean isUseDataBinding() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * The state view that request errors and empty results are shown in, or null.
     */
    public abstract XStateController getXStateController();

    /**
     * Hook for the network side: the access token has expired and should be fetched again.
     */
    protected void refreshToken() {
    }

    /**
     * Hook for the network side: what one request sent and got back, for the screen in front
     * (XApi reports it when the provider's configLogEnable is true).
     */
    protected void onHttpLog(HttpLog httpLog) {
    }

    /**
     * An answer's envelope, while this screen is in front: a sign-in code goes to xToLogin, any
     * other code but success and the silent ones to showErrorDialog; nothing when the screen keeps
     * its codes to itself (isInterceptorHandleErrorCode false).
     */
    private void onResponseCode(int code, String message, String requestId) {
        if (!isInterceptorHandleErrorCode || code == NetCode.SUCCESS.intValue()
                || code == NetCode.SILENT.intValue() || code == NetCode.SILENT2.intValue()) {
            return;
        }
        if (code >= NetCode.SESSION_EXPIRED.intValue() && code <= NetCode.NOT_LOGGED_IN.intValue()) {
            xToLogin(code);
        } else {
            showErrorDialog(message, String.valueOf(code), requestId);
        }
    }

    /**
     * Hook for the network side: an answer asked for a new sign-in (NetCode SESSION_EXPIRED to
     * NOT_LOGGED_IN), with its code; called by onResponseCode.
     */
    public void xToLogin(int unLoginHttpStatus) {
    }

    /**
     * Hook for the network side: an answer came with another code than success, a sign-in or a
     * silent one; called by onResponseCode with the answer's message, code and requestId.
     */
    public void showErrorDialog(String errorMsg, String errorCode, String requestId) {
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public <X> LifecycleTransformer<X> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <X> LifecycleTransformer<X> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        XApi.getInstance(this).setHttpLogListener(httpLogListener);
        XApi.getInstance(this).setResponseListener(responseListener);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        XApi.getInstance(this).setHttpLogListener(null);
        XApi.getInstance(this).setResponseListener(null);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (p instanceof IPresent) {
            ((IPresent) p).detachV();
        }
        AppManager.remove(this);
        super.onDestroy();
    }
}
