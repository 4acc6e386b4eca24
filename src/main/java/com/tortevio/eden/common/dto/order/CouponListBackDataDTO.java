/*
 * Serializable bean pairing a list of CouponDTO values with an isOver flag and a nextParam string;
 * the accessors store and return the references given, without copying.
 */
package com.tortevio.eden.common.dto.order;

import com.tortevio.eden.common.dto.CouponDTO;

import java.io.Serializable;
import java.util.List;

public class CouponListBackDataDTO implements Serializable{

	private static final long serialVersionUID = -7050210544600464492L;
	private boolean isOver;
	private String nextParam;
	/**
	 * Null until set; no empty-list default is created.
	 */
	private List<CouponDTO> values;
	public boolean isOver() {
		return isOver;
	}
	public void setOver(boolean isOver) {
		this.isOver = isOver;
	}
	public String getNextParam() {
		return nextParam;
	}
	public void setNextParam(String nextParam) {
		this.nextParam = nextParam;
	}
	public List<CouponDTO> getValues() {
		return values;
	}
	public void setValues(List<CouponDTO> values) {
		this.values = values;
	}
	
	
	
}
