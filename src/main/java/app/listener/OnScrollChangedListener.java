/*
 * Callback through which a TorteVioScrollView reports a scroll change as four int values.
 */
package app.listener;

import com.tortevio.base.ui.widget.view.TorteVioScrollView;

public interface OnScrollChangedListener {
    void onScrollChanged(TorteVioScrollView who, int l, int t, int oldl, int oldt);

}
