/*
 * Serializable bean holding three integer counts and a validity time for an order activity; it
 * does no arithmetic and keeps no relation between the counts.
 */
package com.tortevio.eden.common.dto.merchant;

import java.io.Serializable;

public class MerchantOrderActivityDTO implements Serializable{
	
	private static final long serialVersionUID = -7060210543600464581L;
	
	private int consumedNum;
	private int refundNum;
	private int validNum;
	/**
	 * Kept as a plain String, so this class neither parses nor checks its format, and it stays
	 * null until set.
	 */
	private String validTime;
	
	
	public String getValidTime() {
		return validTime;
	}
	public void setValidTime(String validTime) {
		this.validTime = validTime;
	}
	public int getConsumedNum() {
		return consumedNum;
	}
	public void setConsumedNum(int consumedNum) {
		this.consumedNum = consumedNum;
	}
	public int getRefundNum() {
		return refundNum;
	}
	public void setRefundNum(int refundNum) {
		this.refundNum = refundNum;
	}
	public int getValidNum() {
		return validNum;
	}
	public void setValidNum(int validNum) {
		this.validNum = validNum;
	}
	
	
	
}
