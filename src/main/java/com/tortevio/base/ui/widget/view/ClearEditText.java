/*
 * EditText that shows a clear icon in the right compound-drawable slot while it has focus and
 * holds text, and empties the field when a touch is released over that icon. It listens to its own
 * focus and text changes to toggle the icon, and setEnabled ties the icon to the enabled state.
 */
package com.tortevio.base.ui.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tortevio.base.ui.R;

/**
 * 带清除图标的EditText
 * 
 */
public class ClearEditText extends EditText implements
		TextWatcher, View.OnFocusChangeListener {

	private Drawable clearDrawable;// 清除图标
	private boolean focused;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Enabling shows the icon whatever the text is; disabling hides it.
		setClearIconVisible(enabled);
	}

	private void init() {
		// Index 2 is the right drawable (order: left, top, right, bottom). One set in the layout
		// is reused; otherwise the default resource is loaded.
		clearDrawable = getCompoundDrawables()[2];// 获取EditText的clear图标
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(
					R.drawable.pic_clear);// 默认设置clear图标
		}
		// 设置清除图标初始状态位置
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
				clearDrawable.getIntrinsicHeight());
		// The bounds were set above because setCompoundDrawables draws each drawable with its
		// existing bounds. The icon starts hidden until focus and text call for it.
		setClearIconVisible(false);
		// 设置焦点改变的监听
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
	}

	/**
	 * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
	 * 当我们按下的位置在 EditText的宽度 - 图标到控件右边的内边距 - 图标的宽度 和
	 * EditText的宽度 - 图标到控件右边的内边距之间我们就算点击了图标，竖直方向就没有考虑
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				// The hit zone runs from the width minus the total right padding (which includes
				// the icon column) to the width minus the plain right padding, so it spans the
				// icon's column. The y position is not checked.
				boolean touchable = event.getX() > getWidth()
						- getTotalPaddingRight()
						&& (event.getX() < getWidth() - getPaddingRight());
				if (touchable) {
					this.setText("");
				}
			}
		}
		// The event still goes to super, so normal cursor and focus handling runs even when the
		// field was cleared.
		return super.onTouchEvent(event);
	}

	/**
	 * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		focused = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);//输入框有文字，显示清除按钮
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearDrawable : null;
		// Only the right slot changes; the other three drawables are passed back as they are.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// The icon is toggled only while focused, so text set on an unfocused field leaves it
		// hidden.
		if (focused) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
