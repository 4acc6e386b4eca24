/*
 * Address record that the client edits through setters and the server assigns an id to, mapped to
 * JSON by Gson field names.
 */
package com.tortevio.eden.common.dto;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A delivery address of the buyer.
 */
public class AddressDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No setter: an address built locally keeps 0 here, and only one read back from the server
     * carries a real id.
     */
    private long id;
    private String name;
    private String phone;
    private String region;
    private String address;
    /**
     * "default" is a Java keyword and cannot name a field, so the annotation maps that JSON key to
     * defaultAddress both ways; isDefault and setDefault expose it.
     */
    @SerializedName("default")
    private boolean defaultAddress;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDefault() {
        return defaultAddress;
    }

    public void setDefault(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
