// Stand-in for com.jcodecraeer.xrecyclerview.ArrowRefreshHeader (XRecyclerView, not served by Maven Central).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The pull-to-refresh header: its height follows the pull, it shows the state and the last refresh time. */
public class ArrowRefreshHeader extends LinearLayout {
    static final int STATE_NORMAL = 0, STATE_RELEASE_TO_REFRESH = 1, STATE_REFRESHING = 2;
    private final TextView mStatus, mTime;
    private int mState = STATE_NORMAL;
    private long mLastRefresh;
    final int mMeasuredHeight;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mStatus = new TextView(context);
        mTime = new TextView(context);
        mTime.setVisibility(GONE);
        addView(mStatus);
        addView(mTime);
        mMeasuredHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    public void setRefreshTimeVisible(boolean show) {
        mTime.setVisibility(show ? VISIBLE : GONE);
    }

    int getState() {
        return mState;
    }

    void setState(int state) {
        mState = state;
        mStatus.setText(state == STATE_REFRESHING ? "正在刷新..." : state == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
        if (state == STATE_REFRESHING) {
            setVisibleHeight(mMeasuredHeight);
        }
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    /** Moves the header by a pull of delta pixels, while not refreshing. */
    void onMove(float delta) {
        if (mState == STATE_REFRESHING) {
            return;
        }
        setVisibleHeight(getVisibleHeight() + (int) delta);
        setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
    }

    /** At the end of a pull: true when it was far enough to start a refresh. */
    boolean releaseAction() {
        boolean refresh = mState == STATE_RELEASE_TO_REFRESH;
        if (refresh) {
            setState(STATE_REFRESHING);
        } else if (mState != STATE_REFRESHING) {
            setVisibleHeight(0);
        }
        return refresh;
    }

    void refreshComplete() {
        mLastRefresh = System.currentTimeMillis();
        mTime.setText("上次更新：" + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(mLastRefresh)));
        setState(STATE_NORMAL);
        setVisibleHeight(0);
    }
}
