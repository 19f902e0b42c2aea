/*
 * Builds a tab in code from three children added in this order: a title filling the tab, a 3dp
 * accent bar at the start edge and a small badge at the top end. Because they are added in that
 * order, the bar and the badge draw over the title. setTab fills the title and setBadge shows or
 * hides the badge. setChecked repaints the background, the title colour and the bar together, so
 * the look always matches the checked flag.
 */
package com.draralor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

// One tab of VerticalTabLayout: a title, an optional badge at the top right and, while checked,
// a bar on the left.
public class TabView extends CheckableTabItemView {

    private static final int ACCENT_COLOR = 0xFFFF4444;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int UNCHECKED_BACKGROUND = 0xFFF5F5F5;

    /**
     * Holds the title that setTab copies into the title view.
     */
    public static class TabItem {

        private final String title;

        public TabItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Holds the badge text; setBadge hides the badge when this object is null or its text is
     * empty.
     */
    public static class TabBadge {

        private final String text;

        public TabBadge(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    private final TextView titleView;
    private final TextView badgeView;
    private final View indicatorBar;
    private TabItem tab;
    private boolean checked;

    public TabView(Context context) {
        super(context);
        // Converts dp to pixels: at density 3, the 3dp bar is 9px wide.
        float density = getResources().getDisplayMetrics().density;

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorBar = new View(context);
        indicatorBar.setBackgroundColor(ACCENT_COLOR);
        addView(indicatorBar, new LayoutParams((int) (3 * density), LayoutParams.MATCH_PARENT,
                Gravity.START));

        badgeView = new TextView(context);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBackgroundColor(ACCENT_COLOR);
        int padding = (int) (3 * density);
        badgeView.setPadding(padding, 0, padding, 0);
        // The badge stays hidden until setBadge gets non-empty text.
        badgeView.setVisibility(GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        // Both margins get 4dp, which is 12px at density 3.
        badgeParams.topMargin = badgeParams.rightMargin = (int) (4 * density);
        addView(badgeView, badgeParams);

        // Gives every new tab the unchecked look (grey background, dark title, hidden bar) before
        // any selection is made.
        setChecked(false);
    }

    public void setTab(TabItem tab) {
        this.tab = tab;
        // A null tab throws here, because its title is read at once.
        titleView.setText(tab.getTitle());
    }

    public TabItem getTab() {
        return tab;
    }

    public void setBadge(TabBadge badge) {
        // A null badge or empty text hides the badge view and clears its text, while text "3"
        // shows it.
        boolean show = badge != null && !TextUtils.isEmpty(badge.getText());
        badgeView.setText(show ? badge.getText() : null);
        badgeView.setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundColor(checked ? Color.WHITE : UNCHECKED_BACKGROUND);
        titleView.setTextColor(checked ? ACCENT_COLOR : TEXT_COLOR);
        indicatorBar.setVisibility(checked ? VISIBLE : INVISIBLE);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so the colours and the bar follow the new state.
        setChecked(!checked);
    }
}
