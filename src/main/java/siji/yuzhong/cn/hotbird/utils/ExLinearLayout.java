package siji.yuzhong.cn.hotbird.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that can be locked: after canTouch(false) it takes every touch itself, so none of
 * its children can be used, until canTouch(true).
 */
public class ExLinearLayout extends LinearLayout {

    private boolean canTouch = true;

    public ExLinearLayout(Context context) {
        super(context);
    }

    public ExLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void canTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !canTouch || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !canTouch || super.onTouchEvent(event);
    }
}
