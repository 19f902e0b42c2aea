/*
 * Pairs a list of NormGoodsBean goods with a long saving value. The list starts null and saving
 * starts 0 until the setters store values, which they do without checks.
 */
package com.draralor.shoppingguide.page.index.home.bean;

import com.draralor.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * Description: 首页选中商品Bean
 */
public class HomePickGoods {

    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
