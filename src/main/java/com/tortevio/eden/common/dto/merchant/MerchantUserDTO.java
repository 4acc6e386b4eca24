/*
 * UserDTO subtype that presets the inherited userType and havePassword fields and turns itself to
 * and from JSON through the inherited gson instance, logging parse failures instead of throwing
 * them.
 */
package com.tortevio.eden.common.dto.merchant;

import app.util.FileLogger;

import com.tortevio.eden.common.dto.UserDTO;

import java.io.Serializable;
import java.util.List;

public class MerchantUserDTO extends UserDTO implements Serializable {
	
	private static final String TAG = MerchantUserDTO.class.getSimpleName();
	private MerchantShopDTO merchant;
	private String name;
	/**
	 * No setter is declared, so this list gets its value from deserialization such as formJson.
	 */
	private List<Integer> permissions;
	
	public MerchantShopDTO getMerchant() {
		return merchant;
	}
	public void setMerchant(MerchantShopDTO merchant) {
		this.merchant = merchant;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<Integer> getPermissions() {
		return permissions;
	}
	public MerchantUserDTO(){
		this.userType = 2;
		this.havePassword = true;
	}
	@Override
	public String toJsonString() {
		return gson.toJson(this);
	}

	/**
	 * Builds and returns a new object and leaves this one unchanged; any parsing exception is
	 * caught and logged together with the raw json, and null is then returned, so callers must
	 * check for null.
	 */
	@Override
	public MerchantUserDTO formJson(String json) {
		MerchantUserDTO merchantUser = null;
		try {
			merchantUser = gson.fromJson(json, MerchantUserDTO.class);
		} catch (Exception e) {
			e.printStackTrace();
			FileLogger.getInstance().logError(TAG, "解析用户json出错:" + json);
			FileLogger.getInstance().logException(TAG, e);
		}
		return merchantUser;
	}

}
