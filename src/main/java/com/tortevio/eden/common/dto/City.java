/*
 * Serializable city record with setters for every field, so it can be filled in locally as well as
 * parsed, and passed between components whole.
 */
package com.tortevio.eden.common.dto;

import java.io.Serializable;

/**
 * A city the app serves, or the one located.
 */
public class City implements Serializable {

    /**
     * A fixed version id keeps Java deserialization of previously serialized cities working after
     * compatible changes; changing it makes those forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    private String code;
    private String cityNameCn;
    private String cityNameEn;
    private double lat;
    private double lng;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCityNameCn() {
        return cityNameCn;
    }

    public void setCityNameCn(String cityNameCn) {
        this.cityNameCn = cityNameCn;
    }

    public String getCityNameEn() {
        return cityNameEn;
    }

    public void setCityNameEn(String cityNameEn) {
        this.cityNameEn = cityNameEn;
    }

    /**
     * The coordinates have setters but no getters here, so within this class they are only
     * written, never read back.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
