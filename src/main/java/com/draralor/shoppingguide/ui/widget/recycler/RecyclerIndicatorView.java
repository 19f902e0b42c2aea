/*
 * Horizontal RecyclerView whose own adapter draws one fixed-width cell per entry of two parallel
 * string lists, with a title over a state. The selected index lives in selectedPosition.
 * setSelected repaints the old and new cells and scrolls to the new one. A tap on a cell does the
 * same and then tells the listener, so selecting in code never fires the listener.
 */
package com.draralor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// Horizontal strip of sessions (a time and a state each); one of them is selected.
public class RecyclerIndicatorView extends RecyclerView {

    private static final int SELECTED_COLOR = 0xFFFF4444;
    private static final int TEXT_COLOR = 0xFF333333;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final IndicatorAdapter adapter = new IndicatorAdapter();
    /**
     * titles sets the item count, and states must be at least as long, or binding a cell throws
     * IndexOutOfBoundsException.
     */
    private List<String> titles = new ArrayList<>();
    private List<String> states = new ArrayList<>();
    /**
     * Starts at 0, so the first cell is drawn selected before any call to setSelected.
     */
    private int selectedPosition;
    private OnItemSelectedListener onItemSelectedListener;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }

    public void setItems(List<String> titles, List<String> states) {
        // The lists are kept by reference, and later changes to them show only after another
        // notify.
        this.titles = titles;
        this.states = states;
        adapter.notifyDataSetChanged();
    }

    public void setSelected(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        // Both the old and the new index are notified, so only those two cells rebind; going from
        // 2 to 5 repaints cells 2 and 5. When the two are equal, the same cell is notified twice.
        adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(position);
        smoothScrollToPosition(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private class IndicatorAdapter extends Adapter<ItemHolder> {

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final ItemHolder holder = new ItemHolder(parent.getContext());
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, not at creation, because holders are
                // recycled. NO_POSITION means the item was removed or the data changed before the
                // next layout.
                int position = holder.getAdapterPosition();
                if (position != NO_POSITION) {
                    setSelected(position);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(position);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // Colours are set in both branches on every bind because a recycled holder keeps
            // whatever colours it was last given.
            boolean selected = position == selectedPosition;
            holder.itemView.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
            holder.title.setText(titles.get(position));
            holder.title.setTextColor(selected ? Color.WHITE : TEXT_COLOR);
            holder.state.setText(states.get(position));
            holder.state.setTextColor(selected ? Color.WHITE : TEXT_COLOR);
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }

    private static class ItemHolder extends ViewHolder {

        final TextView title;
        final TextView state;

        ItemHolder(Context context) {
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout item = (LinearLayout) itemView;
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            // Cells are 72dp wide, which is 144 px at density 2.0, and they fill the strip's
            // height.
            item.setLayoutParams(new RecyclerView.LayoutParams(
                    (int) (72 * density), ViewGroup.LayoutParams.MATCH_PARENT));
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setGravity(Gravity.CENTER);
            state = new TextView(context);
            state.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            state.setGravity(Gravity.CENTER);
            item.addView(title);
            item.addView(state);
        }
    }
}
