package com.tortevio.eden.common.dto;

import app.util.FileLogger;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * A logged-in user, as the login endpoints return it and as UserModule stores it (JSON). userType
 * 1 is a buyer (BuyerDTO), 2 a merchant (MerchantUserDTO); subclasses set it in their constructors
 * and override formJson/toJsonString with their own class.
 */
public class UserDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String TAG = UserDTO.class.getSimpleName();

    /**
     * Not serialized; the field initializer gives every instance, also Gson-made ones, its own, and
     * readObject one to a user passed in an Intent.
     */
    protected transient Gson gson = new Gson();

    protected int userType;
    protected boolean havePassword;

    private long id;
    private String userId;
    private String token;
    private String nick;
    private String avatar;
    private String sex;
    private long phone;

    /**
     * Reads userType from a stored user's JSON; 0 when the JSON has none or can't be read.
     */
    public static int getUserType(String json) {
        try {
            JsonElement element = new JsonParser().parse(json);
            if (element != null && element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("userType") && !object.get("userType").isJsonNull()) {
                    return object.get("userType").getAsInt();
                }
            }
        } catch (Exception e) {
            FileLogger.getInstance().logException(TAG, e);
        }
        return 0;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        gson = new Gson();
    }

    public int getUserType() {
        return userType;
    }

    public String toJsonString() {
        return gson.toJson(this);
    }

    public UserDTO formJson(String json) {
        UserDTO user = null;
        try {
            user = gson.fromJson(json, UserDTO.class);
        } catch (Exception e) {
            FileLogger.getInstance().logError(TAG, "解析用户json出错:" + json);
            FileLogger.getInstance().logException(TAG, e);
        }
        return user;
    }

    public boolean isHavePassword() {
        return havePassword;
    }

    public void setHavePassword(boolean havePassword) {
        this.havePassword = havePassword;
    }

    public long getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }
}
