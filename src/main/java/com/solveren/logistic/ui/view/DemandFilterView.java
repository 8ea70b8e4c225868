/*
 * Collects filter input for the demand list. It has two publish-time fields and two arrival-time
 * fields filled from a shared DateTimeDialog, a destination CityListView in unrestricted mode, and
 * a free-text goods owner field. Every field uses "不限制" as its no-filter value, and getQuery turns
 * each field that differs from it into a request parameter. Clicking a time field records it in
 * mClickView before the dialog opens, and onSelect writes the chosen time back into that field.
 */
package com.solveren.logistic.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solveren.logistic.R;

import java.util.HashMap;
import java.util.Map;

public class DemandFilterView extends FrameLayout implements DateTimeDialog.OnSelectTimeListener{
    private TextView mStartPublishView;
    private TextView mEndPublishView;
    private CityListView mDestAddressView;
    private TextView mStartArrivePortView;
    private TextView mEndArrivePortView;
    private EditText mGoodsOwerView;
    /**
     * Created on first use and reused afterwards, with this view as its listener.
     */
    private DateTimeDialog mDialog;
    /**
     * Target of the next dialog result; each time field's click handler sets it before calling
     * showTimeDialog.
     */
    private TextView mClickView;

    public DemandFilterView(Context context) {
        super(context);
        initView(context);
    }

    // 清除所有筛选条件
    public void clearQuery(){
        mStartPublishView.setText("不限制");
        mEndPublishView.setText("不限制");
        // CityListView.setText finds no province named "不限制", so this leaves the selection as it
        // is; the setNoSelect call below rebuilds both lists with "不限制" first.
        mDestAddressView.setText("不限制");
        mStartArrivePortView.setText("不限制");
        mEndArrivePortView.setText("不限制");
        // The owner field also gets the no-filter text, so getQuery skips it until a name is
        // typed.
        mGoodsOwerView.setText("不限制");
        mDestAddressView.setNoSelect();
    }

    // 获取筛选条件
    public Map<String, String> getQuery(){
        // A new map on each call. Fields still holding "不限制" are left out, so after clearQuery the
        // map is empty.
        Map<String, String> query = new HashMap<>();
        // 筛选发布时间
        if(!mStartPublishView.getText().toString().equals("不限制")){
            query.put("intime1", mStartPublishView.getText().toString());
        }
        if(!mEndPublishView.getText().toString().equals("不限制")){
            query.put("intime2", mEndPublishView.getText().toString());
        }

        // 筛选到港时间
        if(!mStartArrivePortView.getText().toString().equals("不限制")){
            query.put("arrtime1", mStartArrivePortView.getText().toString());
        }
        if(!mEndArrivePortView.getText().toString().equals("不限制")){
            query.put("arrtime2", mEndArrivePortView.getText().toString());
        }

        // 发货人
        if(!mGoodsOwerView.getText().toString().equals("不限制")){
            query.put("fcompany", mGoodsOwerView.getText().toString());
        }

        // 目的地城市
        if(!mDestAddressView.getProvince().equals("不限制")){
            query.put("destprovince", mDestAddressView.getProvince());
        }
        // When the province is "不限制", the rebuilt city list holds only "不限制", so neither
        // destination key is added.
        if(!mDestAddressView.getCity().equals("不限制")){
            query.put("destcity", mDestAddressView.getCity());
        }
        return query;
    }

    private void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_demand_filter, this, true);

        mStartPublishView = (TextView) view.findViewById(R.id.start_publish_time_view);
        mEndPublishView = (TextView) view.findViewById(R.id.end_publish_time_view);
        mDestAddressView = (CityListView) view.findViewById(R.id.dest_address_view);
        mStartArrivePortView = (TextView) view.findViewById(R.id.start_arrive_port_view);
        mEndArrivePortView = (TextView) view.findViewById(R.id.end_arrive_port_view);
        mGoodsOwerView = (EditText) view.findViewById(R.id.goods_ower_view);

        mStartPublishView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickView = mStartPublishView;
                showTimeDialog();
            }
        });

        mEndPublishView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickView = mEndPublishView;
                showTimeDialog();
            }
        });

        mStartArrivePortView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickView = mStartArrivePortView;
                showTimeDialog();
            }
        });

        mEndArrivePortView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickView = mEndArrivePortView;
                showTimeDialog();
            }
        });
        // Puts the destination picker into unrestricted mode from the start, so the "不限制" checks
        // in getQuery apply to it.
        mDestAddressView.setNoSelect();
    }

    private void showTimeDialog(){
        if(mDialog == null){
            mDialog = new DateTimeDialog(getContext());
            mDialog.setOnSelectTimeListener(this);
        }
        mDialog.show();
    }

    @Override
    public void onSelect(String str) {
        // Writes into the field clicked last; mClickView is always set by a click handler before
        // the dialog can be shown.
        mClickView.setText(str);

    }
}
