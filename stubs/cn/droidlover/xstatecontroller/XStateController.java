// Stand-in for XStateController (the library is not served): a FrameLayout that shows one of four
// states, its content (the child given in the layout) or a loading, error or empty view. With a
// listener set, the listener animates the swap between the old and the new view.
package cn.droidlover.xstatecontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class XStateController extends FrameLayout {

    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_CONTENT = 4;

    public interface OnStateChangeListener {
        void onStateChange(int oldState, int newState);

        /**
         * Makes enterView visible and exitView gone, in whatever way it likes.
         */
        void animationState(View exitView, View enterView);
    }

    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private int displayState = STATE_CONTENT;
    private OnStateChangeListener onStateChangeListener;

    public XStateController(@NonNull Context context) {
        super(context);
    }

    public XStateController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XStateController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The children given in the layout are the content; several are gathered into one frame.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 1) {
            contentView = getChildAt(0);
        } else if (getChildCount() > 1) {
            FrameLayout frame = new FrameLayout(getContext());
            while (getChildCount() > 0) {
                View child = getChildAt(0);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                removeViewAt(0);
                frame.addView(child, params);
            }
            addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            contentView = frame;
        }
    }

    public XStateController loadingView(View view) {
        loadingView = replace(loadingView, view, STATE_LOADING);
        return this;
    }

    public XStateController errorView(View view) {
        errorView = replace(errorView, view, STATE_ERROR);
        return this;
    }

    public XStateController emptyView(View view) {
        emptyView = replace(emptyView, view, STATE_EMPTY);
        return this;
    }

    // Swaps the view of one state; the new one shows at once if that state is displayed.
    private View replace(View old, View view, int state) {
        if (old == view) {
            return old;
        }
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setVisibility(displayState == state ? View.VISIBLE : View.GONE);
            if (displayState == state && contentView != null) {
                contentView.setVisibility(View.GONE);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    public View getErrorView() {
        return errorView;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.onStateChangeListener = listener;
    }

    public int getState() {
        return displayState;
    }

    /**
     * Shows the view of state, or the content when that state has no view; asking for the state
     * already shown does nothing.
     */
    public void setDisplayState(int state) {
        if (state == displayState) {
            return;
        }
        int oldState = displayState;
        View exitView = viewOf(oldState);
        View enterView = viewOf(state);
        displayState = state;
        for (View view : new View[]{contentView, loadingView, errorView, emptyView}) {
            if (view != null && view != exitView && view != enterView) {
                view.setVisibility(View.GONE);
            }
        }
        if (onStateChangeListener != null && exitView != null && enterView != null && exitView != enterView) {
            onStateChangeListener.animationState(exitView, enterView);
        } else {
            if (exitView != null && exitView != enterView) {
                exitView.setVisibility(View.GONE);
            }
            if (enterView != null) {
                enterView.setVisibility(View.VISIBLE);
            }
        }
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChange(oldState, state);
        }
    }

    private View viewOf(int state) {
        View view = null;
        switch (state) {
            case STATE_LOADING:
                view = loadingView;
                break;
            case STATE_ERROR:
                view = errorView;
                break;
            case STATE_EMPTY:
                view = emptyView;
                break;
            default:
                break;
        }
        return view != null ? view : contentView;
    }

    public void showContent() {
        setDisplayState(STATE_CONTENT);
    }

    public void showLoading() {
        setDisplayState(STATE_LOADING);
    }

    public void showError() {
        setDisplayState(STATE_ERROR);
    }

    public void showEmpty() {
        setDisplayState(STATE_EMPTY);
    }
}
