/*
 * Makes the stock ViewPager page vertically in two parts. A page transformer repositions every
 * page, and touch events have their coordinates swapped before the parent class sees them. The
 * intercept check swaps an event and swaps it back, while touch handling keeps the swapped event.
 */
package com.draralor.shoppingguide.page.index.category1.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// ViewPager that pages vertically: pages are moved from the horizontal to the vertical axis and
// touch events get their x and y swapped.
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        // Turns off the over-scroll glow.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev); // give the children the event as it was
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Scales each coordinate as well as swapping it, so each one stays inside the other axis's
        // range: on a 1080x1920 view a touch at (108, 1728) becomes (1728/1920*1080,
        // 108/1080*1920) = (972, 192).
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    private static class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            // cancel the horizontal slide, then slide vertically instead
            page.setTranslationX(page.getWidth() * -position);
            // The next page, at position 1, ends up one full page height below this one, and the
            // previous page one height above.
            page.setTranslationY(position * page.getHeight());
        }
    }
}
