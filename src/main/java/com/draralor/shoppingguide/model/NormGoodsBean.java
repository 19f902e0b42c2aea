/*
 * Serializable goods record whose field names match the API's JSON keys. Nothing outside
 * deserialization fills it, because it has no setters. The only logic is isInvalid, which compares
 * end_time with the device clock.
 */
package com.draralor.shoppingguide.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品Bean, as the shop's API sends it.
 */
public class NormGoodsBean implements Serializable {
    private String id;
    private String title;
    private String pic;
    private String price;
    private String original_price;
    private String coupon;
    private String cid;
    private List<String> tags;
    /**
     * Unix seconds. An offer whose end time has passed is invalid.
     */
    private long end_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getCoupon() {
        return coupon;
    }

    public long getEnd_time() {
        return end_time;
    }

    /**
     * end_time is in seconds and the clock is in milliseconds, so it is scaled by 1000 first. For
     * example, end_time 1700000000 becomes 1700000000000 ms and is compared with
     * currentTimeMillis. An unset end_time of 0 always counts as expired.
     */
    public boolean isInvalid() {
        return end_time * 1000L < System.currentTimeMillis();
    }
}
