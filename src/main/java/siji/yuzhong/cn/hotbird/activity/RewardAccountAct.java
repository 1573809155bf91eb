/*
 * Shows a reward-account screen with three tabs, each page backed by a new RewardAcountFragment.
 * onCreate inflates the layout and binds views with ButterKnife. initView then sets up the header
 * and builds the pager, and the tab strip is attached last so it can read its titles from the
 * pager adapter. Tapping the left header area closes the activity.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import liufan.dev.view.actbase.BaseActivity;

import siji.yuzhong.cn.hotbird.R;

public class RewardAccountAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.my_info)
    ImageView myInfo;
    @BindView(R.id.me_name)
    TextView meName;
    @BindView(R.id.cash)
    TextView cash;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.rl_me)
    RelativeLayout rlMe;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Tab titles. The length of this array sets the page count, the offscreen limit and the tab
     * mode, and each index is handed to its fragment as the pos and type arguments.
     */
    private String[] strs = {"全部","收入","支出"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reward_account);
        // Must come after setContentView, because binding looks views up in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        headerLeftImage.setOnClickListener(this);
        headerText.setText("奖励账户");
        headerRightText.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);

        setViewPage();
    }

    private void setViewPage() {
        // With three titles the limit is 2, so all pages stay alive once they are created.
        viewPager.setOffscreenPageLimit(strs.length-1);

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Builds a fresh fragment on every call. For example, position 1 gets pos=1 and
                // type "1", and the fragment reads the type string back out.
                RewardAcountFragment newsListFragment = new RewardAcountFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pos",position);
                bundle.putString("type",position+"");
                newsListFragment.setArguments(bundle);
                return newsListFragment;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager treat every page as changed on
                // notifyDataSetChanged, so the pages are rebuilt.
                return POSITION_NONE;
            }

            @Override
            public int getCount() {
                return strs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return  strs[position];
            }



        });
        // Three titles is below six, so the tabs use fixed mode and share the width.
        if (strs.length >= 6) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        // Runs after setAdapter so the tabs are built from getCount and getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
        }
    }

}
