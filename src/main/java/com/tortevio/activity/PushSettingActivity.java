/*
 * Shows three check boxes for push switches and keeps them in step with a PushSwitchDTO loaded
 * from and saved through MessageModule. onCreate binds the views, registers this activity as the
 * listener for all three boxes, and then starts an asynchronous load. When the load returns,
 * refreshSwitches sets the boxes from the DTO. A user tap writes "on" or "off" into the matching
 * DTO field and sends the whole DTO back, and a failed save reloads the stored state. pushSwitch
 * stays null until the first load succeeds, and any tap made before then is undone.
 */
package com.tortevio.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import request.RequestCallback;
import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortevio.R;
import com.tortevio.eden.common.dto.PushSwitchDTO;
import com.tortevio.sdk.module.message.MessageModule;
import com.tortevio.sdk.util.LogManager;

public class PushSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private static final String ON_VALUE = "on";
    private static final String OFF_VALUE = "off";
    private static final String TAG = PushSettingActivity.class.getSimpleName();
    /**
     * Holds the last DTO from a successful load. Taps edit it in place, and each save sends all of
     * it.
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
        setCenterTitle("推送设置");
        ButterKnife.bind(this);

        // The listeners are attached before the load, so refreshSwitches later fires
        // onCheckedChanged. The isPressed check there stops those programmatic changes from
        // triggering a save.
        setCheckListeners();
        loadPushSetting();

    }

    private void setCheckListeners() {
        pushAction.setOnCheckedChangeListener(this);
        pushMessage.setOnCheckedChangeListener(this);
        pushComment.setOnCheckedChangeListener(this);
    }

    /**
     * A box is checked only when its string equals "on" exactly, so null, "off" or any other value
     * shows as unchecked. The message box reads the DTO's order field, not a field named after
     * messages.
     */
    private void refreshSwitches() {
        pushAction.setChecked(ON_VALUE.equals(pushSwitch.getActivity()));
        pushMessage.setChecked(ON_VALUE.equals(pushSwitch.getOrder()));
        pushComment.setChecked(ON_VALUE.equals(pushSwitch.getComment()));

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user taps are saved, not changes made by setChecked
        if (buttonView.isPressed()) {
            // The box has already flipped on screen here, so it is flipped back because nothing
            // is stored or sent.
            if (pushSwitch == null) {
                buttonView.setChecked(!isChecked);
                showMessage("数据异常,请确认网络连接状况");
                return;
            }
            switch (buttonView.getId()) {
                case R.id.push_action:
                    pushSwitch.setActivity(isChecked ? ON_VALUE : OFF_VALUE);
                    break;
                case R.id.push_message:
                    pushSwitch.setOrder(isChecked ? ON_VALUE : OFF_VALUE);
                    break;
                case R.id.push_comment:
                    pushSwitch.setComment(isChecked ? ON_VALUE : OFF_VALUE);
                    break;
                default:
                    break;
            }
            savePushSetting();
        }

    }

    private void loadPushSetting() {
        RequestCallback<PushSwitchDTO> callback = new RequestCallback<PushSwitchDTO>(this) {
            @Override
            protected void onSuccess(PushSwitchDTO pushSwitchDTO) {
                // A null result is ignored, which leaves the earlier DTO and the box states
                // unchanged.
                if (pushSwitchDTO != null) {
                    pushSwitch = pushSwitchDTO;
                    refreshSwitches();
                }
            }
        };
        MessageModule.getInstance().getPushSetting(callback);
    }

    private void savePushSetting() {
        RequestCallback<Boolean> callback = new RequestCallback<Boolean>(this) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                // A false or missing result shows a message, logs, and reloads the stored setting
                // so the boxes and the DTO drop the new value.
                if (!Boolean.TRUE.equals(aBoolean)) {
                    PushSettingActivity.this.showMessage("推送设置修改失败");
                    LogManager.getInstance().printError(TAG, "更新推送设置异常");
                    loadPushSetting();
                }
            }
        };
        // The full DTO is sent, so every switch is written, not only the one tapped. The box
        // already shows the new state before the server answers.
        MessageModule.getInstance().updatePushSetting(callback, pushSwitch);
    }
}
