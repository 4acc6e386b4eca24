/*
 * Serializable product summary bean: id, picture URL, full and short titles, a minimum price,
 * master name and avatar, plus an array of related items. Getters and setters pass values straight
 * through, and related items are RelativeItem objects nested in this class.
 */
package com.tortevio.eden.common.dto.product;

import java.io.Serializable;

public class ProductDTO implements Serializable {

	private static final long serialVersionUID = -7060210544600464441L;
	private long productId; // 产品id
	private String picUrl; // Pic URL
	private String productTitle;
	private String productShortTitle;
	/**
	 * Held as a long; this class never computes it from relateItems, so it is whatever the setter
	 * or deserializer supplied.
	 */
	private long minPriceCent; // 价格最小值
	private String masterName;
	private String masterAvatar;
	private RelativeItem[] relateItems; // 相关商品

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getProductTitle() {
		return productTitle;
	}

	public String getProductShortTitle() {
		return productShortTitle;
	}

	public void setProductShortTitle(String productShortTitle) {
		this.productShortTitle = productShortTitle;
	}

	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}

	public long getMinPriceCent() {
		return minPriceCent;
	}

	public void setMinPriceCent(long minPriceCent) {
		this.minPriceCent = minPriceCent;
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

	/**
	 * Returns the stored array itself, so writes into it change this object's related items.
	 */
	public RelativeItem[] getRelateItems() {
		return relateItems;
	}

	public void setRelateItems(RelativeItem[] relateItems) {
		this.relateItems = relateItems;
	}

	/**
	 * As a non-static inner class, each instance keeps a reference to the ProductDTO that created
	 * it, so it is built as product.new RelativeItem() and Java serialization writes that outer
	 * product too.
	 */
	public class RelativeItem implements Serializable {
		private long itemId; // 产品Id
		private String picUrl; // 图片URL
		private String shortTitle; // 标题简短名
		private long priceCent; // 价格

		public long getItemId() {
			return itemId;
		}

		public void setItemId(long itemId) {
			this.itemId = itemId;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}

		public String getShortTitle() {
			return shortTitle;
		}

		public void setShortTitle(String shortTitle) {
			this.shortTitle = shortTitle;
		}

		public long getPriceCent() {
			return priceCent;
		}

		public void setPriceCent(long priceCent) {
			this.priceCent = priceCent;
		}

	}
}
