/*
 * Creates, edits or deletes an employee account. onCreate reads the mode and the account from the
 * intent, builds the data-bound layout and its EmployeeAccountEditModel, sets the title and the
 * right button according to the mode, and attaches the checkbox listeners. The right button
 * triggers either create or update, and delete goes through a confirmation dialog first. Each
 * result the model reports (created, updated, deleted) sets result code 256 and finishes the
 * activity.
 */
package com.tortevio.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.databinding.MerchantAccountDmlBinding;

import app.merchant.ui.EmployeeAccountEditModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.merchant.EmployeeAccountDTO;

public class MerchantAccountDMLActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    MerchantAccountDmlBinding binding = null;
    EmployeeAccountEditModel presenter;
    private EmployeeAccountDTO employeeAccount;
    /**
     * Defaults to false, so a missing extra opens the screen in edit mode.
     */
    private boolean isCreateMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: readIntent sets isCreateMode and employeeAccount before initPresenter
        // hands them to the model, and initTitle uses the presenter and binding that initPresenter
        // creates.
        readIntent();
        initPresenter();
        initTitle();
        bindListeners();
    }

    private void readIntent() {
        Intent intent = this.getIntent();
        if (intent != null) {
            isCreateMode = intent.getBooleanExtra("is_create_employee_account", false);
            employeeAccount = (EmployeeAccountDTO) intent.getSerializableExtra("employee_account");
        }
    }

    private void initPresenter() {
        binding = (MerchantAccountDmlBinding) setDataBindingContentView(R.layout.activity_merchant_account_dml);
        presenter = new EmployeeAccountEditModel(this);
        presenter.bindAccount(isCreateMode, employeeAccount);
        // In edit mode the model masks the existing account's password.
        if(!isCreateMode){
            presenter.maskPassword();
        }
        presenter.setListener(presenterCallback);
        binding.setViewModel(presenter);
    }

    private void initTitle() {
        if (isCreateMode) {
            setTitle("添加账号");
            this.setRightButtonText("创建");
        } else {
            setTitle("账号详情");
            this.setRightButtonText("保存");
            presenter.setDeleteVisibility(View.VISIBLE);
            // In edit mode the name field is made non-focusable and disabled, so the account name
            // cannot be changed.
            binding.nameInput.setFocusableInTouchMode(false);
            binding.nameInput.setFocusable(false);
            binding.nameInput.setEnabled(false);
        }
        showRightButton(View.VISIBLE);
        // The model takes the header's right button as its submit button.
        presenter.setSubmitButton(getRightButton());
    }

    private void bindListeners(){
        if(binding != null){
            // Both checkboxes share this activity as their listener; onCheckedChanged tells them
            // apart by id.
            binding.enabledCheckBox.setOnCheckedChangeListener(this);
            binding.defaultCheckBox.setOnCheckedChangeListener(this);
        }
    }

    /**
     * All three outcomes end the activity with the same result code, 256.
     */
    EmployeeAccountEditModel.EmployeeAccountListener presenterCallback =
            new EmployeeAccountEditModel.EmployeeAccountListener() {
                @Override
                public void onCreated(EmployeeAccountDTO newEmployee) {
                    setResult(256);
                    finish();
                }

                @Override
                public void onUpdated(ActionDTO action) {
                    setResult(256);
                    finish();
                }

                @Override
                public void onDeleted() {
                    setResult(256);
                    finish();
                }
            };

    @Override
    public void onClickRightButton(View v) {
        // The progress dialog is shown before the create or update request is sent.
        showProgressDialog();
        if (isCreateMode) {
            presenter.createAccount();
        } else {
            presenter.updateAccount();
        }
    }

    public void deleteEmployeeAccount(View v) {

        // Deletion does not start here; it starts only when the dialog's confirm listener shows
        // progress and calls the model.
        showConfirmDialog("删除员工账号后，相关账号信息将无法找回",
                "不删了", "删无赦", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showProgressDialog();
                        if(presenter != null){
                            presenter.deleteEmployeeAccount();
                        }
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The id order_manage_permission toggles permission two and qr_code_permission toggles
        // permission three; any other id changes nothing.
        switch (compoundButton.getId()){
            case R.id.order_manage_permission:
                presenter.setPermissionTwoEnabled(isChecked);
                break;
            case R.id.qr_code_permission:
                presenter.setPermissionThreeEnabled(isChecked);
                break;
            default:
                break;
        }
    }
}
