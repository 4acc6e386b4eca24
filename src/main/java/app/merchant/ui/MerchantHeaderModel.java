/*
 * Fills the merchant header from the logged-in user held by UserModule: shop name, user name and
 * whether the management entry is shown. A user that is not a MerchantUserDTO leaves the fields at
 * their initial empty values.
 */
package app.merchant.ui;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.eden.common.dto.merchant.MerchantShopDTO;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.sdk.module.user.UserModule;

import java.util.List;

public class MerchantHeaderModel {
    public ObservableField<String> shopName = new ObservableField<>("");
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableInt managementVisibility = new ObservableInt(View.GONE);

    /**
     * The management entry becomes visible at the first permission equal to 1, and the loop stops
     * there. It is never set back to GONE, so a later call for a user without that permission
     * keeps it visible.
     */
    public void loadUserInfo() {
        UserDTO user = UserModule.getInstance().getLoginUser();
        if (user != null && user instanceof MerchantUserDTO) {
            MerchantUserDTO merchantUser = (MerchantUserDTO)user;
            MerchantShopDTO merchant = merchantUser.getMerchant();
            // A null merchant keeps the previous shop name.
            if (merchant != null) {
                shopName.set(merchant.getName());
            }
            userName.set(merchantUser.getName());
            List<Integer> permissions = merchantUser.getPermissions();
            int permSize = permissions == null ? 0 : permissions.size();
            for (int i=0; i<permSize; i++) {
                if (permissions.get(i) != null &&
                        permissions.get(i) == 1) {
                    managementVisibility.set(View.VISIBLE);
                    return;
                }
            }
        }
    }
}
