/*
 * Glide target that sizes its ImageView to the full screen width and to a height that keeps the
 * drawn image's aspect ratio. The placeholder, the error drawable and the loaded bitmap all go
 * through the same calculation before being shown. The calculation uses intrinsic sizes for
 * drawables and pixel sizes for the bitmap.
 */
package siji.yuzhong.cn.hotbird.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.liufan.utils.ScreenUtils;

/***
 * glide加载图片尺寸适配
 */

public class ScaledTarget extends SimpleTarget<Bitmap> {
    private ImageView img;
    public ScaledTarget(ImageView view) {
        this.img = view;
    }
    @Override
    public void onLoadStarted(Drawable placeholder) {
        // FIT_CENTER keeps the whole image visible inside the resized bounds.
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);

        int imgWidth = placeholder.getIntrinsicWidth();
        int imgHeight = placeholder.getIntrinsicHeight();

        int sw = ScreenUtils.getScreenWidth(img.getContext());
        // Height is the screen width divided by width/height. For example, a 1080 screen and an
        // 800x600 image give 1080/1.333 = 810.
        int pinH = (int) (sw/((double)imgWidth / imgHeight));

        // The existing params object is changed in place rather than passed to setLayoutParams.
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = sw;
        layoutParams.height = pinH;
        img.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);

        int imgWidth = errorDrawable.getIntrinsicWidth();
        int imgHeight = errorDrawable.getIntrinsicHeight();

        int sw = ScreenUtils.getScreenWidth(img.getContext());
        int pinH = (int) (sw/((double)imgWidth / imgHeight));

        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = sw;
        layoutParams.height = pinH;
        img.setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);

        int imgWidth = resource.getWidth();
        int imgHeight = resource.getHeight();

        int sw = ScreenUtils.getScreenWidth(img.getContext());
        int pinH = (int) (sw/((double)imgWidth / imgHeight));

        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = sw;
        layoutParams.height = pinH;
        img.setImageBitmap(resource);
    }
}
