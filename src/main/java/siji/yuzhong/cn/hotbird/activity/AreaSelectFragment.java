/*
 * One page of a three-level area picker hosted in AreaSelectorDialog's ViewPager; the "area_type"
 * argument chooses province (1), city (2) or district (3). Each page loads the areas under a
 * parent id taken from the host, using the literal "index" for provinces, shows them in a grid,
 * and restores the selection the host has saved. Tapping an item writes its id and name into the
 * host's shared fields, clears the deeper levels, and sets refresh flags so the next pages drop
 * their stale selection; then the pager moves to the next page. The load repeats each time the
 * page becomes visible after it has been created.
 */
package siji.yuzhong.cn.hotbird.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseFragment;
import liufan.dev.view.annotation.InjectSrv;
import liufan.dev.view.annotation.processor.InjectSrvProcessor;

import siji.yuzhong.cn.hotbird.R;
import siji.yuzhong.cn.hotbird.adapter.AreaSelectAdapter;
import siji.yuzhong.cn.hotbird.bean.CommonRet;
import siji.yuzhong.cn.hotbird.bean.PublicArea;
import siji.yuzhong.cn.hotbird.net.IPublicArea;

public class AreaSelectFragment extends BaseFragment {

    private AreaSelectAdapter mAdapter;
    private GridView gv;
    private Integer pos;
    private boolean isCreate = false;
    private String parent = "";
    private String areaType = "";
    /**
     * Holds the province list after the first fetch, so returning to the province page needs no
     * new request.
     */
    private List<PublicArea> provinceList = new ArrayList<>();
    ProgressBar progressBar;

    @InjectSrv(IPublicArea.class) private IPublicArea publicAreaSrv;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.area_select_fragment, null);
        return view;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	// Services are injected here, before loadData first uses publicAreaSrv.
    	InjectSrvProcessor.process(this);
        pos = this.getArguments().getInt("pos", 0);
        // Without an area_type argument, the page acts as the province level.
        areaType = this.getArguments().getString("area_type", "1");
        init(view);
        isCreate = true;
    }

    private void init(View view) {
        gv = (GridView) view.findViewById(R.id.area);
        if(mAdapter == null) {
            mAdapter = new AreaSelectAdapter(getActivity());
        }
        gv.setAdapter(mAdapter);
        gv.setOnItemClickListener(new Listener());
        loadData();
    }

    private void loadData(){

        // The host activity must be an AreaSelectorDialog; this cast fails under any other
        // activity.
        AreaSelectorDialog dialog = (AreaSelectorDialog)getActivity();
        String isAll = dialog.isAll;
        if (areaType.equals("1")){
            parent = "index";
        }else if (areaType.equals("2")){
            parent = dialog.provinceId;
        }else if (areaType.equals("3")){
            parent = dialog.cityId;
        }

        // Only provinces are taken from the cache. Cities and districts are fetched again each
        // time, because their parent id changes as higher levels are picked.
        if (areaType.equals("1") && provinceList.size()>0){
            mAdapter.setDataSource(provinceList);
        }else{
            publicAreaSrv.getAreaByParentList(parent,isAll);
        }
    }
    /**
     * Shows the fetched areas, then works out the highlighted item. A refresh flag set by a tap on
     * a higher level clears the old selection and is reset at once, so the clearing happens only
     * once per change.
     */
    public void getAreaByParentList(CommonRet<List<PublicArea>> msg){
        if (msg != null && msg.success){
            mAdapter.setDataSource(msg.data);
            AreaSelectorDialog dialog = (AreaSelectorDialog)getActivity();
            if (areaType.equals("1")){
                provinceList = msg.data;
            }else if (areaType.equals("2")){
                if (dialog.cityRefrsh){
                    mAdapter.setSelection(-1);
                    dialog.cityRefrsh = false;
                }
            }else if (areaType.equals("3")){
                if (dialog.districtRefrsh){
                    mAdapter.setSelection(-1);
                    dialog.districtRefrsh = false;
                }
            }

            // When nothing is selected, this looks for the host's saved id for this level and
            // highlights the first match. For example, a saved id found at index 4 selects 4; with
            // no match, the selection stays at -1.
            if(mAdapter.getSelection() == -1){
                if (areaType.equals("1") && !dialog.provinceId.equals("")){
                    for (int i=0;i<msg.data.size();i++){
                        if (msg.data.get(i).getId().equals(dialog.provinceId)){
                            mAdapter.setSelection(i);
                            break;
                        }

                    }
                }else if (areaType.equals("2") && !dialog.cityId.equals("")){
                    for (int i=0;i<msg.data.size();i++){
                        if (msg.data.get(i).getId().equals(dialog.cityId)){
                            mAdapter.setSelection(i);
                            break;
                        }

                    }
                }else if (areaType.equals("3") && !dialog.districtId.equals("")){
                    for (int i=0;i<msg.data.size();i++){
                        if (msg.data.get(i).getId().equals(dialog.districtId)){
                            mAdapter.setSelection(i);
                            break;
                        }

                    }
                }
            }
        }


    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isCreate stops a load before onViewCreated has set up the grid, the adapter and
        // areaType.
        if(isVisibleToUser && isCreate) {
            loadData();
        }
    }

    class Listener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PublicArea pa = (PublicArea)parent.getItemAtPosition(position);
            mAdapter.setSelection(position);
            AreaSelectorDialog dialog = (AreaSelectorDialog)getActivity();

            // Picking a level resets every id below it, so a new province clears the city and
            // district, and a new city clears the district.
            if (areaType.equals("1")){
                dialog.provinceId = pa.getId();
                dialog.provinceName = pa.getArea_name();
                dialog.cityId = "";
                dialog.districtId = "";
                dialog.areaFullName = "";
                dialog.areaId = "";
                dialog.cityRefrsh = true;
                dialog.districtRefrsh = true;
            }else if (areaType.equals("2")){
                dialog.cityId = pa.getId();
                dialog.cityName = pa.getArea_name();
                dialog.districtId = "";
                dialog.areaFullName = "";
                dialog.areaId = "";
                dialog.districtRefrsh = true;
            }else if (areaType.equals("3")){
                dialog.districtId = pa.getId();
                dialog.districtName = pa.getArea_name();
                // The full name is stored with "全境" removed, and the picked district's id is the
                // default result.
                dialog.areaFullName = pa.getArea_full_name().replaceAll("全境","");
                dialog.areaId = pa.getId();
                // If the district is "全境", the result falls back to the city id; if the city is
                // "全境" too, the second check wins and gives the province id.
                if("全境".equals(dialog.districtName)) {
                	dialog.areaId = dialog.cityId;
                }
                if("全境".equals(dialog.cityName)) {
                	dialog.areaId = dialog.provinceId;
                }
            }

            ViewPager viewPager = dialog.viewPager;
            // Provinces move to the city page and cities to the district page; a district pick
            // leaves the pager where it is.
            if (areaType.equals("1")){
               viewPager.setCurrentItem(1);
            }else if (areaType.equals("2")){
               viewPager.setCurrentItem(2);
            }

        }
    }
}
