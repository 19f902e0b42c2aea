/*
 * Swaps each tab's built-in label for a copied TextView so its size can differ by state. addTab
 * installs the copy, then applyTextSizes gives the selected tab selectedTextSize and the others
 * normalTextSize, in sp. A listener added in the constructor reapplies the sizes and scrolls the
 * strip whenever a tab becomes selected. Sizes take effect only after setTextSizes gives a
 * positive selected size.
 */
package com.draralor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// TabLayout with separate text sizes for the selected and the other tabs, and a selected tab
// scrolled to a fixed offset from the start.
public class CustomTabLayout extends TabLayout {

    private float selectedTextSize; // sp; 0 until setTextSizes is called
    private float normalTextSize;
    private int scrollOffset;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                applyTextSizes();
                scrollToTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public void setTextSizes(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
        applyTextSizes();
    }

    public void setScrollOffset(int px) {
        scrollOffset = px;
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        // Tabs that already carry a custom view are left as they are, though applyTextSizes still
        // sizes them if they contain a text1 TextView.
        if (tab.getCustomView() == null) {
            tab.setCustomView(createTabText(tab.getPosition()));
        }
        applyTextSizes();
    }

    // TabLayout puts its own tab TextView back to its one text size on every measure, so the
    // text moves to a look-alike TextView set as the tab's custom view (TabLayout fills in the
    // text of the custom view's android.R.id.text1 and passes on the selected state).
    private TextView createTabText(int position) {
        TextView text = new TextView(getContext());
        text.setId(android.R.id.text1);
        text.setGravity(Gravity.CENTER);
        text.setMaxLines(1);
        text.setEllipsize(TextUtils.TruncateAt.END);
        // Child 0 of TabLayout is its strip of tab views, and a tab's position matches its child
        // index, so this is the tab just added.
        View tabView = ((ViewGroup) getChildAt(0)).getChildAt(position);
        TextView original = findTextView(tabView);
        if (original != null) {
            // Copies the size in pixels so the copy looks like the original until setTextSizes
            // applies sp sizes.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, original.getTextSize());
            text.setTypeface(original.getTypeface());
            text.setTextColor(original.getTextColors());
            text.setTransformationMethod(original.getTransformationMethod());
        }
        return text;
    }

    private static TextView findTextView(View tabView) {
        if (tabView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tabView;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The first TextView child is taken as the label.
                if (group.getChildAt(i) instanceof TextView) {
                    return (TextView) group.getChildAt(i);
                }
            }
        }
        return null;
    }

    private void applyTextSizes() {
        // Zero is the unset value, and no size is applied until a selected size exists.
        if (selectedTextSize <= 0) {
            return;
        }
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            View custom = tab == null ? null : tab.getCustomView();
            // Tabs whose custom view has no text1 view are skipped.
            TextView text = custom == null ? null : (TextView) custom.findViewById(android.R.id.text1);
            if (text != null) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        tab.isSelected() ? selectedTextSize : normalTextSize);
            }
        }
    }

    private void scrollToTab(int position) {
        View tabView = ((ViewGroup) getChildAt(0)).getChildAt(position);
        if (tabView != null) {
            // Puts the tab's left edge scrollOffset pixels from the strip's start. For example, a
            // left edge of 600 with an offset of 100 scrolls to 500.
            smoothScrollTo(tabView.getLeft() - scrollOffset, 0);
        }
    }
}
