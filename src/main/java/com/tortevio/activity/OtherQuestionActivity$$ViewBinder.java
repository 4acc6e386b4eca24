/*
 * Binds OtherQuestionActivity's single ClearEditText field questionNotes, which must exist in the
 * layout, and clears that field on unbind.
 */
package com.tortevio.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ClearEditText;

public class OtherQuestionActivity$$ViewBinder<T extends com.tortevio.activity.OtherQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_notes, "field 'questionNotes'");
    target.questionNotes = finder.<ClearEditText>castView(view, R.id.question_notes, "field 'questionNotes'");
  }

  @Override public void unbind(T target) {
    target.questionNotes = null;
  }
}
