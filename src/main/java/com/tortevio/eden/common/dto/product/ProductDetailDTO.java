/*
 * Serializable bean that groups one product's detail into sections: basic info, pictures, master
 * info, attributes, content, attention info and status, plus a hasPaidAttention flag. Each section
 * is a separate object reached through its getter, and every reference field stays null until its
 * setter is called.
 */
package com.tortevio.eden.common.dto.product;

import java.io.Serializable;

public class ProductDetailDTO implements Serializable{

	private BasicInfoDTO basicInfo;
	/**
	 * Primitive boolean, so it reads false when never set; its getter is named isHasPaidAttention.
	 */
	private boolean hasPaidAttention;
	private PicInfoDTO pics;
	private MasterInfoDTO masterInfo;
	private AttributeInfoDTO attributeInfo;
	private ContentInfoDTO contentInfo;
	private AttentionInfoDTO attentionInfo;
	/**
	 * StatusInfoDTO holds the status code, buy button text and canBuy flag.
	 */
	private StatusInfoDTO statusInfo;
	public boolean isHasPaidAttention() {
		return hasPaidAttention;
	}
	public void setHasPaidAttention(boolean hasPaidAttention) {
		this.hasPaidAttention = hasPaidAttention;
	}
	public BasicInfoDTO getBasicInfo() {
		return basicInfo;
	}
	public void setBasicInfo(BasicInfoDTO basicInfo) {
		this.basicInfo = basicInfo;
	}
	public PicInfoDTO getPics() {
		return pics;
	}
	public void setPics(PicInfoDTO pics) {
		this.pics = pics;
	}
	public MasterInfoDTO getMasterInfo() {
		return masterInfo;
	}
	public void setMasterInfo(MasterInfoDTO masterInfo) {
		this.masterInfo = masterInfo;
	}
	public AttributeInfoDTO getAttributeInfo() {
		return attributeInfo;
	}
	public void setAttributeInfo(AttributeInfoDTO attributeInfo) {
		this.attributeInfo = attributeInfo;
	}
	public ContentInfoDTO getContentInfo() {
		return contentInfo;
	}
	public void setContentInfo(ContentInfoDTO contentInfo) {
		this.contentInfo = contentInfo;
	}
	public AttentionInfoDTO getAttentionInfo() {
		return attentionInfo;
	}
	public void setAttentionInfo(AttentionInfoDTO attentionInfo) {
		this.attentionInfo = attentionInfo;
	}
	public StatusInfoDTO getStatusInfo() {
		return statusInfo;
	}
	public void setStatusInfo(StatusInfoDTO statusInfo) {
		this.statusInfo = statusInfo;
	}


	
}
