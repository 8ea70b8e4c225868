package com.solveren.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solveren.base.R;

/**
 * A vertical layout holding a scrolling view between a header and a footer line. Dragging down
 * while the view is at its top, or up while it is at its end, and letting go past a threshold
 * starts a refresh: the line shows the refreshing label and no other pull starts until
 * onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Which pulls start a refresh.
     */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * Told when a pull down (from the start) or a pull up (from the end) is released.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    // 松开即刷新所需的拖动距离（dp）
    private static final int PULL_THRESHOLD_DP = 50;

    private static final int NONE = 0;
    private static final int FROM_START = 1;
    private static final int FROM_END = 2;

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mThreshold;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private float mInitialY;
    // Direction of the pull in progress, NONE when the gesture is not a pull.
    private int mPulling = NONE;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density);
        mHeader = createIndicator(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mFooter = createIndicator(context);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Creates the wrapped view; called once from the constructor.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the wrapped view shows its first row at the top, so a pull down may start.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * True when the wrapped view shows its last row at the bottom, so a pull up may start.
     */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /**
     * Ends the refresh: hides the header and footer lines and lets the next pull start.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mPulling = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPulling == NONE) {
                    startPullIfReady(ev.getY());
                }
                break;
        }
        // Once a pull starts the rest of the gesture comes to onTouchEvent.
        return mPulling != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch (e.g. an empty list): keep the gesture if a
                // pull may follow.
                mInitialY = ev.getY();
                mPulling = NONE;
                return !mRefreshing;
            case MotionEvent.ACTION_MOVE:
                if (mPulling == NONE) {
                    startPullIfReady(ev.getY());
                } else {
                    showPull(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mPulling != NONE) {
                    releasePull(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mPulling != NONE) {
                    indicator(mPulling).setVisibility(GONE);
                    mPulling = NONE;
                }
                return true;
        }
        return false;
    }

    private void startPullIfReady(float y) {
        if (mRefreshing) {
            return;
        }
        float dy = y - mInitialY;
        if (dy > mTouchSlop && mMode.allowsStart() && isReadyForPullStart()) {
            mPulling = FROM_START;
        } else if (dy < -mTouchSlop && mMode.allowsEnd() && isReadyForPullEnd()) {
            mPulling = FROM_END;
        }
        if (mPulling != NONE) {
            showPull(y);
        }
    }

    // 拖动中：未到阈值显示“下拉/上拉可以刷新”，过了阈值显示“松开开始刷新”
    private void showPull(float y) {
        boolean past = distance(y) >= mThreshold;
        TextView indicator = indicator(mPulling);
        if (mPulling == FROM_START) {
            indicator.setText(past ? R.string.pull_to_refresh_release_label
                    : R.string.pull_to_refresh_pull_label);
        } else {
            indicator.setText(past ? R.string.pull_to_refresh_from_bottom_release_label
                    : R.string.pull_to_refresh_from_bottom_pull_label);
        }
        indicator.setVisibility(VISIBLE);
    }

    private void releasePull(float y) {
        int pulling = mPulling;
        boolean past = distance(y) >= mThreshold;
        mPulling = NONE;
        TextView indicator = indicator(pulling);
        if (!past) {
            indicator.setVisibility(GONE);
            return;
        }
        mRefreshing = true;
        indicator.setText(pulling == FROM_START ? R.string.pull_to_refresh_refreshing_label
                : R.string.pull_to_refresh_from_bottom_refreshing_label);
        indicator.setVisibility(VISIBLE);
        if (mListener != null) {
            if (pulling == FROM_START) {
                mListener.onPullDownToRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        }
    }

    private float distance(float y) {
        return mPulling == FROM_START ? y - mInitialY : mInitialY - y;
    }

    private TextView indicator(int pulling) {
        return pulling == FROM_START ? mHeader : mFooter;
    }

    private TextView createIndicator(Context context) {
        TextView view = new TextView(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        return view;
    }
}
