// Stand-in for XRecyclerView (not served): its load-more footer row. Hidden except while more
// rows are loading or when there are no more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class LoadingMoreFooter extends LinearLayout {
    static final int STATE_LOADING = 0, STATE_COMPLETE = 1, STATE_NOMORE = 2;

    private final ProgressBar progress;
    private final TextView status;

    LoadingMoreFooter(Context context) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        // The platform's small spinner is the only indicator here, where the library's footer
        // shows the progress style chosen for it.
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progress);
        status = new TextView(context);
        status.setPadding(pad, 0, 0, 0);
        addView(status);
        setState(STATE_COMPLETE);
    }

    void setState(int state) {
        progress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        status.setText(state == STATE_NOMORE ? "没有更多了" : "正在加载...");
        setVisibility(state == STATE_COMPLETE ? View.GONE : View.VISIBLE);
    }
}
