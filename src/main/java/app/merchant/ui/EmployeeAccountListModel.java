/*
 * Fills a merchant account screen. loadUserName copies the logged-in merchant's name into
 * merchantName, and loadEmployeeAccounts asks MerchantModule for the employee list. On success it
 * hands the list to renderAccounts, which rebuilds one inflated row per account. A tap on a row
 * reaches the listener through its view model. The listener field is read at tap time, so
 * setListener may be called before or after rendering.
 */
package app.merchant.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;

import app.databinding.MerchantAccountManagerBinding;
import app.databinding.MerchantEmployeeAccountItemBinding;
import app.callback.ItemSelectListener;
import app.session.ForceLogoutCallback;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.eden.common.dto.merchant.EmployeeAccountDTO;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.sdk.module.merchant.user.MerchantModule;
import com.tortevio.sdk.module.user.UserModule;

import java.util.List;

public class EmployeeAccountListModel {

    private MerchantAccountManagerBinding binding = null;
    private BaseActivity activity;
    /**
     * Observable, so anything observing it sees the name as soon as loadUserName sets it.
     */
    public ObservableField<String> merchantName = new ObservableField<>();
    private AccountSelectListener listener;

    public EmployeeAccountListModel (BaseActivity activity, MerchantAccountManagerBinding binding) {
        this.binding = binding;
        this.activity = activity;
    }

    public void setListener(AccountSelectListener listener) {
        this.listener = listener;
    }

    public void loadUserName() {
        UserDTO user = UserModule.getInstance().getLoginUser();
        // A missing login or a non-merchant user leaves merchantName unchanged.
        if (user != null && user instanceof MerchantUserDTO) {
            MerchantUserDTO merchantUser = (MerchantUserDTO)user;
            merchantName.set(merchantUser.getName());
        }
    }

    public void loadEmployeeAccounts() {
        ForceLogoutCallback<List<EmployeeAccountDTO>> forceLogoutCallback = new ForceLogoutCallback<List<EmployeeAccountDTO>>(activity) {
            @Override
            protected void onSuccess(List<EmployeeAccountDTO> result) {
                // Only the success result is handled here; it may be null, which renderAccounts
                // treats as an empty list.
                renderAccounts(result);
            }
        };
        MerchantModule.getInstance().getEmployeeAccountList(forceLogoutCallback);
    }

    private void renderAccounts(List<EmployeeAccountDTO> accounts) {
        if (binding != null && activity != null) {
            // Clearing first makes a repeated load replace the rows rather than add to them.
            binding.employeeContainer.removeAllViews();
            int accountSize = accounts == null ? 0 : accounts.size();
            for (int i=0; i<accountSize; i++) {
                // With attachToParent true, each row is added to employeeContainer in list order.
                MerchantEmployeeAccountItemBinding employeeAccountItemBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(activity),
                        R.layout.item_merchant_employee_account,
                        binding.employeeContainer,
                        true
                );
                EmployeeItemViewModel employeeItemViewModel = new EmployeeItemViewModel(accounts.get(i));
                employeeAccountItemBinding.setData(employeeItemViewModel);
                employeeItemViewModel.setListener(new ItemSelectListener<EmployeeAccountDTO>() {
                    @Override
                    public void onSelect(EmployeeAccountDTO item) {
                        // Checked at tap time, so a tap is ignored while no listener is set.
                        if (listener != null) {
                            listener.onAccountSelected(item);
                        }
                    }
                });
                // the last item hides its divider
                if (i == (accountSize - 1)) {
                    // For example, with three accounts only i == 2 gets View.GONE; with one
                    // account its only row does.
                    employeeItemViewModel.setVisibility(View.GONE);
                }
            }
        }
    }

    public interface AccountSelectListener {
        void onAccountSelected(EmployeeAccountDTO account);
    }
}
