/*
 * Serializable bean carrying a list of OrderDTO values with a nextParam string and an isOver flag,
 * the same shape as the other list back-data classes.
 */
package com.tortevio.eden.common.dto.order;

import java.io.Serializable;
import java.util.List;

public class OrderListBackDataDTO implements Serializable {

	private static final long serialVersionUID = -7050210544600464482L;

	private String nextParam;
	private boolean isOver;
	
	/**
	 * Returned and replaced as the same reference, never copied.
	 */
	private List<OrderDTO> values;

	public String getNextParam() {
		return nextParam;
	}

	public void setNextParam(String nextParam) {
		this.nextParam = nextParam;
	}

	public List<OrderDTO> getValues() {
		return values;
	}

	public void setValues(List<OrderDTO> values) {
		this.values = values;
	}

	public boolean isOver() {
		return isOver;
	}

	public void setOver(boolean isOver) {
		this.isOver = isOver;
	}
	
	
}
