/*
 * Keeps a clear icon in the right compound-drawable slot in step with focus and text. Focus
 * changes and text changes both go through updateClearIcon, which adds or removes the icon. A
 * touch released over the right padding strip empties the text.
 */
package com.draralor.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

// EditText with a clear icon on the right while it has focus and text; tapping the icon clears it.
public class CleanableEditText extends EditText {

    private Drawable clearIcon;

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // This is 20dp in pixels, so at density 2.0 the icon is 40 by 40 px. setBounds is needed
        // because setCompoundDrawables uses the bounds as given.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        clearIcon.setBounds(0, 0, size, size);
        updateClearIcon(isFocused());
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon(focused);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon(isFocused());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable. The hit strip starts at the right total padding, which
        // includes the icon's width.
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && getCompoundDrawables()[2] == clearIcon
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // The event still goes on to super below.
            setText("");
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon(boolean focused) {
        // TextView's constructor can report text before clearIcon is set
        if (clearIcon == null) {
            return;
        }
        boolean show = focused && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // The drawables change only when the shown state differs, and the other three slots are
        // passed back unchanged.
        if ((drawables[2] == clearIcon) != show) {
            setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
        }
    }
}
