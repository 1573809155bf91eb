/*
 * Publish tab: a header titled 发布 and three entries. Two of them open editing or upload screens
 * directly, while the third first requests report categories for the stored driver id and then
 * opens HtReportAct with the first category's children. Views are bound by ButterKnife in
 * onCreateView and released in onDestroyView, and the report service is injected in onViewCreated,
 * before any click can reach it.
 */
package siji.yuzhong.cn.hotbird.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.Serializable;
import java.util.List;

import liufan.dev.view.actbase.BaseFragment;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.activity.HtReportAct;
import siji.yuzhong.cn.hotbird.activity.InfoArticleMyEditAct;
import siji.yuzhong.cn.hotbird.activity.MyUploadingActivity;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.HtReportBean;
import siji.yuzhong.cn.hotbird.net.HtReportNet;
import siji.yuzhong.cn.hotbird.utils.SPUtils;
import siji.yuzhong.cn.hotbird.utils.ToastUtils;

/**
 * 发布新增，
 */

public class PublishFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Null until InjectSrvProcessor.process runs in onViewCreated.
     */
    @InjectSrv(HtReportNet.class)
    private HtReportNet htReportNet;
    /**
     * These bound fields are not private because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.days)
    TextView days;
    @BindView(R.id.phone)
    LinearLayout phone;
    @BindView(R.id.weeks)
    TextView weeks;
    @BindView(R.id.months)
    TextView months;
    @BindView(R.id.weather)
    TextView weather;
    @BindView(R.id.image_adv)
    ImageView imageAdv;
    @BindView(R.id.info)
    LinearLayout info;
    @BindView(R.id.rl_info)
    TextView rlInfo;
    @BindView(R.id.rl_unusual)
    TextView rlUnusual;
    @BindView(R.id.rl_other)
    TextView rlOther;

    private Unbinder unbinder;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.publish_fragment, null);
        // The returned Unbinder is kept so that onDestroyView can release the view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        InjectSrvProcessor.process(this);
        init(view);
    }

    private void init(View view) {
        headerText.setText("发布");
        headerRightText.setVisibility(View.GONE);
        headerLeftImage.setVisibility(View.GONE);
        rlUnusual.setOnClickListener(this);
        rlInfo.setOnClickListener(this);
        rlOther.setOnClickListener(this);
    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone; a second call would throw from the
        // binder.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_info:
                Intent intent = new Intent(getActivity(), InfoArticleMyEditAct.class);
                startActivity(intent);
                break;
            case R.id.rl_unusual:
                startActivity(new Intent(getActivity(), MyUploadingActivity.class));
                break;
            case R.id.rl_other:
                // The driver id is read at click time, so the value stored most recently is the
                // one sent.
                String driverId = SPUtils.getString(getActivity(), "DRIVERID");
                htReportNet.getWlhnReportModel(driverId);
                break;

        }
    }

    public void getWlhnReportModel(CommonRet<List<HtReportBean>> ret) {
        if (ret != null) {
            // A failed result and a successful but empty list both end in a toast with ret.text; a
            // null result is ignored.
            if (ret.success && !ret.data.isEmpty()) {
                HtReportBean entity = ret.data.get(0);
                List<HtReportBean> list = entity.getChilds();
                Intent intent = new Intent(getActivity(), HtReportAct.class);
                // The cast succeeds only if the list's runtime class implements Serializable. The
                // activity gets the children under reports and the parent's name under title.
                intent.putExtra("reports", (Serializable) list);
                intent.putExtra("title", entity.getName());
                startActivity(intent);
            } else {
                ToastUtils.s(ret.text);
            }
        }
    }
}
