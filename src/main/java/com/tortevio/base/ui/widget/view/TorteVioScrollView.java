/*
 * ScrollView that passes every scroll position change to one optional listener, along with itself
 * and the new and old horizontal and vertical offsets.
 */
package com.tortevio.base.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.listener.OnScrollChangedListener;

public class TorteVioScrollView extends ScrollView {
	
	private OnScrollChangedListener scrollListener = null;
	
	public TorteVioScrollView(final Context context) {
		super(context);
	}

	public TorteVioScrollView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public TorteVioScrollView(final Context context, final AttributeSet attrs,
							final int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setScrollListener(OnScrollChangedListener listener) {
		// Only one listener is kept; passing null stops the forwarding.
		scrollListener = listener;
	}
	
	@Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt){
        // super runs first, so the view's own scroll handling is complete before the listener sees
        // the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
        	scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

}
