/*
 * Collects optional bill search filters and turns them into a request parameter map. The two time
 * fields share one DateTimeDialog; mClickView remembers which field was tapped so onSelect writes
 * the chosen time into it. The text "不限制" marks a field as unset: clearQuery writes it back into
 * the time and address fields and empties the owner field. getQuery then adds a key only for a
 * field whose text differs from that marker or, for the goods owner, is non-empty.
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

public class BillFilterView extends FrameLayout implements DateTimeDialog.OnSelectTimeListener{

    private TextView mStartPublishView;
    private TextView mEndPublishView;
    private CityListView mDestAddressView;
    private EditText mGoodsOwerView;

    private DateTimeDialog mDialog;
    /**
     * Set by each time field's click handler just before showTimeDialog; onSelect writes into it,
     * and the dialog is only opened from those two handlers, so it is set whenever a time is
     * selected.
     */
    private TextView mClickView;

    public BillFilterView(Context context) {
        super(context);
        initView(context);
    }


    public void clearQuery(){
        mStartPublishView.setText("不限制");
        mEndPublishView.setText("不限制");
        mDestAddressView.setText("不限制");
        mGoodsOwerView.setText("");
        mDestAddressView.setNoSelect();
    }

    /**
     * Example: start time picked, end time left at the marker, owner empty, province chosen but
     * city left at the marker gives a map holding only time1 and destprovince; with nothing set
     * the map is empty.
     */
    public Map<String ,String> getQuery(){
        Map<String ,String> query = new HashMap<String,String>();
        if(!mStartPublishView.getText().toString().equals("不限制")){
            query.put("time1", mStartPublishView.getText().toString());
        }
        if(!mEndPublishView.getText().toString().equals("不限制")){
            query.put("time2", mEndPublishView.getText().toString());
        }
        if(!mGoodsOwerView.getText().toString().isEmpty()){
            query.put("fcompany", mGoodsOwerView.getText().toString());
        }
        if(!mDestAddressView.getProvince().equals("不限制")) {
            query.put("destprovince", mDestAddressView.getProvince());
        }
        if(!mDestAddressView.getCity().equals("不限制")){
            query.put("destcity", mDestAddressView.getCity());
        }
        return query;
    }

    private void initView(Context context) {
        View view  = LayoutInflater.from(context).inflate(R.layout.view_bill_filter, this,true);
        mStartPublishView = (TextView)view.findViewById(R.id.start_publish_time_view);
        mEndPublishView = (TextView)view.findViewById(R.id.end_publish_time_view);
        mDestAddressView = (CityListView)view.findViewById(R.id.dest_address_view);
        mGoodsOwerView = (EditText)view.findViewById(R.id.goods_ower_view);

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

        // Calls setNoSelect on the address picker, the same reset clearQuery performs.
        mDestAddressView.setNoSelect();
    }



    private void showTimeDialog(){
        // Creates the dialog on first use and reuses it afterward, registering this view as its
        // listener only once.
        if(null == mDialog){
            mDialog = new DateTimeDialog(getContext());
            mDialog.setOnSelectTimeListener(this);
        }
        mDialog.show();
    }

    @Override
    public void onSelect(String time) {
        mClickView.setText(time);
    }
}
