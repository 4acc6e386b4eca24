package com.tortevio.eden.common.dto;

/**
 * The invite-friends page: picture, title and what to share.
 */
public class InviteFriendsDTO {

    private String title;
    private String picUrl;
    private ShareInfo shareInfo;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
