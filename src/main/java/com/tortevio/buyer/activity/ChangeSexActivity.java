/*
 * Lets the user choose male or female and saves the choice at once. The "sex" extra from the
 * launching intent preselects a row, with male as the fallback. Tapping either row updates the
 * check marks and calls UserModule.changeSex. A true result returns 256 with a "sex" extra holding
 * the Chinese label and closes the screen; leaving without that returns RESULT_CANCELED.
 */
package com.tortevio.buyer.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.sdk.module.user.UserModule;

import app.base.LoginRedirectCallback;

import retrofit2.Call;

public class ChangeSexActivity extends BaseActivity {

    /**
     * These codes are sent to changeSex; the caller gets a Chinese label back instead.
     */
    private static final String SEX_MALE = "male";
    private static final String SEX_FEMALE = "female";

    @Bind(R.id.sex_male_cheched)
    ImageView sexMaleCheched;
    @Bind(R.id.sex_male)
    RelativeLayout sexMale;
    @Bind(R.id.sex_female_checked)
    ImageView sexFemaleChecked;
    @Bind(R.id.sex_female)
    RelativeLayout sexFemale;

    /**
     * Replaced in onCreate by the intent's "sex" extra, which may be null, and then set by
     * initSexSelection to one of the two codes.
     */
    private String selectedSex = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_sex);
        ButterKnife.bind(this);
        setTitle("性别修改");
        selectedSex = getIntent().getStringExtra("sex");
        initSexSelection();
        // Set as the default result, so a back press or a failed submit reports cancel to the
        // caller.
        setResult(RESULT_CANCELED);
    }

    protected void initSexSelection() {
        // A null or empty value, or "male", selects male; any other string, e.g. "unknown",
        // selects female.
        if (TextUtils.isEmpty(selectedSex) || SEX_MALE.equals(selectedSex)) {
            selectedSex = SEX_MALE;
            selectMale();
        } else {
            selectFemale();
        }
    }

    private void selectMale() {
        sexMaleCheched.setVisibility(View.VISIBLE);
        sexFemaleChecked.setVisibility(View.GONE);
        selectedSex = SEX_MALE;
    }

    private void selectFemale() {
        sexMaleCheched.setVisibility(View.GONE);
        sexFemaleChecked.setVisibility(View.VISIBLE);
        selectedSex = SEX_FEMALE;
    }

    @OnClick({R.id.sex_male, R.id.sex_female})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sex_male:
                selectMale();
                break;
            case R.id.sex_female:
                selectFemale();
                break;
        }
        // Every tap submits, even on the row that is already selected, so the same value can be
        // sent twice.
        submitSex();
    }

    private void submitSex() {
        showProgressDialog();
        LoginRedirectCallback<Boolean> callback = new LoginRedirectCallback<Boolean>(this) {
            @Override
            protected void onSuccess(Boolean data) {
                if (data) {
                    // The launching intent itself gets the extra and is returned, so the caller
                    // receives its own extras plus "sex", e.g. "女" for female.
                    setResult(256, getIntent().putExtra("sex", selectedSex.equals(SEX_MALE) ? "男" : "女"));
                    finish();
                }
            }

            @Override
            public void handleErrorCode(ErrorCode code) {
                super.handleErrorCode(code);
            }

            @Override
            public void onFailure(Call<Result<Boolean>> call, Throwable t) {
                super.onFailure(call, t);
                // After the base class handles the failure, the throwable's message is shown; the
                // result stays RESULT_CANCELED.
                showMessage(t.getMessage());
            }
        };
        UserModule.getInstance().changeSex(callback, selectedSex);
    }
}
