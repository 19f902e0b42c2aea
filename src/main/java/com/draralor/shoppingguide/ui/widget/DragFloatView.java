/*
 * Lets a frame be dragged by the finger while taps still reach its children. onInterceptTouchEvent
 * watches DOWN and MOVE and takes the gesture only once the finger passes the touch slop. After
 * that, onTouchEvent moves the view by the finger's raw travel from the down point, clamped to the
 * parent. startGesture runs on every DOWN, from whichever method sees it, so the start point and
 * the dragging flag are fresh for each gesture.
 */
package com.draralor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

// Floating view that follows a finger drag inside its parent; a touch that does not move past
// the touch slop is left to the children as a normal click.
public class DragFloatView extends FrameLayout {

    private final int touchSlop;

    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
        }
        // Returning true once dragging turns on sends the rest of the gesture to onTouchEvent and
        // a CANCEL to the child that had it.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // no child took the touch; keep it so the view can still be dragged
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                if (dragging) {
                    // The new position is the view's position at DOWN plus the finger's travel.
                    // For example, a start of 100 with the finger down at raw 300 and now at 340
                    // gives 140.
                    moveTo(startX + ev.getRawX() - downRawX, startY + ev.getRawY() - downRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // An UP with no drag counts as a click on the frame itself.
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    // Raw coordinates, since the view itself moves under the finger.
    private void startGesture(MotionEvent ev) {
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        startX = getX();
        startY = getY();
        dragging = false;
    }

    private void checkDragStart(MotionEvent ev) {
        if (!dragging && (Math.abs(ev.getRawX() - downRawX) > touchSlop
                || Math.abs(ev.getRawY() - downRawY) > touchSlop)) {
            dragging = true;
        }
    }

    private void moveTo(float x, float y) {
        // When the parent is not a View, no clamping is done.
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Clamps to the range 0 to parent width minus own width. For example, a parent of
            // 1080, a view of 200 and x of 950 give 880. If the view is wider than the parent, the
            // max wins and x becomes 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
