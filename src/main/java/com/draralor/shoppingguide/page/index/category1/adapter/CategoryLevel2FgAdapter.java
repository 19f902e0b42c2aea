/*
 * FragmentStatePagerAdapter giving one page per category. getItem creates a PageFragment holding
 * that category's rows, and the fragment builds a RecyclerView grid with a RowAdapter. setData
 * swaps the whole list. Because getItemPosition marks every page stale, the pager rebuilds its
 * pages from the new list.
 */
package com.draralor.shoppingguide.page.index.category1.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.draralor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.draralor.shoppingguide.page.search.GoodsSearchProActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the category pager: one per category, its rows in a 3-column grid where the title
 * (type 4) and the banner (type 2) take a whole row and each sub class (type 1) one cell.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    /**
     * Replaced as a whole by setData; its size is the page count.
     */
    private List<CategoryLevel2Base> data;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> data) {
        super(fm);
        this.data = data;
    }

    public void setData(List<CategoryLevel2Base> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        PageFragment fragment = new PageFragment();
        // Rows go in through a package-visible field rather than through arguments.
        fragment.rows = data.get(position).getCategoryLevel2();
        return fragment;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so setData's
        // list always shows.
        return POSITION_NONE;
    }

    public static class PageFragment extends Fragment {
        List<CategoryLevel2> rows = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView recyclerView = new RecyclerView(inflater.getContext());
            GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // On the 3-column grid a sub class (type 1) takes one cell, so three sit side
                    // by side, and every other type spans all 3. For example, types 4,1,1,1,1 give
                    // a title row, a full row of three and one leftover cell.
                    return rows.get(position).getItem_type() == 1 ? 1 : 3;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new RowAdapter(rows));
            return recyclerView;
        }
    }

    static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CategoryLevel2> rows;

        RowAdapter(List<CategoryLevel2> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemViewType(int position) {
            // Uses item_type itself as the view type, so onCreateViewHolder can pick the layout.
            return rows.get(position).getItem_type();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 4 selects the title layout and 2 the banner layout; any other value falls back to
            // the sub class layout.
            int layout = viewType == 4 ? R.layout.item_category_title
                    : viewType == 2 ? R.layout.item_category_banner : R.layout.item_category_sub;
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated view.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CategoryLevel2 row = rows.get(position);
            // A tap searches the row's jump value.
            holder.itemView.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(),
                    GoodsSearchProActivity.class).putExtra("category_tag", row.getJump_value())));
            // The three layouts carry different views, so only those that have the title id get
            // the text.
            TextView title = (TextView) holder.itemView.findViewById(R.id.category_title);
            if (title != null) {
                title.setText(row.getTitle());
            }
            ImageView pic = (ImageView) holder.itemView.findViewById(R.id.category_pic);
            if (pic != null) {
                // The picture is not fetched: the placeholder stands for it, named by its url.
                pic.setContentDescription(row.getPic());
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
