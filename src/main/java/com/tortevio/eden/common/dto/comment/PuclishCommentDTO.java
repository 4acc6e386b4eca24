/*
 * Carries a comment to publish: target id, text and reply id. The class has only setters, so
 * nothing in it reads the fields back.
 */
package com.tortevio.eden.common.dto.comment;

public class PuclishCommentDTO {
	private long targetId;
	private String comment;
	private String replyId;
	
	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setReplyId(String replyId){
		this.replyId = replyId;
	}
}
