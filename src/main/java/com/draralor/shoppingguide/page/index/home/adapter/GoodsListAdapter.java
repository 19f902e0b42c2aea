/*
 * Binds goods beans to card layouts for the grid. The list belongs to this adapter and changes
 * only through setData, which either replaces it or appends a page and then redraws every card.
 * Each holder finds its three text views once and fills them on every bind, formatting the price
 * and the coupon through string resources.
 */
package com.draralor.shoppingguide.page.index.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods cards: a placeholder picture, the title, the price and the coupon.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsHolder> {
    private final List<NormGoodsBean> goods = new ArrayList<>();

    /**
     * With append false the list is replaced, so loading page 1 over 40 goods leaves 20. With
     * append true it grows, from 20 to 40.
     */
    public void setData(List<NormGoodsBean> list, boolean append) {
        if (!append) {
            goods.clear();
        }
        goods.addAll(list);
        // This redraws every card, even when only a page was appended.
        notifyDataSetChanged();
    }

    public NormGoodsBean getItem(int position) {
        return goods.get(position);
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        holder.bind(goods.get(position));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public static class GoodsHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView coupon;

        public GoodsHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.goods_title);
            price = (TextView) itemView.findViewById(R.id.goods_price);
            coupon = (TextView) itemView.findViewById(R.id.goods_coupon);
        }

        public void bind(NormGoodsBean bean) {
            title.setText(bean.getTitle());
            // The bean's price is passed as the argument of the price format string, and the
            // coupon is handled the same way on the next line.
            price.setText(itemView.getContext().getString(R.string.price, bean.getPrice()));
            coupon.setText(itemView.getContext().getString(R.string.coupon, bean.getCoupon()));
        }
    }
}
