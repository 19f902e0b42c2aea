/*
 * Read-only app configuration filled by Gson from JSON keys of the same names. With no setters,
 * deserialization is the only source of values. A key missing from the answer leaves its string
 * null and update_style 0, so callers must handle null urls.
 */
package com.draralor.shoppingguide.net.bean;

/**
 * The app config: float entry, share text, update style and page urls.
 */
public class AppConfig {
    private String float_image;
    private String float_url;
    private String share_text;
    /**
     * A plain int, so its value is 0 when the key is absent.
     */
    private int update_style;
    private String feedback_url;
    private String service_url;
    private String about_url;
    private String help_url;
    private String cart_url;
    private String order_url;

    public String getFloat_image() {
        return float_image;
    }

    public String getFloat_url() {
        return float_url;
    }

    public String getShare_text() {
        return share_text;
    }

    public int getUpdate_style() {
        return update_style;
    }

    public String getFeedback_url() {
        return feedback_url;
    }

    public String getService_url() {
        return service_url;
    }

    public String getAbout_url() {
        return about_url;
    }

    public String getHelp_url() {
        return help_url;
    }

    public String getCart_url() {
        return cart_url;
    }

    public String getOrder_url() {
        return order_url;
    }
}
