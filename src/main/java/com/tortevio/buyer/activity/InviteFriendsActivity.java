/*
 * Shows the invite screen through data binding: it inflates the bound layout, turns the image view
 * into a square as wide as the screen, then attaches a view model built from this activity.
 */
package com.tortevio.buyer.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import app.image.ScreenUtil;

import app.viewmodel.InviteFriendsViewModel;

import app.databinding.InviteFriendsBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;

public class InviteFriendsActivity extends BaseActivity {
	@SuppressWarnings("unused")
	private static final String tag = InviteFriendsActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InviteFriendsBinding binding = (InviteFriendsBinding) setDataBindingContentView(R.layout.activity_invite_friends);
		SimpleDraweeView imageView = binding.imageView;
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		params.width = ScreenUtil.getScreenWidth(this);
		// The height copies the width, so on a 1080-pixel-wide screen the image becomes 1080 by
		// 1080.
		params.height = params.width;
		imageView.setLayoutParams(params);
		binding.setViewModel(new InviteFriendsViewModel(this));
	}
	

	/**
	 * Public hook that passes a title string straight to setTitle.
	 */
	public void setGetTitle(String title) {
		setTitle(title);
	}
}
