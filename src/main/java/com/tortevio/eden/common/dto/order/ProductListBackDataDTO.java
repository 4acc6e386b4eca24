/*
 * Serializable bean holding a list of ConcernProductDTO values with an isOver flag and a nextParam
 * string, laid out like the celebrity and coupon list back-data classes.
 */
package com.tortevio.eden.common.dto.order;

import com.tortevio.eden.common.dto.ConcernProductDTO;

import java.io.Serializable;
import java.util.List;

public class ProductListBackDataDTO implements Serializable {

	
	private static final long serialVersionUID = -7050210544600444492L;
	private boolean isOver;
	private String nextParam;
	/**
	 * Null until setValues is called; the getter returns the stored list itself.
	 */
	private List<ConcernProductDTO> values;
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
	public List<ConcernProductDTO> getValues() {
		return values;
	}
	public void setValues(List<ConcernProductDTO> values) {
		this.values = values;
	}
	
}
