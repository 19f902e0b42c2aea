/*
 * One row of a second-level category page, filled through setters. The pager reads item_type for
 * layout and span, title and pic for display, and jump_value for the search a tap starts.
 */
package com.draralor.shoppingguide.page.index.category.bean;

/**
 * 二级分类行: item_type 4 title, 2 banner, 1 sub class.
 */
public class CategoryLevel2 {
    private int parentPosition;
    private String c_id;
    private int item_type;
    private String title;
    private String pic;
    private int jump_type;
    private String jump_value;

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    /**
     * Decides both the row's layout and its grid width in CategoryLevel2FgAdapter. Any value other
     * than 4 or 2 is drawn as a sub class.
     */
    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
