/*
 * Connects the help screen's layout to its activity. bind looks up thirteen views by resource id
 * inside source and stores twelve of them in the activity's fields, typed as ImageView,
 * RelativeLayout or LinearLayout. It routes clicks on all thirteen to the activity's single
 * onClick. The stored views form four groups of indicator, title and content: the unsuffixed group
 * first, then suffixes 1 to 3. One extra entry view is wired for clicks but not stored. unbind
 * clears only the stored fields, and the activity must not use them after it runs.
 */
package com.tortevio.buyer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortevio.R;

/**
 * Generic over the activity type, so the same binder also serves subclasses of
 * HelpAndFeedbackActivity; it writes their inherited package-visible fields and calls onClick
 * directly.
 */
public class HelpAndFeedbackActivity$$ViewBinder<T extends HelpAndFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local view variable for every lookup. Each lookup must succeed, because
   * findRequiredView fails with the quoted description when the id is absent from source, so a
   * layout missing any of these ids fails here at bind time rather than later in onClick.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.question_apply_service_indicator, "field 'questionApplyServiceIndicator' and method 'onClick'");
    // castView checks the found view against the field's declared type, so changing a view's type
    // in the layout XML, for example a title away from RelativeLayout, needs the field type
    // changed too.
    target.questionApplyServiceIndicator = (ImageView) finder.castView(view, R.id.question_apply_service_indicator, "field 'questionApplyServiceIndicator'");
    // DebouncingOnClickListener ignores further clicks on any of these views until the main thread
    // has run the re-enable it posts after the first click, so a fast double tap does not toggle a
    // section twice; each listener forwards the tapped view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.question_apply_service_title, "field 'questionApplyServiceTitle' and method 'onClick'");
    target.questionApplyServiceTitle = (RelativeLayout) finder.castView(view, R.id.question_apply_service_title, "field 'questionApplyServiceTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Content panels get the same click forwarding as titles and indicators, so a tap on an opened
    // panel also reaches the activity, which decides what that id does.
    view = (View) finder.findRequiredView(source, R.id.question_apply_service_content, "field 'questionApplyServiceContent' and method 'onClick'");
    target.questionApplyServiceContent = (LinearLayout) finder.castView(view, R.id.question_apply_service_content, "field 'questionApplyServiceContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.question_apply_service_indicator1, "field 'questionApplyServiceIndicator1' and method 'onClick'");
    target.questionApplyServiceIndicator1 = (ImageView) finder.castView(view, R.id.question_apply_service_indicator1, "field 'questionApplyServiceIndicator1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.question_apply_service_title1, "field 'questionApplyServiceTitle1' and method 'onClick'");
    target.questionApplyServiceTitle1 = (RelativeLayout) finder.castView(view, R.id.question_apply_service_title1, "field 'questionApplyServiceTitle1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.question_apply_service_content1, "field 'questionApplyServiceContent1' and method 'onClick'");
    target.questionApplyServiceContent1 = (LinearLayout) finder.castView(view, R.id.question_apply_service_content1, "field 'questionApplyServiceContent1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.question_apply_service_indicator2, "field 'questionApplyServiceIndicator2' and method 'onClick'");
    target.questionApplyServiceIndicator2 = (ImageView) finder.castView(view, R.id.question_apply_service_indicator2, "field 'questionApplyServiceIndicator2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.question_apply_service_title2, "field 'questionApplyServiceTitle2' and method 'onClick'");
    target.questionApplyServiceTitle2 = (RelativeLayout) finder.castView(view, R.id.question_apply_service_title2, "field 'questionApplyServiceTitle2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.question_apply_service_content2, "field 'questionApplyServiceContent2' and method 'onClick'");
    target.questionApplyServiceContent2 = (LinearLayout) finder.castView(view, R.id.question_apply_service_content2, "field 'questionApplyServiceContent2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.question_apply_service_indicator3, "field 'questionApplyServiceIndicator3' and method 'onClick'");
    target.questionApplyServiceIndicator3 = (ImageView) finder.castView(view, R.id.question_apply_service_indicator3, "field 'questionApplyServiceIndicator3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.question_apply_service_title3, "field 'questionApplyServiceTitle3' and method 'onClick'");
    target.questionApplyServiceTitle3 = (RelativeLayout) finder.castView(view, R.id.question_apply_service_title3, "field 'questionApplyServiceTitle3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.question_apply_service_content3, "field 'questionApplyServiceContent3' and method 'onClick'");
    target.questionApplyServiceContent3 = (LinearLayout) finder.castView(view, R.id.question_apply_service_content3, "field 'questionApplyServiceContent3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This entry has no field, only a click binding, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.other_question, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the twelve stored references; the click listeners set in bind stay on the views
   * and still point at target.
   */
  @Override public void unbind(T target) {
    target.questionApplyServiceIndicator = null;
    target.questionApplyServiceTitle = null;
    target.questionApplyServiceContent = null;
    target.questionApplyServiceIndicator1 = null;
    target.questionApplyServiceTitle1 = null;
    target.questionApplyServiceContent1 = null;
    target.questionApplyServiceIndicator2 = null;
    target.questionApplyServiceTitle2 = null;
    target.questionApplyServiceContent2 = null;
    target.questionApplyServiceIndicator3 = null;
    target.questionApplyServiceTitle3 = null;
    target.questionApplyServiceContent3 = null;
  }
}
