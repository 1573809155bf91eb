/*
 * Builds an order screen with four tabs, each a page in a ViewPager holding its own
 * OrderOneFragment made from a different argument string. onCreateView runs three steps in a fixed
 * order: findById looks up the header and tab views, init builds the pages, adapter and page
 * listener, and initTabLineWidth sizes the sliding underline and highlights the first tab. The
 * page listener reads two shared fields, screenWidth and currentIndex, to place the underline
 * while a swipe is in progress. The header search icon and the right-hand header text each open
 * another activity.
 */
package siji.yuzhong.cn.hotbird.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.activity.AllOrder;
import siji.yuzhong.cn.hotbird.activity.SearchOrderAct;
import siji.yuzhong.cn.hotbird.adapter.FragmentAda;

/**
 * 订单的详细订单
 * 
 * 
 */
public class OrderFragment extends Fragment {
        /**
         * Root view inflated in onCreateView; every lookup in findById goes through it, so it must
         * be set before the other setup methods run.
         */
        private View orderVIew;
        /**
         * Pages handed to the adapter in tab order; cleared at the start of findById so that a
         * recreated view does not append a second set of four.
         */
        private List<Fragment> fragments = new ArrayList<Fragment>();
        /**
         * One fragment per tab, all OrderOneFragment instances that differ only in the string
         * passed to getInstance.
         */
        private OrderOneFragment orderOneFragment, orderTwoFragment,
                        orderThreeFragment, orderFourFragment;
        private ViewPager viewpager;
        /**
         * iv1 to iv4 and tv1 to tv4 are the icon and label of each tab, switched between selected
         * and unselected looks; id_tab_line_iv is the underline that slides beneath the current
         * tab.
         */
        private ImageView iv1, iv2, iv3, iv4, id_tab_line_iv;
        private LinearLayout ll1, ll2, ll3, ll4;
        private TextView tv1, tv2, tv3, tv4, header_right_text;

        private TextView title;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
                // Inflated with a null parent, so the view is attached to nothing here; the
                // framework adds the returned view to the container itself.
                orderVIew = inflater.inflate(R.layout.fragment_order, null);

                // Order matters: init and initTabLineWidth use views that findById assigns and
                // would throw NullPointerException if run first.
                findById();
                init();
                initTabLineWidth();
                return orderVIew;
        }

        private void findById() {
                fragments.clear();
                ImageView search = (ImageView) orderVIew.findViewById(R.id.search);
                search.setVisibility(View.VISIBLE);
                search.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                                SearchOrderAct.show(getActivity(), 103);
                        }
                });
                orderVIew.findViewById(R.id.header_left_image).setVisibility(
                                View.GONE);
                title = (TextView) orderVIew.findViewById(R.id.header_text);
                title.setText("我的订单");
                header_right_text = (TextView) orderVIew
                                .findViewById(R.id.header_right_text);
                header_right_text.setText("全部");
                // Tapping the header's right text opens AllOrder as a new activity; the view is
                // looked up a second time here, but it is the same header_right_text.
                orderVIew.findViewById(R.id.header_right_text).setOnClickListener(
                                new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                                startActivity(new Intent(getActivity(),
                                                                AllOrder.class));
                                        }
                                });
                ll1 = (LinearLayout) orderVIew.findViewById(R.id.ll1);
                ll2 = (LinearLayout) orderVIew.findViewById(R.id.ll2);
                ll3 = (LinearLayout) orderVIew.findViewById(R.id.ll3);
                ll4 = (LinearLayout) orderVIew.findViewById(R.id.ll4);
                // Each tab strip gets its own Listener with index 0 to 3, matching that page's
                // position in fragments, so tapping a tab selects its page.
                ll1.setOnClickListener(new Listener(0));
                ll2.setOnClickListener(new Listener(1));
                ll3.setOnClickListener(new Listener(2));
                ll4.setOnClickListener(new Listener(3));

                iv1 = (ImageView) orderVIew.findViewById(R.id.iv1);
                iv2 = (ImageView) orderVIew.findViewById(R.id.iv2);
                iv3 = (ImageView) orderVIew.findViewById(R.id.iv3);
                iv4 = (ImageView) orderVIew.findViewById(R.id.iv4);
                tv1 = (TextView) orderVIew.findViewById(R.id.tv1);
                tv2 = (TextView) orderVIew.findViewById(R.id.tv2);
                tv3 = (TextView) orderVIew.findViewById(R.id.tv3);
                tv4 = (TextView) orderVIew.findViewById(R.id.tv4);
                id_tab_line_iv = (ImageView) orderVIew
                                .findViewById(R.id.id_tab_line_iv);
                viewpager = (ViewPager) orderVIew.findViewById(R.id.viewpager);

        }

        private void init() {
                // The list order below fixes which tab each page belongs to; the argument strings
                // are passed through unchanged.
                orderOneFragment = OrderOneFragment.getInstance("3");
                orderTwoFragment = OrderOneFragment.getInstance("4,5");
                orderThreeFragment = OrderOneFragment.getInstance("6");
                orderFourFragment = OrderOneFragment.getInstance("7");
                fragments.add(orderOneFragment);
                fragments.add(orderTwoFragment);
                fragments.add(orderThreeFragment);
                fragments.add(orderFourFragment);

                // The child fragment manager is used because the pages are nested inside this
                // fragment, so their lifecycle follows this fragment's.
                FragmentAda fragmentAda = new FragmentAda(getChildFragmentManager(),
                                fragments);
                viewpager.setAdapter(fragmentAda);
                // Keeps one page on each side of the current one alive, so at most three of the
                // four pages hold views at once.
                viewpager.setOffscreenPageLimit(1);
                viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset,
                                        int positionOffsetPixels) {
                                // Moves the underline with the finger. position is the left page
                                // of the pair on screen and positionOffset runs from 0 to 1 toward
                                // the next page; comparing position with currentIndex tells the
                                // direction. On a 1080 px screen each tab is 270 px: going 0 to 1
                                // at offset 0.5 gives 0.5 × 270 + 0 = 135; going 1 to 0 at offset
                                // 0.25 gives −0.75 × 270 + 270 = 67.5, cast to 67.
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) id_tab_line_iv
                                                .getLayoutParams();
                                if (currentIndex == 0 && position == 0) {// 0->1
                                        lp.leftMargin = (int) (positionOffset
                                                        * (screenWidth * 1.0 / 4) + currentIndex
                                                        * (screenWidth / 4));
                                } else if (currentIndex == 1 && position == 0) {// 1->0
                                        lp.leftMargin = (int) (-(1 - positionOffset)
                                                        * (screenWidth * 1.0 / 4) + currentIndex
                                                        * (screenWidth / 4));
                                } else if (currentIndex == 1 && position == 1) { // 1->2
                                        lp.leftMargin = (int) (positionOffset
                                                        * (screenWidth * 1.0 / 4) + currentIndex
                                                        * (screenWidth / 4));
                                } else if (currentIndex == 2 && position == 1) { // 2->1
                                        lp.leftMargin = (int) (-(1 - positionOffset)
                                                        * (screenWidth * 1.0 / 4) + currentIndex
                                                        * (screenWidth / 4));
                                } else if (currentIndex == 2 && position == 2) { // 2->3
                                        lp.leftMargin = (int) (positionOffset
                                                        * (screenWidth * 1.0 / 4) + currentIndex
                                                        * (screenWidth / 4));
                                } else if (currentIndex == 3 && position == 2) { // 3->2
                                        lp.leftMargin = (int) (-(1 - positionOffset)
                                                        * (screenWidth * 1.0 / 4) + currentIndex
                                                        * (screenWidth / 4));
                                }
                                // Any pair not listed above, such as position 1 while currentIndex
                                // is still 0, leaves leftMargin as it was; setting the params
                                // again makes the view lay itself out with the new margin.
                                id_tab_line_iv.setLayoutParams(lp);

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                                // Every tab is cleared to its unselected look first, then only the
                                // new one is marked. currentIndex is written last, so the scroll
                                // callbacks of the next swipe measure from this page.
                                resetTextView();
                                switch (position) {
                                case 0:
                                        iv1.setImageResource(R.mipmap.order3_on);
                                        tv1.setTextColor(tv1.getResources().getColor(
                                                        R.color.color_text_selected));
                                        break;
                                case 1:
                                        iv2.setImageResource(R.mipmap.order4_on);
                                        tv2.setTextColor(tv2.getResources().getColor(
                                                        R.color.color_text_selected));
                                        break;
                                case 2:
                                        iv3.setImageResource(R.mipmap.order5_on);
                                        tv3.setTextColor(tv3.getResources().getColor(
                                                        R.color.color_text_selected));
                                        break;
                                case 3:
                                        iv4.setImageResource(R.mipmap.order6_on);
                                        tv4.setTextColor(tv4.getResources().getColor(
                                                        R.color.color_text_selected));
                                        break;
                                }
                                currentIndex = position;
                        }
                });

        }

        /**
         * Puts all four tabs back to their unselected icon and text colour; onPageSelected calls
         * it before highlighting a single tab.
         */
        private void resetTextView() {
                iv1.setImageResource(R.mipmap.order3);
                iv2.setImageResource(R.mipmap.order4);
                iv3.setImageResource(R.mipmap.order5);
                iv4.setImageResource(R.mipmap.order6);
                tv1.setTextColor(tv1.getResources().getColor(
                                R.color.color_text_noselected));
                tv2.setTextColor(tv1.getResources().getColor(
                                R.color.color_text_noselected));
                tv3.setTextColor(tv1.getResources().getColor(
                                R.color.color_text_noselected));
                tv4.setTextColor(tv1.getResources().getColor(
                                R.color.color_text_noselected));
        }

        /**
         * Screen width in pixels, 0 until initTabLineWidth runs; a quarter of it is the width of
         * one tab and of the underline.
         */
        private int screenWidth;

        private void initTabLineWidth() {
                DisplayMetrics dpMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay()
                                .getMetrics(dpMetrics);
                screenWidth = dpMetrics.widthPixels;
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) id_tab_line_iv
                                .getLayoutParams();
                // Four tabs share the full width, so the underline is a quarter of it, e.g. 270 px
                // on a 1080 px screen.
                lp.width = screenWidth / 4;
                id_tab_line_iv.setLayoutParams(lp);
                // The page listener was attached after the adapter was set, so nothing has
                // highlighted the starting page; it is done here by hand.
                iv1.setImageResource(R.mipmap.order3_on);
                tv1.setTextColor(tv1.getResources().getColor(R.color.color_text_selected));
        }

        /**
         * Index of the selected page, 0 to 3, starting at 0; written only in onPageSelected and
         * read by onPageScrolled to tell the swipe direction.
         */
        private int currentIndex;

        /**
         * Click handler that ties one tab strip to a fixed page index.
         */
        class Listener implements View.OnClickListener {
                private int index = 0;

                public Listener(int i) {
                        index = i;
                }

                @Override
                public void onClick(View v) {
                        // Moving to a different page this way also fires onPageSelected, which
                        // updates the tab look and currentIndex; choosing the page already shown
                        // changes nothing.
                        viewpager.setCurrentItem(index);
                }
        };

        @Override
        public void onHiddenChanged(boolean hidden) {
                // Only forwards to the base class; hiding or showing this fragment does not reload
                // its pages.
                super.onHiddenChanged(hidden);
        }
}
