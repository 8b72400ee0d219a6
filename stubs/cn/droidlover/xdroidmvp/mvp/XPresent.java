// Stand-in for XDroidMvp's XPresent, data-binding fork (the library is not served): holds its view
// weakly between attachV and detachV; bindView gets the screen's binding once the layout is set.
package cn.droidlover.xdroidmvp.mvp;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.WeakReference;

public class XPresent<V extends IView, B extends ViewDataBinding> implements IPresent<V> {
    private WeakReference<V> view;

    @Override
    public void attachV(V view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void detachV() {
        if (view != null) {
            view.clear();
            view = null;
        }
    }

    public V getView() {
        return view == null ? null : view.get();
    }

    public boolean hasView() {
        return getView() != null;
    }

    /**
     * Called by the screen after its layout is set, with the data binding (null when the screen
     * does not use data binding).
     */
    public void bindView(B binding) {
    }
}
