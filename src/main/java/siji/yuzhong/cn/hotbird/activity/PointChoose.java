/*
 * Bitmap-drawn on/off switch: a background image with a thumb image drawn at offset left, which is
 * either 0 (off) or max (on). A press flips the state at once and redraws. The release then
 * settles the final state from how long and how far the finger moved and where it lifted. The
 * state from before the press is kept in isChange and compared with the state after release, and
 * OnToggleButtonChangeListener hears only when they differ. onClickListener hears the pre-press
 * state on every press.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import siji.yuzhong.cn.hotbird.R;

public class PointChoose extends View {

    private boolean isChange;
    private boolean open;// 触点开关标志位
    private boolean isFirstLoad = true;// 为了避免开关重置后发生跳动，第一次加载完成后，一直为false
    private int downX;
    private int downY;
    private int left;// 滑块左边坐标
    private long startTime;
    private boolean canTouch = true;
    private OnToggleButtonChangeListener listener;
    private onClickListener mylistener;

    /**
     * Field initialisers run after the View constructor, so getResources is usable here; every
     * size below is taken from these two images.
     */
    private final Bitmap switchBG = BitmapFactory.decodeResource(getResources(), R.mipmap.work);// 背景图片
    private final Bitmap slideBG = BitmapFactory.decodeResource(getResources(), R.mipmap.work3);// 触点图片

    private final int width = switchBG.getWidth();// 背景图片的宽度
    private final int height = switchBG.getHeight();// 背景图片的高度
    /**
     * For example, a 100-pixel background with a 40-pixel thumb gives max 60, so the drag
     * threshold max/2 is 30.
     */
    private final int max = width - slideBG.getWidth();// 触点滑动的最大值，即控件的宽度-触点的宽度

    public PointChoose(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 读取在布局文件中设置的open属性
        String nameSpace = "http://schemas.android.com/apk/res/siji.yuzhong.cn.hotbird.PointChoose";
        // Layout attribute that defaults to false when not set; it only decides where the thumb is
        // first drawn.
        open = attrs.getAttributeBooleanValue(nameSpace, "open", false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size comes from the background image alone; the parent's measure specs are ignored.
        setMeasuredDimension(width, height);// 设置控件的宽高，即背景图片的宽高
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(switchBG, 0, 0, null);// 绘制背景图片
        // 首次绘制时根据开关标志位决定触点的位置
        if (isFirstLoad) {
            left = open ? max : 0;
            isFirstLoad = false;
        }
        canvas.drawBitmap(slideBG, left, 0, null);// 绘制触点图片
    }

    public void setOpen(boolean open) {
        this.open = open;
        left = open ? max : 0;
        invalidate();
    }

    public void toggle() {
        setOpen(!open);
    }

    /**
     * When false, touches are still consumed but change nothing.
     */
    public void canTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canTouch) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    startTime = SystemClock.uptimeMillis();
                    // Remembers the state from before this press so the release can tell whether
                    // it actually changed.
                    isChange = open;
                    if (mylistener != null) {
                        mylistener.onClick(isChange);
                    }
                    if (open) {// 开，则触点移到最左边，关，则移动到最右边
                        left = 0;
                        open = false;
                        invalidate();
                    } else {
                        left = max;
                        open = true;
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    int upX = (int) event.getX();
                    int upY = (int) event.getY();
                    // 短时间内，并且移动距离小于5，认为是点击事件
                    if (SystemClock.uptimeMillis() - startTime < 600 && Math.abs(upX - downX) < 5
                            && Math.abs(upY - downY) < 5) {
                        // open already holds the value flipped on the press. With max 60, a tap
                        // that starts off sets open true on the press; lifting at x 30 falls
                        // inside 0..60, so open returns to false and nothing is reported, while
                        // lifting at x 70 keeps it on and reports true.
                        if (!open) {

                            // 点击触点左侧背景，不切换open状态
                            if (upX > slideBG.getWidth() && upX < width) {
                                open = true;
                                left = max;
                            } else {
                                left = 0;
                            }
                            invalidate();
                        } else {
                            if (upX > 0 && upX < max) {
                                open = false;
                                left = 0;
                            } else {
                                left = max;
                            }
                            invalidate();
                        }
                    } else {
                        // No move events are handled, so left still holds the value set on the
                        // press. A drag therefore ends in the state the press chose: a left of 60
                        // against a threshold of 30 leaves the switch on.
                        if (left < max / 2) {// 当前的滑块位置像左移动
                            left = 0;
                            open = false;
                        } else {
                            left = max;
                            open = true;
                        }
                        invalidate();
                    }
                    // True only when the final state differs from the one saved on the press.
                    isChange = isChange ^ open;
                    Log.e("devuser", isChange + "1");
                    Log.e("devuser", open + "2");
                    if (listener != null && isChange) {// 把最新的open状态通过listener（自定义接口）传出去
                        listener.onToggleButtonChange(open);
                    }
                    break;
                default:
                    break;
            }
        }
        return true;// 触摸事件如果不返回true，所有touch事件都无法继续
    }

    public void setOnToggleButtonChangeListener(OnToggleButtonChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 状态切换（开、关）事件的监听器接口
     * 当触点开关切换时，传出切换后的状态（打开或关闭）
     */
    public interface OnToggleButtonChangeListener {
        void onToggleButtonChange(boolean isOpened);
    }

    public void setMylistener(onClickListener mylistener) {
        this.mylistener = mylistener;
    }

    //点击监听事件
    public interface onClickListener {

        void onClick(boolean isClick);

    }
}
