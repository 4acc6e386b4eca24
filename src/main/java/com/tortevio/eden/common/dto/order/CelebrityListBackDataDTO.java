/*
 * Serializable bean carrying a list of ConcernCelebrityDTO values alongside an isOver flag and a
 * nextParam string, the same layout as the coupon, order and product list back-data classes.
 */
package com.tortevio.eden.common.dto.order;

import com.tortevio.eden.common.dto.ConcernCelebrityDTO;

import java.io.Serializable;
import java.util.List;

public class CelebrityListBackDataDTO implements Serializable {


	private static final long serialVersionUID = -7050210544600464492L;
	/**
	 * Exposed through isOver and setOver, so bean-style introspection sees a property named over.
	 */
	private boolean isOver;
	private String nextParam;
	private List<ConcernCelebrityDTO> values;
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
	public List<ConcernCelebrityDTO> getValues() {
		return values;
	}
	public void setValues(List<ConcernCelebrityDTO> values) {
		this.values = values;
	}
	
	
}
