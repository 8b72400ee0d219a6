package cn.droidlover.xdroidmvp.rx;

import androidx.databinding.ObservableField;

import io.reactivex.Observable;

/**
 * Holds a current value that can be read directly through getValue() or followed through
 * asObservable(); dispose() releases whatever feeds it.
 */
public interface RxValueHolder<T> extends io.reactivex.disposables.Disposable {

    /**
     * Get observable
     *
     * @return observable
     */
    Observable<T> asObservable();

    /**
     * Get value
     *
     * @return value
     */
    T getValue();

    /**
     * Dispose
     */
    void dispose();

    /**
     * Get isDisposed
     *
     * @return isDisposed
     */
    boolean isDisposed();

    /**
     * Deprecated get bindable
     *
     * @return bindable
     */
    @Deprecated
    ObservableField<T> getBindable();

    /**
     * Deprecated set bindable
     *
     * @param holder bindable
     */
    @Deprecated
    void setBindable(ObservableField<T> holder);
}
