/*
 * Serializable bean for a product's status: an int code, text for the buy button and a canBuy
 * flag, each set independently with no link kept between code and canBuy.
 */
package com.tortevio.eden.common.dto.product;

import java.io.Serializable;

public class StatusInfoDTO implements Serializable {
	private int code;
	private String buyButtonText;
	private boolean canBuy;
	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getBuyButtonText() {
		return buyButtonText;
	}

	public void setBuyButtonText(String buyButtonText) {
		this.buyButtonText = buyButtonText;
	}

	public boolean isCanBuy() {
		return canBuy;
	}

	public void setCanBuy(boolean canBuy) {
		this.canBuy = canBuy;
	}

}
