/*
 * Shows one level of a report tree as a grid, using the list and title passed in the reports and
 * title intent extras. Tapping an entry with chart flag 1 opens HtReportViewAct with that entry's
 * report_url. Any other entry starts a new instance of this same activity with the entry's
 * children, so each level of nesting is its own activity on the back stack. The adapter's
 * highlighted position is set on tap and cleared on resume.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectSrv;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.HutianReportItemAdapter;
import siji.yuzhong.cn.hotbird.bean.HtReportBean;
import siji.yuzhong.cn.hotbird.net.HtReportNet;
import siji.yuzhong.cn.hotbird.utils.Hutils;

public class HtReportAct extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.erweima)
    ImageView erweima;
    @BindView(R.id.re_top_header)
    RelativeLayout reTopHeader;
    @BindView(R.id.report)
    GridView report;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @InjectSrv(HtReportNet.class)
    private HtReportNet htReportNet;
    private HutianReportItemAdapter mAdapter;
    private List<HtReportBean>list;
    private String title="";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ht_report_act);
        ButterKnife.bind(this);
        // Unchecked cast of the serialized extra; without the extra, list is null and that null is
        // what the adapter receives.
        list=(List<HtReportBean>)getIntent().getSerializableExtra("reports");
        title=getIntent().getStringExtra("title");
        initView();
    }


    private void initView() {
        headerText.setText(title);
        headerRightText.setVisibility(View.GONE);
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);

        // Created only once, so the adapter instance stays the same even if initView runs again.
        if (mAdapter == null) {
            mAdapter = new HutianReportItemAdapter(this);
        }
        report.setAdapter(mAdapter);
        report.setOnItemClickListener(new Listener());
        loadData();
    }

    private  void  loadData() {
        mAdapter.setDataSource(list);
    }

    @Override
    public void onResume() {
       super.onResume();

        // -1 clears the highlight from the entry tapped before leaving, so coming back from a
        // child screen shows nothing selected.
        mAdapter.setSelection(-1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    class Listener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            HtReportBean entity = (HtReportBean) parent.getItemAtPosition(position);
            mAdapter.setSelection(position);

            String chartFlag = Hutils.CS(entity.getChart_flag());
            String title = Hutils.CS(entity.getName());

            // Flag 1 marks an entry that is opened as a page. Every other value, including an
            // empty one, is treated as a folder of child entries.
            if(chartFlag.equals("1")){
                String reportUrl = Hutils.CS(entity.getReport_url());

                Intent i=new Intent(HtReportAct.this, HtReportViewAct.class);
                i.putExtra("title",title);
                i.putExtra("report_url",reportUrl);
                startActivity(i);
            }else {
                // The child list is sent as a Serializable extra, so its element type must be
                // serializable for the intent to carry it.
                List<HtReportBean> list= entity.getChilds();
                Intent i=new Intent(HtReportAct.this, HtReportAct.class);
                i.putExtra("reports", (Serializable) list);
                i.putExtra("title",title);
                startActivity(i);
            }
        }
    }

}
