/*
 * Serializable holder for the jump type and url that a push intent carries. Both fields have
 * getters and setters, and either may stay unset (0 or null).
 */
package com.draralor.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * What a push intent carries under "intentBean": the jump type and its url.
 */
public class IntentDataBean implements Serializable {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
