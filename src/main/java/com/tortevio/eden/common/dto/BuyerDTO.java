package com.tortevio.eden.common.dto;

import app.util.FileLogger;

import java.io.Serializable;

/**
 * A buyer user (userType 1).
 */
public class BuyerDTO extends UserDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String TAG = BuyerDTO.class.getSimpleName();

    /**
     * Gson uses this constructor too, so a userType in the JSON overwrites the default.
     */
    public BuyerDTO() {
        this.userType = 1;
    }

    @Override
    public String toJsonString() {
        return gson.toJson(this);
    }

    @Override
    public BuyerDTO formJson(String json) {
        BuyerDTO buyer = null;
        try {
            buyer = gson.fromJson(json, BuyerDTO.class);
        } catch (Exception e) {
            FileLogger.getInstance().logError(TAG, "解析用户json出错:" + json);
            FileLogger.getInstance().logException(TAG, e);
        }
        return buyer;
    }
}
