/*
 * Serializable hot search word filled through setters or by deserialization. Callers can read back
 * only name, describe and assign. Type and act can be set here but have no getters.
 */
package com.draralor.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 搜索热词. assign 1 marks the pinned word.
 */
public class Goods_Search_Hot_New implements Serializable {
    /**
     * The word itself; describe holds its accompanying text.
     */
    private String name;
    private String describe;
    private int type;
    private int assign;
    private int act;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
