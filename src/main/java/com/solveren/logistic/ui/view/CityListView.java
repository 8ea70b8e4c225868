/*
 * Offers a two-level province and city picker backed by the shared CityBean list. The province
 * Spinner is filled at construction, and every province selection rebuilds the city Spinner from
 * that province's cities. setNoSelect switches to an unrestricted mode that puts "不限制" first in
 * both lists. setText selects by name and leaves the city index in mTargetCity, so the selection
 * handler applies it after rebuilding the city adapter.
 */
package com.solveren.logistic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.logistic.R;
import com.solveren.logistic.data.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityListView extends LinearLayout{
    @Bind(R.id.province_view)
    Spinner provinceView;
    @Bind(R.id.city_view)
    Spinner cityView;
    /**
     * When true, both Spinners carry a leading "不限制" entry, so each Spinner position sits one
     * above the matching CityBean index.
     */
    boolean isNoSelect = false;

    /**
     * City position waiting to be applied by the next province selection; -1 means nothing is
     * pending.
     */
    private int mTargetCity = -1;

    public CityListView(Context context){
        super(context);
        initView(context);
    }
    public CityListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public CityListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Replaces the province adapter with a new one. The item listener set in initView stays
     * attached and from now on sees isNoSelect as true.
     */
    public void setNoSelect(){
        isNoSelect = true;
        CityBean cityBean = CityBean.getInstance();
        final List<CityBean.CitylistBean> infolist = cityBean.getCitylist();
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.items_spinner_no_select);
        List<String> arrayList = new ArrayList<>();
        for(int i  =0; i < infolist.size(); i++)
            arrayList.add(infolist.get(i).getP());
        adapter.addAll(arrayList);
        provinceView.setAdapter(adapter);
        provinceView.setSelection(0);
        // Inserting at 0 shifts every province one place later, which matches the position -= 1
        // step in the selection handler.
        adapter.insert("不限制",0);
        adapter.notifyDataSetChanged();
    }

    private void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_city_list, this, true);

        ButterKnife.bind(this, view);

        // 初始化一级地址列表
        CityBean cityBean = CityBean.getInstance();
        final List<CityBean.CitylistBean> infolist = cityBean.getCitylist();
        final ArrayAdapter<String> adapter;
        // During construction the field initializer has already set isNoSelect to false, so this
        // builds the standard adapter; setNoSelect replaces it later.
        if(isNoSelect){
            adapter = new ArrayAdapter<String>(getContext(), R.layout.items_spinner_no_select);
        } else{
            adapter = new ArrayAdapter<String>(getContext(), R.layout.items_spinner);
        }
        List<String> arrayList = new ArrayList<>();
        for(int i  =0; i < infolist.size(); i++)
            arrayList.add(infolist.get(i).getP());
        adapter.addAll(arrayList);
        provinceView.setAdapter(adapter);
        provinceView.setSelection(14);
        provinceView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //初始化二级地址列表
                ArrayAdapter<String> cityAdapter;
                if(isNoSelect){
                    cityAdapter = new ArrayAdapter<>(getContext(), R.layout.items_spinner_no_select);
                }else{
                    cityAdapter = new ArrayAdapter<String>(getContext(), R.layout.items_spinner);
                }
                List<String> cityArrayList = new ArrayList<String>();
                if(isNoSelect){
                    cityArrayList.add("不限制");
                    // Maps the Spinner position back to a CityBean index. In unrestricted mode
                    // position 0 ("不限制") becomes -1, so the city list holds only "不限制", and
                    // position 3 becomes index 2.
                    position -= 1;
                }
                if(position >= 0){
                    for(int j = 0; j < infolist.get(position).getC().size(); j++){
                        cityArrayList.add(infolist.get(position).getC().get(j).getN());
                    }
                }
                cityAdapter.addAll(cityArrayList);
                cityView.setAdapter(cityAdapter);
                // A city index queued by setText takes priority over the first entry. It is used
                // once, so a later province change starts at the first city.
                if(mTargetCity != -1){
                    cityView.setSelection(mTargetCity);
                    mTargetCity = -1;
                }else {
                    cityView.setSelection(0);
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });



    }

    @Override
    public void setEnabled(boolean enabled) {
        // super.setEnabled is not called, so only the two Spinners change state.
        provinceView.setEnabled(enabled);
        cityView.setEnabled(enabled);
    }

    public String getProvince(){
        return (String) provinceView.getSelectedItem();
    }

    public String getCity(){
        return (String) cityView.getSelectedItem();
    }

    public String getAddress(){
        // Joins both selections with one space, the same form that setText and the saved custom
        // line are split on.
        return provinceView.getSelectedItem() + " " + cityView.getSelectedItem();
    }

    /**
     * Expects "province city" separated by one space. The city index is stored instead of applied
     * directly, because the city adapter is replaced when the province selection is handled. A
     * name that matches nothing leaves the current selection unchanged. In unrestricted mode both
     * spinners start with "不限制", so each index moves one place later.
     */
    public void setText(String str){
        // Only the first two space-separated parts are read; a string without a space is matched
        // as a province only.
        String address[] = str.split(" ");
        int provinceIndex = -1;
        int cityIndex = -1;
        CityBean cityBean = CityBean.getInstance();
        final List<CityBean.CitylistBean> infolist = cityBean.getCitylist();
        // The loop does not stop at a match, so with duplicate province names, or duplicate city
        // names in the matched province, the last match wins.
        for(int i  =0; i < infolist.size(); i++){
            if(address[0].equals(infolist.get(i).getP())){
                provinceIndex = i;
                for(int j = 0; j < infolist.get(i).getC().size(); j++){
                    if(address.length > 1 && address[1].equals(infolist.get(i).getC().get(j).getN())){
                        cityIndex = j;
                    }
                }
            }
        }
        // Example: in unrestricted mode, province index 2 becomes Spinner position 3 and city
        // index 0 becomes position 1.
        int offset = isNoSelect ? 1 : 0;
        if(provinceIndex >= 0){
            provinceView.setSelection(provinceIndex + offset);
        }
        if(cityIndex >= 0){
            mTargetCity = cityIndex + offset;
        }

    }
}
