package com.tortevio.eden.common.dto;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A user handed over in an Intent (as PhoneBindActivity returns the registered buyer to
 * SmsLoginActivity, which stores it) still turns into the stored JSON, and the stored JSON gives
 * the user type that picks buyer or merchant home.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDtoStoreTest {

    @Test
    public void userFromIntentIsStoredWithItsType() {
        BuyerDTO buyer = new BuyerDTO().formJson("{\"id\":7,\"nick\":\"Ann\",\"token\":\"t1\"}");
        Intent intent = new Intent().putExtra("register_wecaht_user", buyer);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        UserDTO received = (UserDTO) Intent.CREATOR.createFromParcel(parcel)
                .getSerializableExtra("register_wecaht_user");
        parcel.recycle();

        String stored = received.toJsonString();
        assertEquals(1, UserDTO.getUserType(stored));
        assertEquals("Ann", new BuyerDTO().formJson(stored).getNick());

        String merchant = new MerchantUserDTO().toJsonString();
        assertEquals(2, UserDTO.getUserType(merchant));
    }
}
