/*
 * Holds one value that can be read directly, watched by data binding through an inner
 * ObservableField, and streamed to Rx subscribers through a serialized Subject. Each write goes to
 * the inner BindableValue, which compares it with the stored value and updates the value and
 * notifies binding only on a change. Most setters then call back into dispatch, where the
 * skip-same flag decides whether the Subject emits. The mode bits choose replay (BehaviorSubject)
 * or no replay (PublishSubject) and whether equal values are dropped, and an optional upstream
 * Observable subscribed in the constructor feeds setValue.
 */
package cn.droidlover.xdroidmvp.rx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BehaviorValue<T> implements RxValueHolder<T> {

    private final BindableValue<T> holder;
    private final Subject<T> subject;
    /**
     * True only when SKIP_SAME is set and SILENT is not; equality is decided by isSameValue.
     */
    private final boolean              skipSameValues;
    /**
     * Upstream subscription made in the constructor, or null when no Observable was given.
     */
    private       io.reactivex.disposables.Disposable            disposable;

    /**
     * SILENT does not mute emissions; it only cancels SKIP_SAME and REPLAY_LATEST when those bits
     * are also set.
     */
    public static final int MODE_SILENT        = 1;
    public static final int MODE_SKIP_SAME     = 2;
    public static final int MODE_REPLAY_LATEST = 4;
    /**
     * Equals 6: new subscribers get the latest value, and writes equal to the stored value are not
     * emitted.
     */
    public static final int MODE_DEFAULT       = MODE_REPLAY_LATEST | MODE_SKIP_SAME;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    public BehaviorValue() {
        // The cast selects the initial-value constructor; a bare null would match both it and the
        // Observable constructor.
        this((T) null);
    }

    public BehaviorValue(@Nullable T initialValue) {
        this(initialValue, MODE_DEFAULT);
    }

    public BehaviorValue(@Nullable T initialValue, int mode) {
        this(null, initialValue, mode);
    }

    public BehaviorValue(@NonNull Observable<T> observable) {
        this(observable, null, MODE_DEFAULT);
    }

    public BehaviorValue(@NonNull Observable<T> observable, @Nullable T initialValue) {
        this(observable, initialValue, MODE_DEFAULT);
    }

    public BehaviorValue(@Nullable Observable<T> observable, @Nullable T initialValue, int mode) {
        // The holder gets the initial value before anything is emitted, so getValue returns it
        // even when the Subject does not replay.
        this.holder = new BindableValue<>(this, initialValue);

        // Example: mode 7 gives false despite SKIP_SAME because SILENT wins, mode 2 gives true and
        // mode 4 gives false.
        this.skipSameValues = (mode & MODE_SILENT) != MODE_SILENT && (mode & MODE_SKIP_SAME) == MODE_SKIP_SAME;

        final boolean isRaiseLatestValueOnSubscribe = (mode & MODE_SILENT) != MODE_SILENT && (mode & MODE_REPLAY_LATEST) == MODE_REPLAY_LATEST;
        // The replay flag picks the subject factory. Only the first branch receives initialValue, which RxJava takes only when it is not null.
        subject = isRaiseLatestValueOnSubscribe
                  ? (initialValue == null ? BehaviorSubject.<T>create() : BehaviorSubject.createDefault(initialValue)).toSerialized()
                  : PublishSubject.<T>create().toSerialized();

        if (observable == null) {
            disposable = null;
        } else {
            // Subscribes at once: each upstream item goes through setValue, so binding is notified
            // and the skip rule applies; error and completion go to the Subject, which then emits
            // nothing more.
            disposable = observable.subscribe(new Consumer<T>() {
                @Override
                public void accept(T value) throws Exception {
                    setValue(value);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    subject.onError(throwable);
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    subject.onComplete();
                }
            });
        }
    }

    @Override
    public Observable<T> asObservable() {
        return subject;
    }

    @Override
    public T getValue() {
        return holder.get();
    }

    /**
     * Example: with "a" stored in the default mode, setValue("a") changes nothing and emits
     * nothing; in mode 4 the Subject emits "a" again.
     */
    public void setValue(T value) {
        holder.set(value, true);
    }

    /**
     * Both this and setValueNoNotify skip only the data-binding notification; they still update
     * the value and emit to the Subject.
     */
    public void setValueSilently(T value) {
        holder.set(value, false);
    }

    public void setValueNoNotify(T value) {
        holder.set(value, false);
    }

    /**
     * Updates the value and binding but never emits to the Subject.
     */
    public void setJustValue(T value) {
        holder.setJustValue(value, true);
    }

    public void setJustValueSilently(T value) {
        holder.setJustValue(value, false);
    }

    /**
     * Always stores, notifies binding and emits, even for an equal value and even when
     * skipSameValues is set.
     */
    public void setAnything(T value) {
        holder.setAnything(value, true);
    }

    @Override
    public void dispose() {
        if (!isDisposed()) {
            // Only the upstream subscription is cancelled; the Subject is not completed, and later
            // setters still emit.
            disposable.dispose();
        }
        disposable = null;
    }

    @Override
    public boolean isDisposed() {
        // With no upstream Observable this is true from construction, and dispose() then does
        // nothing.
        return disposable == null || disposable.isDisposed();
    }

    void dispatch(T value, boolean compareResult) {
        // compareResult is true when the new value equals the stored one; without skipSameValues
        // even equal writes are emitted.
        if (skipSameValues && compareResult) {
            return;
        }
        subject.onNext(value);
    }

    private static <T> boolean isSameValue(T v1, T v2) {
        // Two nulls count as equal; otherwise the result comes from equals() of the new value.
        return (v1 == null && v2 == null) ||
                (v1 != null && v1.equals(v2));
    }

    /**
     * Keeps its own value field and overrides get and set, so the storage of ObservableField
     * itself is not used.
     */
    private static class BindableValue<T> extends ObservableField<T> {

        private final BehaviorValue<T> parent;
        private T value;

        BindableValue(BehaviorValue<T> parent, T initialValue) {
            this.parent = parent;
            this.value = initialValue;
        }

        @Override
        public T get() {
            return value;
        }

        @Override
        public void set(T value) {
            // Writes that arrive through ObservableField.set, such as two-way binding, update the
            // value and emit to the Subject but skip notifyChange.
            this.set(value, false);
        }

        void set(T value, boolean notify) {
            final boolean compareResult = isSameValue(value, this.value);
            if (!compareResult) {
                this.value = value;
                if (notify) {
                    notifyChange();
                }
            }
            // Dispatch runs even when nothing changed and leaves the equal-value decision to the
            // parent.
            parent.dispatch(value, compareResult);
        }

        void setJustValue(T value, boolean notify) {
            final boolean compareResult = isSameValue(value, this.value);
            if (!compareResult) {
                this.value = value;
                if (notify) {
                    notifyChange();
                }
            }
        }

        void setAnything(T value, boolean notify) {
            this.value = value;
            if (notify) {
                notifyChange();
            }
            parent.dispatch(value, false);
        }
    }

    @Deprecated
    @Override
    public ObservableField<T> getBindable() {
        return holder;
    }

    @Deprecated
    @Override
    public void setBindable(ObservableField<T> bindable) {
        // Always throws, because the holder is fixed at construction.
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public BehaviorValue<T> getSelf() {
        return this;
    }

    @Deprecated
    public void setSelf(BehaviorValue<T> behaviorValue) {
        throw new UnsupportedOperationException();
    }
}
