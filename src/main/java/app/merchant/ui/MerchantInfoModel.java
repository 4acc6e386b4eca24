/*
 * Fills the merchant info screen from the logged-in user in UserModule: user name, shop name and
 * one visibility flag for each of permissions 1, 2 and 3. Only MerchantUserDTO users are read; any
 * other user leaves every field untouched.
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

public class MerchantInfoModel {
    public ObservableField<String> shopName = new ObservableField<>();
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableInt permissionTwoVisibility = new ObservableInt(View.GONE);
    public ObservableInt permissionThreeVisibility = new ObservableInt(View.GONE);
    public ObservableInt permissionOneVisibility = new ObservableInt(View.GONE);

    public void loadUserInfo() {
        UserDTO user = UserModule.getInstance().getLoginUser();
        if (user != null && user instanceof  MerchantUserDTO) {
            MerchantUserDTO merchantUser = (MerchantUserDTO)user;
            MerchantShopDTO merchant = merchantUser.getMerchant();
            userName.set(merchantUser.getName());
            if (merchant != null) {
                shopName.set(merchant.getName());
            }

            // Each permission value 1, 2 or 3 makes its row visible, while null entries and other
            // values are skipped and no row is hidden again. For [2, null, 7], only the permission
            // two row becomes visible; duplicates just set the same flag twice.
            List<Integer> permissions = merchantUser.getPermissions();
            int permSize = permissions == null ? 0 : permissions.size();
            Integer perm;
            for (int i=0; i<permSize; i++) {
                perm = permissions.get(i);
                if (perm != null) {
                    switch (perm) {
                        case 1:
                            permissionOneVisibility.set(View.VISIBLE);
                            break;
                        case 2:
                            permissionTwoVisibility.set(View.VISIBLE);
                            break;
                        case 3:
                            permissionThreeVisibility.set(View.VISIBLE);
                            break;
                    }
                }
            }
        }
    }
}
