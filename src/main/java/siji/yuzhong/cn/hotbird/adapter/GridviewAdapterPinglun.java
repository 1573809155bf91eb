package siji.yuzhong.cn.hotbird.adapter;

import android.content.Context;

/**
 * Thumbnails of a comment's pictures: the report's picture grid under the name the comment rows use.
 */
public class GridviewAdapterPinglun extends GridviewAdapter {

    public GridviewAdapterPinglun(Context context) {
        super(context);
    }
}
