/*
 * Feedback screen with a text field and a header "发送" button. The button is enabled, and shown in
 * the darker gray, only while the field holds text. A TextWatcher toggles both the enabled state
 * and the text colour on every edit. Clicking the button shows a thank-you message.
 */
package com.tortevio.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ClearEditText;

public class OtherQuestionActivity extends BaseActivity {

  @Bind(R.id.question_notes) ClearEditText questionNotes;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_other_question);
    ButterKnife.bind(this);
    setCenterTitle("意见反馈");
    setupViews();
  }

  private void setupViews() {
    getRightButton().setVisibility(View.VISIBLE);
    // The button starts disabled and in the light colour, and stays that way until the first edit
    // puts text in the field.
    getRightButton().setEnabled(false);
    disableSendButton();
    getRightButton().setButtonText("发送");
    getRightButton().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showMessageWithIcon("感谢您的宝贵意见");
      }
    });

    questionNotes.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length is checked after every edit: typing "a" enables the button, and deleting the
        // last character disables it again.
        if (s.length() > 0) {
          getRightButton().setEnabled(true);
          enableSendButton();
        } else {
          getRightButton().setEnabled(false);
          disableSendButton();
        }
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
  }

  private void enableSendButton() {
    // The enabled look uses the gray colour list, while disableSendButton uses gray_light_great;
    // the colour only changes when the list is non-null.
    ColorStateList list = getResources().getColorStateList(R.color.gray);
    if (list != null) {
      getRightButton().setButtonTextColor(list);
    }
  }

  private void disableSendButton() {
    ColorStateList list = getResources().getColorStateList(R.color.gray_light_great);
    if (list != null) {
      getRightButton().setButtonTextColor(list);
    }
  }

}
