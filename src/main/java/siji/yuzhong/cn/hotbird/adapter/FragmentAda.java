/*
 * Serves ViewPager pages from the given fragment list, in list order, taking the count from the
 * list size on each call.
 */
package siji.yuzhong.cn.hotbird.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager pages from a list of fragments, in list order.
 */
public class FragmentAda extends FragmentPagerAdapter {

    /**
     * Held as given, not copied.
     */
    private List<Fragment> fragments;

    public FragmentAda(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
