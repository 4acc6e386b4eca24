/*
 * Serializable bean for one recommended product entry: a view type code, a target URL and a nested
 * HotSalesDTO with picture, title, description, price and master details. The nested class is a
 * non-static inner class, so each HotSalesDTO is tied to the ProductHotSalesDTO that created it.
 */
package com.tortevio.eden.common.dto.product;

import java.io.Serializable;

public class ProductHotSalesDTO implements Serializable {
	private static final long serialVersionUID = -7060240544600464441L;
	/**
	 * Stored as an int and never checked against a set of allowed values here.
	 */
	private int viewType; // 展现类型
	private String targetUrl; // 目标Url
	private HotSalesDTO productRecommend; // 推荐
	
	public String getTargetUrl() {
		return targetUrl;
	}
	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
	public int getViewType() {
		return viewType;
	}
	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
	public HotSalesDTO getProductRecommend() {
		return productRecommend;
	}
	public void setProductRecommend(HotSalesDTO productRecommend) {
		this.productRecommend = productRecommend;
	}
	/**
	 * Created as outer.new HotSalesDTO(); Java serialization of it also writes the enclosing
	 * ProductHotSalesDTO.
	 */
	public class HotSalesDTO implements Serializable {
		
		private String picUrl; // 图片
		private String title; // 标题
		private String desc; // 描述
		private long priceCent; // 价格以分为单位
		private String masterName; // 达人名称
		private String masterAvatar; // 达人头像
		/**
		 * A primitive long, so an entry without a master id reads 0.
		 */
		private long masterId; // 达人id
		
		public String getPicUrl() {
			return picUrl;
		}
		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getDesc() {
			return desc;
		}
		public void setDesc(String desc) {
			this.desc = desc;
		}
		public long getPriceCent() {
			return priceCent;
		}
		public void setPriceCent(long priceCent) {
			this.priceCent = priceCent;
		}
		public String getMasterName() {
			return masterName;
		}
		public void setMasterName(String masterName) {
			this.masterName = masterName;
		}
		public String getMasterAvatar() {
			return masterAvatar;
		}
		public void setMasterAvatar(String masterAvatar) {
			this.masterAvatar = masterAvatar;
		}
		public long getMasterId() {
			return masterId;
		}
		public void setMasterId(long masterId) {
			this.masterId = masterId;
		}
	}
	
	
	
}
