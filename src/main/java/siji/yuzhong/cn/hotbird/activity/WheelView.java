/*
 * Draws a vertical picker as a stack of visibleItems rows of equal height, rebuilt from the
 * adapter each time the current item, the row count or the adapter changes. onTouchEvent turns a
 * drag past the touch slop into whole-row steps of currentItem, and it turns a short press into a
 * click on the row under the finger. changeCurrentItem is the only method that changes currentItem
 * and notifies the changing listeners. dispatchDraw paints the centre drawable and the two shadows
 * over the rows after they are drawn. The touch fields carry state from one event of a gesture to
 * the next.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import siji.yuzhong.cn.hotbird.adapter.OnWheelChangedListener;
import siji.yuzhong.cn.hotbird.adapter.OnWheelClickedListener;
import siji.yuzhong.cn.hotbird.adapter.OnWheelScrollListener;
import siji.yuzhong.cn.hotbird.adapter.WheelViewAdapter;

/**
 * A vertical picker showing visibleItems rows with the current item in the middle row. Dragging
 * moves one item per row height; a tap on a row reports that row's item to the clicking listeners.
 * Changing listeners hear every change of the current item. Scrolling listeners hear the start
 * and the end of a drag, and of an animated setCurrentItem (which jumps straight to the item).
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    /**
     * Starts at 0; until an adapter is set, it is not checked against any item count.
     */
    private int currentItem = 0;
    /**
     * An odd count keeps the current item exactly in the middle. With an even count, visibleItems
     * / 2 puts it in the row just below the centre.
     */
    private int visibleItems = 5;

    private Drawable centerDrawable;
    private GradientDrawable topShadow;
    /**
     * Always set together with topShadow, so dispatchDraw tests only topShadow.
     */
    private GradientDrawable bottomShadow;

    /**
     * Listeners are called in the order they were added; a listener added twice is called twice.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();

    /**
     * Distance in pixels the finger must move before a press counts as a drag.
     */
    private final int touchSlop;
    private float downY;
    /**
     * Y position where the last whole-row step was taken. Moving it by whole rows keeps the
     * leftover fraction for the next move.
     */
    private float lastStepY;
    /**
     * True from the move that passes the slop until up or cancel; it decides between ending a
     * scroll and reporting a tap.
     */
    private boolean isScrollingPerformed;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setVisibleItems(int count) {
        // A count of 0 leaves no rows, and rowHeight then falls back to the whole height.
        visibleItems = count;
        rebuildItems();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // The rows are rebuilt at once, and currentItem is kept even if the new adapter has fewer
        // items.
        rebuildItems();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * The index is kept within the items. With no items nothing happens. Animated, the change is
     * wrapped in a scroll, so the scrolling listeners hear it start and finish (even when the item
     * stays the same).
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // For example, with 3 items an index of 7 becomes 2, and an index of -1 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        if (animated) {
            notifyScrollingStarted();
        }
        changeCurrentItem(index);
        if (animated) {
            notifyScrollingFinished();
        }
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /**
     * Drawn over the middle row.
     */
    public void setWheelForeground(int resource) {
        centerDrawable = getContext().getResources().getDrawable(resource);
        invalidate();
    }

    /**
     * Colours of the shadows fading from the top and the bottom edges towards the middle.
     */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = new int[]{start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        // Setting the same index does nothing, so listeners never see old equal to new.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // The rows are rebuilt before the listeners run, so a listener that reads the wheel sees
        // the new item in the middle.
        rebuildItems();
        // A copy is iterated, so a listener may add or remove listeners without a
        // ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private void notifyScrollingStarted() {
        for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    private void notifyScrollingFinished() {
        for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }

    /**
     * One row per visible item, the current one in the middle; rows outside the items are empty.
     */
    private void rebuildItems() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = itemsCount();
        // For example, visibleItems 5 and currentItem 0 give first = -2, so the two top rows are
        // empty items and item 0 sits in the middle row.
        int first = currentItem - visibleItems / 2;
        for (int i = 0; i < visibleItems; i++) {
            int index = first + i;
            // No old row is offered for reuse, because convertView is always passed as null here.
            View item = index >= 0 && index < count
                    ? viewAdapter.getItem(index, null, this)
                    : viewAdapter.getEmptyItem(null, this);
            // A blank view stands in for a null item, so there are always visibleItems rows and
            // the tap and draw arithmetic, which assumes that, stays aligned.
            if (item == null) {
                item = new View(getContext());
            }
            // A height of 0 with weight 1 splits the wheel's height evenly among the rows.
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    private int rowHeight() {
        // Uses integer division: for example, a height of 500 with 5 rows gives 100. The guard
        // avoids dividing by zero when visibleItems is 0.
        return visibleItems > 0 ? getHeight() / visibleItems : getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken from the rows, so item views never receive taps themselves; the
        // wheel handles all touches in onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            // Touches are still consumed while the wheel is disabled or has no adapter, so they do
            // not pass to the views behind it.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastStepY = downY;
                isScrollingPerformed = false;
                if (getParent() != null) {
                    // Stops an enclosing scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrollingPerformed && Math.abs(event.getY() - downY) > touchSlop) {
                    isScrollingPerformed = true;
                    notifyScrollingStarted();
                }
                if (isScrollingPerformed) {
                    // At least 1, so a wheel that is not yet laid out (height 0) does not divide
                    // by zero.
                    int row = Math.max(1, rowHeight());
                    // A finger moving up gives positive steps, towards later items, and the cast
                    // truncates toward zero. For example, with rows of 100, a move up of 250 gives
                    // 2 steps and a move down of 250 gives -2.
                    int steps = (int) ((lastStepY - event.getY()) / row);
                    if (steps != 0) {
                        // Only whole rows are consumed: after the 2 steps above, lastStepY falls
                        // by 200, and the remaining 50 counts toward the next step. Steps are
                        // consumed even when the index is clamped at an end, so reversing
                        // direction responds at once.
                        lastStepY -= steps * row;
                        int index = Math.max(0, Math.min(currentItem + steps, itemsCount() - 1));
                        changeCurrentItem(index);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isScrollingPerformed) {
                    isScrollingPerformed = false;
                    notifyScrollingFinished();
                } else {
                    // For example, with 5 rows of 100 and currentItem 10, a tap at y = 250 gives
                    // row 2 and index 10 - 2 + 2 = 10, the middle item. A tap on an empty row
                    // yields an index outside the items, and no listener is called.
                    int row = (int) (event.getY() / Math.max(1, rowHeight()));
                    int index = currentItem - visibleItems / 2 + row;
                    if (index >= 0 && index < itemsCount()) {
                        for (OnWheelClickedListener listener : new ArrayList<OnWheelClickedListener>(clickingListeners)) {
                            listener.onItemClicked(this, index);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag still ends its scroll, so listeners never see a start without a
                // finish; a cancelled tap reports nothing.
                if (isScrollingPerformed) {
                    isScrollingPerformed = false;
                    notifyScrollingFinished();
                }
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children draw first, so the centre drawable and the shadows land on top of the rows.
        super.dispatchDraw(canvas);
        int row = rowHeight();
        // Top of the middle row: for example, 100 * (5 / 2) = 200 with rows of 100.
        int middleTop = row * (visibleItems / 2);
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, middleTop, getWidth(), middleTop + row);
            centerDrawable.draw(canvas);
        }
        if (topShadow != null) {
            topShadow.setBounds(0, 0, getWidth(), middleTop);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, middleTop + row, getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
    }
}
