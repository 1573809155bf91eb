/*
 * Wraps an empty-state block, found by the ids emptyView, emptyText and emptyImg, so that a screen
 * can show or hide it and set its message and picture.
 */
package siji.yuzhong.cn.hotbird.utils;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import siji.yuzhong.cn.hotbird.R;

public class EmptyViewUtils {
    private View rootView;
    private LinearLayout emptyView;
    private TextView emptyText;
    private ImageView emptyImg;

    private void initViews() {
        emptyImg = (ImageView) rootView.findViewById(R.id.emptyImg);
        emptyText = (TextView) rootView.findViewById(R.id.emptyText);
        emptyView = (LinearLayout) rootView.findViewById(R.id.emptyView);
    }

    public EmptyViewUtils(Activity act) {
        // The lookup searches the whole window's decor view, so the ids must be in the activity's
        // layout. A missing id leaves its field null.
        rootView = act.getWindow().getDecorView();
        initViews();
    }

    public EmptyViewUtils(Fragment fragment) {
        // getView returns null until the fragment has created its view, so construct this object
        // only after onCreateView.
        rootView = fragment.getView();
        initViews();
    }

    public void show() {
        emptyView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        emptyView.setVisibility(View.GONE);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setEmptyImg(@DrawableRes int res) {
        emptyImg.setImageResource(res);
    }
}
