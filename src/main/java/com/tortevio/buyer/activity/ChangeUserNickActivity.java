/*
 * Lets the user edit a nickname and send it to the server. initNickView fills the input from the
 * "nick" extra and installs a watcher. On every edit, the watcher removes each character outside
 * ASCII letters, digits and the CJK range U+4E00–U+9FA5, and keeps the save button clickable only
 * while there is text. On a tap, save checks that the field is not empty, disables the button and
 * sends the trimmed text through UserModule. A true result returns the nickname to the caller
 * under "nick" with result code 256 and closes the screen.
 */
package com.tortevio.buyer.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ClearEditText;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.sdk.module.user.UserModule;

import app.base.LoginRedirectCallback;

import app.validation.UserIdValidator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import retrofit2.Call;

public class ChangeUserNickActivity extends BaseActivity {

    @Bind(R.id.change_username_name_content)
    ClearEditText changeUsernameNameContent;
    @Bind(R.id.change_username_save_btn)
    Button changeUsernameSaveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_username);
        ButterKnife.bind(this);
        setTitle("昵称");
        initNickView();
    }

    protected void initNickView() {
        // With no extra, or an empty one, the field starts blank and save stays unclickable until
        // the user types.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("nick"))) {
            changeUsernameNameContent.setText(getIntent().getStringExtra("nick"));
            changeUsernameSaveBtn.setClickable(true);
        } else {
            changeUsernameSaveBtn.setClickable(false);
        }
        changeUsernameNameContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clickability follows the unfiltered length. If the text holds only disallowed
                // characters, the setText below empties it. That call runs this watcher again with
                // length 0, which turns clickability back off.
                if (s.length() > 0) {
                    changeUsernameSaveBtn.setClickable(true);
                } else {
                    changeUsernameSaveBtn.setClickable(false);
                }
                String str = changeUsernameNameContent.getText().toString();
                String newStr = stringFilter(str.toString());
                // The text is rewritten only when the filter changed it, because setText runs this
                // watcher again and an unconditional call would never stop. Example: "ab!c"
                // becomes "abc" and the cursor moves to position 3.
                if (!str.equals(newStr)) {
                    changeUsernameNameContent.setText(newStr);
                    changeUsernameNameContent.setSelection(newStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Removes every character that is not in a-z, A-Z, 0-9 or U+4E00–U+9FA5, then trims the
     * result. Example: "张 三!" becomes "张三". The pattern is compiled again on each call.
     */
    public String stringFilter(String s) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(s);
        return m.replaceAll("").trim();
    }

    @OnClick({R.id.change_username_save_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_username_save_btn:
                saveNick();
                break;
        }
    }

    private void saveNick() {
        if (validateNick()) {
            // The button is disabled so a second tap cannot send twice. It is turned back on by a
            // false result and by handleErrorCode.
            changeUsernameSaveBtn.setClickable(false);
            showProgressDialog("正在保存中...");
            LoginRedirectCallback<Boolean> callback = new LoginRedirectCallback<Boolean>(ChangeUserNickActivity.this) {
                @Override
                protected void onSuccess(Boolean data) {
                    if (data) {
                        // The reply reuses the launching intent and carries the same trimmed text
                        // that was sent.
                        setResult(256, getIntent().putExtra("nick", changeUsernameNameContent.getText().toString()
                                .trim()));
                        finish();
                    } else {
                        changeUsernameSaveBtn.setClickable(true);
                    }
                }

                @Override
                public void handleErrorCode(ErrorCode errorCode) {
                    super.handleErrorCode(errorCode);
                    changeUsernameSaveBtn.setClickable(true);
                }

                @Override
                public void onFailure(Call<Result<Boolean>> call, Throwable t) {
                    super.onFailure(call, t);
                    // Runs the base failure handling first, then shows the throwable's message.
                    showMessage(t.getMessage());
                }
            };
            UserModule.getInstance().updateUserNick(callback, changeUsernameNameContent.getText().toString().trim());
        }
    }

    /**
     * Only checks for an empty field, because the watcher has already removed disallowed
     * characters. On failure it shows a prompt and returns false, so no request is made.
     */
    private boolean validateNick() {
        boolean succ = true;
        if (UserIdValidator.isEmpty(changeUsernameNameContent.getText().toString())) {
            showMessage("请输入昵称！");
            succ = false;
        }
        return succ;
    }

}
