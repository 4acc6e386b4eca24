/*
 * Feedback screen with a note box and a send button in the title bar. A text watcher keeps the
 * button's enabled state and text colour in step with the box: enabled and gray while the box
 * holds text, disabled and a lighter gray while it is empty. Pressing send shows a thank-you
 * message. setupViews depends on the earlier ButterKnife.bind, because it attaches the watcher to
 * questionNotes.
 */
package com.tortevio.buyer.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ClearEditText;
import com.tortevio.business.reuse.BaseActivity;

public class OtherQuestionActivity extends BaseActivity {
    @Bind(R.id.question_notes)
    ClearEditText questionNotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_other_question);
        // Binding must come before setupViews, which needs questionNotes to be set.
        ButterKnife.bind(this);

        setTitle("意见反馈");

        setupViews();
    }

    private void setupViews() {
        getRightButton().setVisibility(View.VISIBLE);
        // Starts disabled and in the inactive colour to match the empty note box.
        getRightButton().setEnabled(false);
        applyInactiveColor();
        getRightButton().setButtonText("发送");

        getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessageWithIcon("感谢您的宝贵意见");
            }
        });

        questionNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The sequence passed here is the whole current text. Typing "a" enables send, and
                // deleting it disables send again.
                if (charSequence.length() > 0) {
                    getRightButton().setEnabled(true);
                    applyActiveColor();
                }else {
                    getRightButton().setEnabled(false);
                    applyInactiveColor();

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    private void applyActiveColor() {
        // If the colour list comes back null, the button keeps whatever colour it already had.
        ColorStateList csl = getResources().getColorStateList(R.color.gray);
        if (csl != null) {
            getRightButton().setButtonTextColor(csl);
        }
    }

    private void applyInactiveColor() {
        ColorStateList csl = getResources().getColorStateList(R.color.gray_light_great);
        if (csl != null) {
            getRightButton().setButtonTextColor(csl);
        }
    }
}
