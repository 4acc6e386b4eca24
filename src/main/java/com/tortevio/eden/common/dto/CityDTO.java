package com.tortevio.eden.common.dto;

/**
 * An open city as the city list returns it.
 */
public class CityDTO {

    private long id;
    private String code;
    private String cityNameCn;
    private String cityNameEn;

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getCityNameCn() {
        return cityNameCn;
    }

    public String getCityNameEn() {
        return cityNameEn;
    }
}
