/*
 * Connects CommentListActivity's five annotated view fields to the inflated layout. Each view is
 * looked up as required in source, cast and assigned. Clicks on the send button, the comment box
 * and the list go to target.onClick through ButterKnife's debouncing listener, which drops rapid
 * repeat clicks. unbind sets all five fields back to null, so activity code that runs after
 * unbinding has to null-check them.
 */
package com.tortevio.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error raised when the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.sendComment, "field 'sendComment' and method 'onClick'");
    target.sendComment = finder.castView(view, R.id.sendComment, "field 'sendComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editCommentContent, "field 'editCommentContent' and method 'onClick'");
    target.editCommentContent = finder.castView(view, R.id.editCommentContent, "field 'editCommentContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commentEditArea and noCommentTips get no click handler; they are only assigned.
    target.commentEditArea = finder.castView(finder.findRequiredView(source, R.id.commentEditArea, "field 'commentEditArea'"), R.id.commentEditArea, "field 'commentEditArea'");
    view = finder.findRequiredView(source, R.id.commentList, "field 'commentRecycleView' and method 'onClick'");
    target.commentRecycleView = finder.castView(view, R.id.commentList, "field 'commentRecycleView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noCommentTips = finder.castView(finder.findRequiredView(source, R.id.noCommentTips, "field 'noCommentTips'"), R.id.noCommentTips, "field 'noCommentTips'");
  }

  @Override public void unbind(T target) {
    target.sendComment = null;
    target.editCommentContent = null;
    target.commentEditArea = null;
    target.commentRecycleView = null;
    target.noCommentTips = null;
  }
}
