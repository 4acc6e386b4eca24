/*
 * Lets the buyer turn three kinds of push notification on or off with checkboxes and keeps the
 * server's copy in step. onCreate binds the views, makes this activity the listener for all three
 * boxes, then fetches the current switches through MessageModule. The loaded PushSwitchDTO is the
 * shared state: it fills the boxes, and each user toggle edits it before the whole object is sent
 * back. Listeners are attached before loading, so the isPressed check in onCheckedChanged is what
 * stops the programmatic refresh from triggering a save.
 */
package com.tortevio.buyer.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.base.LoginRedirectCallback;
import app.util.FileLogger;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.PushSwitchDTO;
import com.tortevio.sdk.module.consumer.message.MessageModule;

public class PushSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener  {
    private static final String TAG = PushSettingActivity.class.getSimpleName();
    /**
     * updateCheckBoxes treats only the exact string "on" as checked, so null or any other value
     * shows unchecked.
     */
    private static final String ON_VALUE = "on";
    private static final String OFF_VALUE = "off";

    /**
     * Null until the load callback receives data; while null, user toggles are refused with a
     * message and nothing is saved.
     */
    private PushSwitchDTO pushSwitch;

    @Bind(R.id.push_action)
    CheckBox pushAction;

    @Bind(R.id.push_message)
    CheckBox pushMessage;

    @Bind(R.id.push_comment)
    CheckBox pushComment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        setTitle("推送设置");
        ButterKnife.bind(this);

        registerListeners();
        loadPushSetting();
    }

    private void registerListeners() {
        pushAction.setOnCheckedChangeListener(this);
        pushMessage.setOnCheckedChangeListener(this);
        pushComment.setOnCheckedChangeListener(this);
    }

    /**
     * Needs pushSwitch to be non-null; the load callback only calls it after checking that.
     */
    private void updateCheckBoxes() {
        this.pushAction.setChecked(ON_VALUE.equals(pushSwitch.getActivity()));
        this.pushMessage.setChecked(ON_VALUE.equals(pushSwitch.getOrder()));
        this.pushComment.setChecked(ON_VALUE.equals(pushSwitch.getComment()));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only react to changes made by the user, not to programmatic setChecked calls
        if(buttonView.isPressed()) {
            // A box pressed before the load returns still flips on screen, but the change is
            // neither recorded nor sent.
            if(pushSwitch == null) {
                showMessage("数据异常,请确认网络连接状况");
            }  else {
                // push_action maps to the activity switch, push_message to order and push_comment
                // to comment; only the pressed box's field changes.
                switch (buttonView.getId()) {
                    case R.id.push_action:
                        pushSwitch.setActivity(isChecked ?  ON_VALUE : OFF_VALUE);
                        break;

                    case R.id.push_message:
                        pushSwitch.setOrder(isChecked ? ON_VALUE : OFF_VALUE);
                        break;

                    case R.id.push_comment:
                        pushSwitch.setComment(isChecked ? ON_VALUE : OFF_VALUE);
                        break;
                }

                savePushSetting();
            }
        }
    }

    private void loadPushSetting() {
        LoginRedirectCallback<PushSwitchDTO> loadCallback = new LoginRedirectCallback<PushSwitchDTO>(this) {
            @Override
            protected void onSuccess(PushSwitchDTO data) {
                if (data != null) {
                    pushSwitch = data;
                    updateCheckBoxes();
                }
            }
        };

        // Asynchronous; a null result leaves pushSwitch null and the boxes at their layout state.
        MessageModule.getInstance().getPushSetting(loadCallback);
    }

    private void savePushSetting() {
        LoginRedirectCallback<Boolean> saveCallback = new LoginRedirectCallback<Boolean>(this) {
            @Override
            protected void onSuccess(Boolean successed) {
                // On a false or missing result the user is told and the error is logged. The checkbox and
                // pushSwitch keep the new value.
                if(!Boolean.TRUE.equals(successed)) {
                    PushSettingActivity.this.showMessage("推送设置修改失败");
                    FileLogger.getInstance().logError(TAG, "更新推送设置异常");
                }
            }
        };

        // Sends the entire pushSwitch, so each save carries the current value of all three
        // switches, not just the toggled one.
        MessageModule.getInstance().updatePushSetting(saveCallback, pushSwitch);
    }

}
