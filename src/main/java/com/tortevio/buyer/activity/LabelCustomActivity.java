/*
 * Reads an image URL from the launching intent and, only when one is present, inflates the
 * data-bound layout and attaches a LabelCustomViewModel given this activity, the binding and that
 * URL; the title area is hidden either way.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.viewmodel.LabelCustomViewModel;

import app.databinding.ActivityLabelCustomBinding;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;

public class LabelCustomActivity extends BaseActivity {

	ActivityLabelCustomBinding binding = null;
	private String imageUrl = null;
	LabelCustomViewModel presenter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before bindView, which does nothing while imageUrl is still null.
		readImageUrl();
		bindView();
		hideTitle();
	}

	private void readImageUrl() {
		Intent intent = getIntent();
		if(intent != null){
			if(intent.hasExtra("label_custom_image_url")){
				imageUrl = intent.getStringExtra("label_custom_image_url");
			}
		}
	}
	
	private void bindView() {
		// With no URL extra no content view is set, so binding and presenter stay null.
		if(imageUrl != null){
			binding = (ActivityLabelCustomBinding) setDataBindingContentView(R.layout.activity_label_custom);
			presenter = new LabelCustomViewModel(this, binding, imageUrl);
			binding.setViewModel(presenter);
		}
	}
	
	private void hideTitle() {
		setScreenVisible(View.GONE);
	}
}
