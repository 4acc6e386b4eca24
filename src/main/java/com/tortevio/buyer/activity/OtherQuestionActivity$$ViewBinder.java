/*
 * Binds the question_notes view into OtherQuestionActivity's questionNotes field and nulls that
 * field on unbind, so the activity can read the note box after binding.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortevio.R;

public class OtherQuestionActivity$$ViewBinder<T extends OtherQuestionActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.question_notes, "field 'questionNotes'");
        target.questionNotes = finder.castView(view, R.id.question_notes, "field 'questionNotes'");
    }

    @Override public void unbind(T target) {
        target.questionNotes = null;
    }
}
