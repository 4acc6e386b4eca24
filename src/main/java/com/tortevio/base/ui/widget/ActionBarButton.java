/*
 * A RelativeLayout that builds its own children in code: a single-line text label and an image
 * icon, both centered. The icon starts hidden and only appears after an icon resource is set,
 * while the text stays visible, so both can show on top of each other. The public setters and
 * getter forward straight to these two child views.
 */
package com.tortevio.base.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortevio.base.ui.R;

public class ActionBarButton extends RelativeLayout {
	
	private TextView textView;
	private ImageView iconView;
	
	public ActionBarButton(Context context) {
		
		super(context);
		initViews(context);
	}
	
	public ActionBarButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	public ActionBarButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	/**
	 * Each constructor calls this. The text is added before the icon, so the icon is drawn above
	 * the text when both are visible.
	 */
	private void initViews(Context context) {
		//layout.
		RelativeLayout.LayoutParams param = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // -1 is the value of RelativeLayout.TRUE, which turns the centering rule on.
        param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		textView =new TextView(context);
		textView.setLayoutParams(param);
		// getDimension already returns pixels, so the size is applied in PX units to avoid scaling
		// it a second time.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX ,getResources().getDimension(R.dimen.content_button_text_size));
		textView.setSingleLine();
        int padding_h = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
        textView.setPadding(padding_h,0,padding_h,0);
		textView.setVisibility(View.VISIBLE);
		addView(textView);
		//icon image.
		RelativeLayout.LayoutParams iconsParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		iconsParam.addRule(RelativeLayout.CENTER_IN_PARENT , -1);
		iconView = new ImageView(context);
		iconView.setLayoutParams(iconsParam);
		// GONE keeps the icon out of layout and drawing until setIconResource shows it.
		iconView.setVisibility(View.GONE);
		addView(iconView);
	}

	public void setButtonText(String text) {
		textView.setText(text);
	}
	
	public CharSequence getButtonText() {
		return textView.getText();
	}
	
	public void setButtonTextColor(int color) {
		textView.setTextColor(color);
	}


	public void setButtonTextColor(ColorStateList colors){
		textView.setTextColor(colors);
	}
	/**
	 * Showing the icon does not hide the text label.
	 */
	public void setIconResource(int resourceId) {
		iconView.setImageResource(resourceId);
		iconView.setVisibility(View.VISIBLE);
	}
}
