/*
 * Bridges a pull-to-refresh list to paged loading. The constructor enables both pull directions. A
 * pull down goes to onRefresh with page 1, and a pull up goes to onLoadMore with the page after
 * the last one loaded. The caller reports the outcome through loadDataActionComplete, which
 * advances or resets the page only on success and then ends the refreshing animation.
 */
package com.zalriria.lyx.ui.view;

import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zalriria.lyx.model.type.PollingStatus;

/**
 * Turns a pull-to-refresh list's pulls into paged loads: a pull down (or refreshing()) loads the
 * first page, a pull up the next one; until loadDataActionComplete the load is in flight.
 */
public class DefineRefreshViewLoadMoreProxy {

    public interface OnLoadDataActionListener {
        void onRefresh(int page);

        void onLoadMore(int page);
    }

    private static final int FIRST_PAGE = 1;

    private final PullToRefreshAdapterViewBase<? extends AbsListView> mView;
    private OnLoadDataActionListener mListener;
    private PollingStatus mStatus = PollingStatus.stop;
    /**
     * The last page loaded successfully; a pull up asks for the page after it but does not change
     * it.
     */
    private int mPage = FIRST_PAGE;

    public <T extends AbsListView> DefineRefreshViewLoadMoreProxy(PullToRefreshAdapterViewBase<T> view) {
        this.mView = view;
        view.setMode(PullToRefreshBase.Mode.BOTH);
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<T>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<T> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<T> refreshView) {
                mStatus = PollingStatus.up;
                if (mListener != null) {
                    mListener.onLoadMore(mPage + 1);
                }
            }
        });
    }

    public void setOnLoadDataActionListener(OnLoadDataActionListener l) {
        this.mListener = l;
    }

    /** Loads the first page, as a pull down does. */
    public void refreshing() {
        mView.setRefreshing();
    }

    private void refresh() {
        mStatus = PollingStatus.down;
        if (mListener != null) {
            mListener.onRefresh(FIRST_PAGE);
        }
    }

    /** Ends the load in flight; a successful one moves the page on. */
    public void loadDataActionComplete(boolean success) {
        if (success) {
            // For example, at page 3 a pull up asks for 4. Success makes it 4, while failure keeps
            // 3, so the next pull up asks for 4 again. A successful pull down resets it to 1.
            mPage = mStatus == PollingStatus.up ? mPage + 1 : FIRST_PAGE;
        }
        mStatus = PollingStatus.stop;
        // Posted so the list's completion runs on the UI thread, even when the result arrives on
        // another thread.
        mView.post(new Runnable() {
            @Override
            public void run() {
                mView.onRefreshComplete();
            }
        });
    }

    public PollingStatus isPullingDownMode() {
        return mStatus;
    }
}
