/*
 * Binds the one code TextView of a code row: bind assigns the required view with id code from the
 * row, and unbind clears that field.
 */
package com.tortevio.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortevio.R;

public class ConsumeCodeDetailActivity$MyAdapter$ViewHolder$$ViewBinder<T extends ConsumeCodeDetailActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		target.code = finder.castView((View) finder.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'");
	}

	@Override
	public void unbind(T target) {
		target.code = null;
	}
}
