/*
 * Serializable parameter bean holding an order id, a pay fee and a pay type code; all three are
 * primitives, so unset fields read as 0 rather than null.
 */
package com.tortevio.eden.common.dto.order;

import java.io.Serializable;

public class OrderUnPayedParamDTO implements Serializable{
	
	private static final long serialVersionUID = -7061210544600465452L;
	private long orderId;
	private long payFeeCent;
	private int payType;
	public long getOrderId() {
		return orderId;
	}
	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}
	public long getPayFeeCent() {
		return payFeeCent;
	}
	public void setPayFeeCent(long payFeeCent) {
		this.payFeeCent = payFeeCent;
	}
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	
	
}
