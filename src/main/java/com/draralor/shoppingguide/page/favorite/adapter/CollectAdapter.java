/*
 * RecyclerView adapter for favourite goods that also tracks which rows are checked. The presenter
 * calls setData with each loaded list and setManage to switch modes. check selects all rows or
 * only the expired ones in bulk. checkedIds produces the id string for the delete request. Any
 * data or mode change clears the selection, so selection never carries over to a new list.
 */
package com.draralor.shoppingguide.page.favorite.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.model.NormGoodsBean;
import com.draralor.shoppingguide.page.index.home.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 收藏列表: goods rows with a check box in manage mode and the "已失效" mark on expired offers.
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.Holder> {
    /**
     * The adapter's own copy; setData replaces its contents, so later changes to the caller's list
     * do not reach it.
     */
    private final List<NormGoodsBean> goods = new ArrayList<>();
    /**
     * Checked goods ids. Being a set, it ignores a duplicate add. The linked order keeps
     * checkedIds in the order rows were checked.
     */
    private final Set<String> checked = new LinkedHashSet<>();
    private boolean manage;

    public void setData(List<NormGoodsBean> list) {
        goods.clear();
        goods.addAll(list);
        // Re-applying the current mode clears stale checks and refreshes every row for the new
        // list.
        setManage(manage);
    }

    public void setManage(boolean manage) {
        this.manage = manage;
        // Every mode change, even to the same mode, empties the selection.
        checked.clear();
        notifyDataSetChanged();
    }

    public boolean isManage() {
        return manage;
    }

    /** Checks or unchecks all rows, or only the expired ones. */
    public void check(boolean onlyInvalid, boolean on) {
        for (NormGoodsBean bean : goods) {
            // When onlyInvalid is false every row is affected; when true, only rows whose offer
            // has expired. Other rows keep their state.
            if (!onlyInvalid || bean.isInvalid()) {
                if (on) {
                    checked.add(bean.getId());
                } else {
                    checked.remove(bean.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    public String checkedIds() {
        // For example, ids "12" then "5" give "12,5". An empty set gives "", which the presenter
        // treats as nothing to delete.
        return TextUtils.join(",", checked);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NormGoodsBean bean = goods.get(position);
        holder.bind(bean);
        // Check boxes appear only in manage mode, but the checked state is still restored so
        // recycled rows never show a stale tick.
        holder.check.setVisibility(manage ? View.VISIBLE : View.GONE);
        holder.check.setChecked(checked.contains(bean.getId()));
        // The listener runs after the box has flipped, so isChecked is already the new state. It
        // changes only the set and triggers no rebind.
        holder.check.setOnClickListener(v -> {
            if (holder.check.isChecked()) {
                checked.add(bean.getId());
            } else {
                checked.remove(bean.getId());
            }
        });
        holder.invalid.setVisibility(bean.isInvalid() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Inherits the common goods views and bind from GoodsListAdapter.GoodsHolder and adds the
     * check box and expired mark from item_collect.
     */
    static class Holder extends GoodsListAdapter.GoodsHolder {
        final CheckBox check;
        final View invalid;

        Holder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(R.id.collect_check);
            invalid = itemView.findViewById(R.id.collect_invalid);
        }
    }
}
