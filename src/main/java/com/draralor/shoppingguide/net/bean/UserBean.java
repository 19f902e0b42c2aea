/*
 * User returned by login or the saving route. Gson fills it and nothing here changes it.
 */
package com.draralor.shoppingguide.net.bean;

/**
 * A logged-in user: name, token and the money saved.
 */
public class UserBean {
    private String name;
    private String token;
    private String saving;

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public String getSaving() {
        return saving;
    }
}
