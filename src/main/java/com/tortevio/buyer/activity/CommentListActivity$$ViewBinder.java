/*
 * Connects CommentListActivity to its layout. It looks up the send button, the comment input, the
 * edit area, the comment list and the empty-list tip by id, and casts each one into the matching
 * target field. The send button, the input and the list each get a debouncing click listener that
 * calls the target's single onClick. That onClick switches on the view id, so only some of these
 * ids lead to any action. unbind clears all five fields so the activity holds no view references
 * after it is destroyed.
 */
package com.tortevio.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names both the field and the onClick method, and findRequiredView uses
    // it in its error if the id is missing.
    view = finder.findRequiredView(source, R.id.sendComment, "field 'sendComment' and method 'onClick'");
    target.sendComment = finder.castView(view, R.id.sendComment, "field 'sendComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.editCommentContent, "field 'editCommentContent' and method 'onClick'");
    target.editCommentContent = finder.castView(view, R.id.editCommentContent, "field 'editCommentContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.commentEditArea, "field 'commentEditArea'");
    target.commentEditArea = finder.castView(view, R.id.commentEditArea, "field 'commentEditArea'");
    // The list view's id is commentList, but it is stored in the commentRecycleView field.
    view = finder.findRequiredView(source, R.id.commentList, "field 'commentRecycleView' and method 'onClick'");
    target.commentRecycleView = finder.castView(view, R.id.commentList, "field 'commentRecycleView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.noCommentTips, "field 'noCommentTips'");
    target.noCommentTips = finder.castView(view, R.id.noCommentTips, "field 'noCommentTips'");
  }

  /**
   * Clears all five fields. The activity's network callbacks check commentRecycleView for null so
   * they can skip UI work after this runs.
   */
  @Override public void unbind(T target) {
    target.sendComment = null;
    target.editCommentContent = null;
    target.commentEditArea = null;
    target.commentRecycleView = null;
    target.noCommentTips = null;
  }
}
