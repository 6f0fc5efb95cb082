// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library), which is not served.
// A view wrapping a scrollable view: pulling down at its top asks for a refresh, pulling up at its
// end asks for more, as the modes allow; the listener is told, and onRefreshComplete ends it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** How far a finger must pull, in pixels, for a refresh. */
    private static final int PULL_DISTANCE = 100;

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout's ptrMode is not read here, so the mode starts as PULL_FROM_START whatever
        // the layout says; the library takes the mode from the layout.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the view shows its first item at the top. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the view shows its last item at the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Refreshes as a pull down would. */
    public final void setRefreshing() {
        pull(true);
    }

    public final void onRefreshComplete() {
        refreshing = false;
    }

    /**
     * No header or footer is shown while pulling or refreshing here, unlike the library, which
     * shows one with a progress indicator.
     */
    private void pull(boolean down) {
        refreshing = true;
        if (listener != null) {
            if (down) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !refreshing) {
            float dy = event.getY() - downY;
            boolean start = mode == Mode.BOTH || mode == Mode.PULL_FROM_START;
            boolean end = mode == Mode.BOTH || mode == Mode.PULL_FROM_END;
            if (dy > PULL_DISTANCE && start && isReadyForPullStart()) {
                pull(true);
                return true;
            }
            if (dy < -PULL_DISTANCE && end && isReadyForPullEnd()) {
                pull(false);
                return true;
            }
        }
        return false;
    }
}
