/*
 * Holds the full detail of one activity as a tree of serializable blocks, and
 * parseActivityDetailDTO builds the whole tree from JSON through Gson. Gson fills fields by their
 * names, so JSON keys must match field names such as summary, strengths, attentions and menu,
 * whatever the getters and setters are called. Some getters reshape the stored data instead of
 * returning it: times become epoch milliseconds with a fallback value, the SKU flag is computed
 * from the summary, and attention text is split into lines.
 */
package com.tortevio.eden.common.dto.acivitydto;

import com.tortevio.eden.common.dto.comment.Comment;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ActivityDetailDTO implements Serializable {
	private long activityId;
	private List<String> picUrls;
	private int defaultSkuId;
	private Status status;
	private SummaryBlock summary;
	private StrengthsBlock strengths;
	private AttentionBlock attentions;
	private CommentBlock comments;
	private MenuBlock menu;
	private String fanTel;
	private BookTipsBlock bookNotice;
	private RefundRuleBlock refundRule;
	private boolean hasSKU;
	private String shareUrl;
	private String detailUrl;
	
	public long getActivityId() {
		return activityId;
	}

	public void setActivityIdId(long activityId) {
		this.activityId = activityId;
	}

	public List<String> getPicUrls() {
		return picUrls;
	}

	public void setPicUrls(List<String> picUrls) {
		this.picUrls = picUrls;
	}

	public int getDefaultSkuId() {
		return defaultSkuId;
	}

	public void setDefaultSkuId(int defaultSkuId) {
		this.defaultSkuId = defaultSkuId;
	}
	
	
	
	public void setHasSKU(boolean hasSKU) {
		this.hasSKU = hasSKU;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	// Derived from the summary's inventory type rather than the stored flag
	public boolean isHasSKU() {
		// A missing summary gives false, and so does any inventory type other than 2.
		return summary !=null && summary.getInvnetoryType() == 2;
	}

	public Status getStatus() {
		return status;
	}

	public SummaryBlock getSummary() {
		return summary;
	}

	public void setSummary(SummaryBlock summary) {
		this.summary = summary;
	}

	/**
	 * Exposes the field strengths, so the JSON key that fills it is strengths, not
	 * recommendReason.
	 */
	public StrengthsBlock getRecommendReason() {
		return strengths;
	}

	public void setRecommendReason(StrengthsBlock strengths) {
		this.strengths = strengths;
	}

	public AttentionBlock getAttentions() {
		return attentions;
	}

	public void setAttentions(AttentionBlock attentions) {
		this.attentions = attentions;
	}

	public CommentBlock getComments() {
		return comments;
	}

	public void setComments(CommentBlock comments) {
		this.comments = comments;
	}

	/**
	 * Backed by the field menu, which Gson fills from the key menu.
	 */
	public MenuBlock getMenuBlock() {
		return menu;
	}

	public void setMenuBlock(MenuBlock menu) {
		this.menu = menu;
	}

	public String getFanTel() {
		return fanTel;
	}

	public void setFanTel(String fanTel) {
		this.fanTel = fanTel;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public BookTipsBlock getBookNotice() {
		return bookNotice;
	}

	public void setBookNotice(BookTipsBlock bookNotice) {
		this.bookNotice = bookNotice;
	}

	public RefundRuleBlock getRefundRule() {
		return refundRule;
	}

	public void setRefundRule(RefundRuleBlock refundRule) {
		this.refundRule = refundRule;
	}

	/**
	 * Purchase state read from the status object: a numeric code, a buy flag and a message, with
	 * no check that code and canBuy agree.
	 */
	public class Status implements Serializable {
		private int code;
		private boolean canBuy;
		private String msg;

		public int getCode() {
			return code;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public boolean isCanBuy() {
			return canBuy;
		}

		public void setCanBuy(boolean canBuy) {
			this.canBuy = canBuy;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}
	}

	/**
	 * Core facts of the activity; its three Date fields are parsed with the pattern set in
	 * parseActivityDetailDTO, and their getters hand out epoch milliseconds instead of Date
	 * objects.
	 */
	public class SummaryBlock implements Serializable {
		private String activityTitle;
		private int priceCent;
		private String reserveType;
		private String refundType;
		private Date startTime;
		private Date endTime;
		private String placeLocation;
		private String placeAddr;
		private String placeName;
		private String masterPicUrl;
		private String largePicUrl;
		private String masterLabels;
		private String masterComment;
		private String tel;
		private String masterName;
		private String masterTitle;
		private String unit;
		private String detailAddr;
		private String commentTitle;
		private int limitPerOrder;
		private int inventoryType;
		private Date beginBuyTime;
		
		
		
		
		/**
		 * Returns -1 when no buy-start time was supplied, while getStartTime and getEndTime fall
		 * back to 0, so callers must test each against its own sentinel.
		 */
		public long getBeginBuyTime() {
			return beginBuyTime != null ? beginBuyTime.getTime() : -1L;
		}

		public void setBeginBuyTime(Date beginBuyTime) {
			this.beginBuyTime = beginBuyTime;
		}

		/**
		 * Returns the value that isHasSKU compares with 2; Gson fills it from the key
		 * inventoryType.
		 */
		public int getInvnetoryType() {
			return inventoryType;
		}

		public void setInvnetoryType(int inventoryType) {
			this.inventoryType = inventoryType;
		}

		public String getMasterPicUrl() {
			return masterPicUrl;
		}

		public void setMasterPicUrl(String masterPicUrl) {
			this.masterPicUrl = masterPicUrl;
		}

		public String getLargePicUrl() {
			return largePicUrl;
		}

		public void setLargePicUrl(String largePicUrl) {
			this.largePicUrl = largePicUrl;
		}

		/**
		 * Reads activityTitle, so the JSON key is activityTitle even though the getter says name.
		 */
		public String getActivityName() {
			return activityTitle;
		}

		public void setActivityTitle(String activityTitle) {
			this.activityTitle = activityTitle;
		}

		/**
		 * Returns the stored integer unchanged, with no unit conversion.
		 */
		public int getPrice() {
			return priceCent;
		}

		public void setPriceCent(int priceCent) {
			this.priceCent = priceCent;
		}

		public String getReserveType() {
			return reserveType;
		}

		public void setReserveType(String reserveType) {
			this.reserveType = reserveType;
		}

		public String getRefundType() {
			return refundType;
		}

		public void setRefundType(String refundType) {
			this.refundType = refundType;
		}

		/**
		 * A null start time yields 0, which is the epoch instant itself rather than a distinct
		 * missing marker.
		 */
		public long getStartTime() {
			return startTime !=null ? startTime.getTime() : 0;
		}

		public void setStartTime(Date startTime) {
			this.startTime = startTime;
		}

		public long getEndTime() {
			return endTime != null ? endTime.getTime() : 0;
		}

		public void setEndTime(Date endTime) {
			this.endTime = endTime;
		}

		public String getLocation() {
			return placeLocation;
		}

		public void setPlaceLocation(String placeLocation) {
			this.placeLocation = placeLocation;
		}

		public String getAddr() {
			return placeAddr;
		}

		public void setPlaceAddr(String placeAddr) {
			this.placeAddr = placeAddr;
		}

		public String getRestaurantName() {
			return placeName;
		}

		public void setPlaceName(String placeName) {
			this.placeName = placeName;
		}

		/**
		 * Returns masterLabels as one unsplit string.
		 */
		public String getGastronomeTitle() {
			return masterLabels;
		}

		public void setMasterLabels(String masterLabels) {
			this.masterLabels = masterLabels;
		}

		public String getGastronomeDescription() {
			return masterComment;
		}

		public void setMasterComment(String masterComment) {
			this.masterComment = masterComment;
		}

		public String getActivityTel() {
			return tel;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public String getMasterName() {
			return masterName;
		}

		public void setMasterName(String masterName) {
			this.masterName = masterName;
		}

		public String getMasterTitle() {
			return masterTitle;
		}

		public void setMasterTitle(String masterTitle) {
			this.masterTitle = masterTitle;
		}

		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public int getLimitPerOrder() {
			return limitPerOrder;
		}

		public void setLimitPerOrder(int limitPerOrder) {
			this.limitPerOrder = limitPerOrder;
		}

		public String getDetailAddr() {
			return detailAddr;
		}

		public void setDetailAddr(String detailAddr) {
			this.detailAddr = detailAddr;
		}

		public String getCommentTitle() {
			return commentTitle;
		}

		public void setCommentTitle(String commentTitle) {
			this.commentTitle = commentTitle;
		}

	}

	/**
	 * Stored in the outer field strengths and returned by getRecommendReason; its inner list is
	 * also keyed strengths.
	 */
	public class StrengthsBlock implements Serializable {
		private String title;
		private String picUrl;
		private List<String> strengths;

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

		public List<String> getStrengths() {
			return strengths;
		}

		public void setStrengths(List<String> strengths) {
			this.strengths = strengths;
		}

	}

	public class AttentionBlock implements Serializable {
		private String content;
		private String title;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
		
		/**
		 * Splits only on carriage return plus line feed, so lone line feeds stay inside an item;
		 * "a\r\nb" gives ["a", "b"], while "a\r\n" gives ["a"] because String.split drops trailing
		 * empty strings. Null content gives null, not an empty array.
		 */
		public String[] getAttentionList(){
			return content != null ? content.split("\r\n") : null;
		}
	}

	/**
	 * Menu section whose SubMenu entries Gson reads from the key detail and getSubMenuList
	 * returns.
	 */
	public class MenuBlock implements Serializable{
		private String title;
		private List<SubMenu> detail;
		private String picUrl;
		
		public String getTitle() {
			return title;
		}

		public void setMenuTitle(String title) {
			this.title = title;
		}

		public List<SubMenu> getSubMenuList() {
			return detail;
		}

		public void setDetail(List<SubMenu> detail) {
			this.detail = detail;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}
		
	}

	public class SubMenu implements Serializable{
		private String title;
		private String content;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * commentSum is set independently of commentList, so it need not equal the list size, for
	 * example a list of 3 with a sum of 40.
	 */
	public class CommentBlock implements Serializable {
		private List<Comment> commentList;
		private int commentSum;

		public List<Comment> getCommentList() {
			return commentList;
		}

		public void setCommentList(List<Comment> commentList) {
			this.commentList = commentList;
		}

		public int getCommentSum() {
			return commentSum;
		}

		public void setCommentSum(int commentSum) {
			this.commentSum = commentSum;
		}
	}

	public class BookTipsBlock implements Serializable {
		private String content;
		private String title;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	public class RefundRuleBlock implements Serializable {
		private String content;
		private String title;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * Gson creates the object through reflection and fills fields by name. Any field whose key is
	 * absent keeps its default: 0, false or null.
	 */
	public static ActivityDetailDTO parseActivityDetailDTO(JsonObject detailObj) {
		if (detailObj != null) {
			// Date strings must follow year-month-day hour:minute:second with a 24-hour clock, or
			// Gson throws a JsonSyntaxException. The object is written to a string and parsed
			// again.
			ActivityDetailDTO temp = new GsonBuilder()
					.setDateFormat("yyyy-MM-dd HH:mm:ss").create()
					.fromJson(detailObj.toString(), ActivityDetailDTO.class);
			return temp;
		}
		// Null input gives null output rather than an empty object.
		return null;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
}
