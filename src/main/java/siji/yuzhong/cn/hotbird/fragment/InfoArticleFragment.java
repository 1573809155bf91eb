/*
 * News tab with category pages and a search box. It sets up the header and requests the category
 * list with "index". When getArticleClassList gets a successful list, it puts a fixed "推荐" entry
 * first and builds one InfoArticleOneFragment page per entry, linked to a TabLayout. Searching
 * through the keyboard action, Enter or the button opens InfoArticleSearchListAct with the trimmed
 * text. Views are bound by ButterKnife in onCreateView and unbound in onDestroyView, and services
 * are injected in onViewCreated before init uses them.
 */
package siji.yuzhong.cn.hotbird.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseFragment;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.activity.InfoArticleSearchListAct;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.InfoArticleClassBean;
import siji.yuzhong.cn.hotbird.net.InfoArticleNet;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

public class InfoArticleFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    /**
     * Fixed titles placed before the server categories; each gets code and id "1".
     */
    private String[] strs = new String[]{"推荐"};
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Replaced by the server list, which then has the fixed entries inserted at the front.
     */
    private List<InfoArticleClassBean> titleList = new ArrayList<>();
    private Unbinder unbinder;
    private View view;
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.btn_common)
    AppCompatButton btnCommon;
    @InjectSrv(value = InfoArticleNet.class)
    private InfoArticleNet infoArticleNet;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_info_article_list, null);
        // Kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection has to come before init, which calls infoArticleNet straight away.
        InjectSrvProcessor.process(this);
        init(view);
    }

    private void init(View viewMain) {
        headerText.setText("资讯");
        headerRightText.setVisibility(View.GONE);
        headerLeftImage.setVisibility(View.GONE);
        infoArticleNet.getArticleClassList("index");
        btnCommon.setOnClickListener(this);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean b = false;
                // IME actions may arrive with a null event. Returning true consumes the action so
                // the editor does not handle it as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    b = true;
                }
                return b;
            }
        });
    }


    /**
     * A null or failed result builds nothing. Each fixed title is inserted at index 0, so with
     * several in strs the last one would come first; with one, "推荐" is page 0.
     */
    public void getArticleClassList(CommonRet<List<InfoArticleClassBean>> ret) {
        if (ret != null && ret.success) {
            titleList = ret.data;
            for (int i = 0; i < strs.length; i++) {
                InfoArticleClassBean infoArticleClassBean = new InfoArticleClassBean();
                infoArticleClassBean.setName(strs[i]);
                infoArticleClassBean.setCode("1");
                infoArticleClassBean.setId("1");
                titleList.add(0, infoArticleClassBean);
            }
            // Keeps every page alive. For example, 4 categories plus "推荐" give 5 pages and a limit
            // of 4.
            viewPager.setOffscreenPageLimit(titleList.size() - 1);
            viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    InfoArticleOneFragment infoArticleOneFragment = new InfoArticleOneFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", position);
                    // Page 0 is the recommended feed, type "1" with no class id. Other pages get
                    // type "0" and their entry's id.
                    if (position == 0) {
                        bundle.putString("type", "1");
                    } else {
                        bundle.putString("type", "0");
                        bundle.putString("article_class_id", titleList.get(position).getId());
                    }
                    infoArticleOneFragment.setArguments(bundle);
                    return infoArticleOneFragment;
                }

                @Override
                public int getItemPosition(Object object) {
                    // Reporting every page as changed makes the adapter rebuild pages when
                    // notified.
                    return POSITION_NONE;
                }

                @Override
                public int getCount() {
                    return titleList.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titleList.get(position).getName();
                }
            });
            // 6 or more tabs scroll, and fewer share the width. For example, 5 server categories
            // plus "推荐" make 6, so the tabs scroll.
            if (titleList.size() >= 6) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            // Tab titles come from getPageTitle.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 让搜索框获取焦点
     */
    private void lstKeyboard() {
        searchView.setFocusable(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocus();
    }

    private void search() {
        // Blank or whitespace-only input shows a toast; otherwise the trimmed text is sent as
        // "content".
        if (searchView.getText().toString().trim().equals("")) {
            ToastUtils.s("请输入要搜索的内容");
        } else {
            Intent intent = new Intent(getActivity(), InfoArticleSearchListAct.class);
            intent.putExtra("content", searchView.getText().toString().trim());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled here; other ids fall through.
        switch (v.getId()) {
            case R.id.btn_common:
                search();
                break;
        }
    }
}
