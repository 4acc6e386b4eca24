/*
 * Lists a merchant's employee accounts and opens MerchantAccountDMLActivity to create or edit one,
 * then reloads the list when that screen returns. onCreate binds the layout to an
 * EmployeeAccountListModel and sets up the toolbar. It then loads the user name, and loads the
 * accounts behind a progress dialog. The add button and a selected row both start the same
 * activity for a result. The is_create_employee_account extra and request codes 52 and 53 tell the
 * two cases apart.
 */
package com.tortevio.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.MerchantAccountManagerBinding;

import app.merchant.ui.EmployeeAccountListModel;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.merchant.EmployeeAccountDTO;

public class MerchantAccountManageActivity extends BaseActivity {
    MerchantAccountManagerBinding binding = null;
    EmployeeAccountListModel employeePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init ui
        initBinding();
        initToolbar();
        // Load data
        loadEmployeeAccounts();
    }

    private void initBinding() {
        binding = (MerchantAccountManagerBinding) setDataBindingContentView(R.layout.activity_merchant_account_manager);
        // The model gets both this activity and the binding, and it must exist before setListener
        // and setViewModel below use it.
        employeePresenter = new EmployeeAccountListModel(this, binding);
        employeePresenter.setListener(new EmployeeAccountListModel.AccountSelectListener() {
            @Override
            public void onAccountSelected(EmployeeAccountDTO account) {
                Intent intent = new Intent(MerchantAccountManageActivity.this, MerchantAccountDMLActivity.class);
                // Editing passes false plus the chosen account; request code 53 marks the result
                // as an edit in onActivityResult.
                intent.putExtra("is_create_employee_account", false);
                intent.putExtra("employee_account", account);
                startActivityForResult(intent, 53);
            }
        });
        binding.setViewModel(employeePresenter);
    }

    private void loadEmployeeAccounts() {
        employeePresenter.loadUserName();

        showProgressDialog();
        employeePresenter.loadEmployeeAccounts();
    }

    private void initToolbar() {
        setTitle("账号管理");
        showRightButton(View.VISIBLE);
        setRightButtonImage(R.drawable.icon_add_black);
    }

    @Override
    public void onClickRightButton(View view) {
        Intent intent = new Intent(this, MerchantAccountDMLActivity.class);
        // Creation passes true and no account; request code 52 marks the result as a creation in
        // onActivityResult.
        intent.putExtra("is_create_employee_account", true);
        startActivityForResult(intent, 52);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Case 52 falls through into 53, so both create and edit reload the list. resultCode is
        // not checked, so the reload happens whatever result comes back, and other request codes
        // are ignored.
        switch (requestCode) {
        case 52:
            // 增加完账号后，刷新列表
        case 53:
            // 修改完账号后，刷新列表
            showProgressDialog();
            employeePresenter.loadEmployeeAccounts();
            break;
        }
    }
}
