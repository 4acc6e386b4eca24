/*
 * Serializable parameter bean gathering what an order creation carries: source and pay type codes,
 * two fee amounts, an address id, the SkuParamDTO lines bought and a user coupon id.
 */
package com.tortevio.eden.common.dto.order;

import com.tortevio.eden.common.dto.SkuParamDTO;

import java.io.Serializable;
import java.util.List;

public class OrderCreateParamDTO implements Serializable {
	
	
	private static final long serialVersionUID = -7060210544600465432L;
	/**
	 * The from and payType codes are plain ints whose allowed values are not checked here.
	 */
	private int from;
	private int payType;
	/**
	 * Both fees are separate longs and no relation between them is enforced, so a caller must set
	 * each.
	 */
	private long totalFeeCent;
	private long payFeeCent;
	private long addressId;
	private List<SkuParamDTO> buyItemList;
	/**
	 * Left unset, this and addressId read as 0, which cannot be told apart from an explicit 0.
	 */
	private long userCouponId;
	
	
	public int getFrom() {
		return from;
	}
	public void setFrom(int from) {
		this.from = from;
	}
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public long getTotalFeeCent() {
		return totalFeeCent;
	}
	public void setTotalFeeCent(long totalFeeCent) {
		this.totalFeeCent = totalFeeCent;
	}
	public long getPayFeeCent() {
		return payFeeCent;
	}
	public void setPayFeeCent(long payFeeCent) {
		this.payFeeCent = payFeeCent;
	}
	public long getAddressId() {
		return addressId;
	}
	public void setAddressId(long addressId) {
		this.addressId = addressId;
	}
	public List<SkuParamDTO> getBuyItemList() {
		return buyItemList;
	}
	public void setBuyItemList(List<SkuParamDTO> buyItemList) {
		this.buyItemList = buyItemList;
	}
	public long getUserCouponId() {
		return userCouponId;
	}
	public void setUserCouponId(long userCouponId) {
		this.userCouponId = userCouponId;
	}
	
	
	
}
