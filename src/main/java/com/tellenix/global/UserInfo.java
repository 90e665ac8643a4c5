/*
 * Holds the signed-in account's fields, filled by Gson from the server's answer and saved back as
 * JSON by UserInfoManager; the setters let local edits update this copy.
 */
package com.tellenix.global;

/**
 * The signed-in account as the server's user-info answer gives it (read with Gson).
 */
public class UserInfo {
    private String id;
    private String username;
    /**
     * Transient, so Gson neither writes it to the saved JSON nor reads it back; after a restart it
     * is null.
     */
    private transient String password;
    private String name;
    private String img;
    /**
     * Starts at -1, so an account whose JSON has no gender reads as not given.
     */
    private int gender = -1;
    /**
     * UserInfoManager.isVip compares this to "9".
     */
    private String VIPLevel;
    private String bindPhoneNumber;
    private boolean privateService;
    private boolean audition;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * 1 male, 0 female, -1 not given.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * "9" for a VIP, "0" for everyone else.
     */
    public String getVIPLevel() {
        return VIPLevel;
    }

    public void setVIPLevel(String VIPLevel) {
        this.VIPLevel = VIPLevel;
    }

    public String getBindPhoneNumber() {
        return bindPhoneNumber;
    }

    public void setBindPhoneNumber(String bindPhoneNumber) {
        this.bindPhoneNumber = bindPhoneNumber;
    }

    public boolean isPrivateService() {
        return privateService;
    }

    public boolean isAudition() {
        return audition;
    }
}
