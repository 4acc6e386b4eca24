package com.tortevio.sdk.database;

/**
 * Entity mapped to table "ACTIVITY_ENTITY", in greenDAO 2.1's generated style: a cached activity
 * of a city. Its fields mirror ActivityDTO, which is copied in and out through JSON, plus the row
 * id and the city id.
 */
public class ActivityEntity {

    private Long id;
    private long activityId;
    private String title;
    private String picUrl;
    private String address;
    private long priceCent;
    private Long cityId;

    public ActivityEntity() {
    }

    public ActivityEntity(Long id) {
        this.id = id;
    }

    public ActivityEntity(Long id, long activityId, String title, String picUrl, String address, long priceCent, Long cityId) {
        this.id = id;
        this.activityId = activityId;
        this.title = title;
        this.picUrl = picUrl;
        this.address = address;
        this.priceCent = priceCent;
        this.cityId = cityId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getPriceCent() {
        return priceCent;
    }

    public void setPriceCent(long priceCent) {
        this.priceCent = priceCent;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

}
