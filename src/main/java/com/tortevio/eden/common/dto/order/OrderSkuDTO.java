/*
 * Serializable bean describing one bought SKU line: quantity, price, SKU name, title and picture
 * URL, with no derived value computed.
 */
package com.tortevio.eden.common.dto.order;

import java.io.Serializable;

public class OrderSkuDTO implements Serializable{

	
	private static final long serialVersionUID = -706310544600464482L;
	/**
	 * Since priceCent is a long, buyNum * priceCent is evaluated in long arithmetic, so 3 * 1250
	 * gives 3750 without int overflow risk.
	 */
	private int buyNum;
	private long priceCent;
	private String skuName;
	private String title;
	private String picUrl;
	public int getBuyNum() {
		return buyNum;
	}
	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}
	
	public long getPriceCent() {
		return priceCent;
	}
	public void setPriceCent(long priceCent) {
		this.priceCent = priceCent;
	}
	public String getSkuName() {
		return skuName;
	}
	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
	
	
	
	
}
