/*
 * Shows a paged, pull-to-refresh list of bills from RemoteApi.getBillList through a BillAdapter,
 * replacing the list with an empty page or a no-network page when needed. Each constructor
 * inflates the layout, binds the children and prepares the adapter and refresh listener. refresh
 * loads page 1 and replaces the items; getNext requests the following page and appends it.
 * setType, setQuery and clearQuery store their value and call refresh, so any change of filter
 * starts again from the first page with the stored mType and queryMap.
 */
package com.solveren.logistic.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.BillBean;
import com.solveren.logistic.data.Result.BillResult;
import com.solveren.logistic.ui.activity.BillDetailActivity;
import com.solveren.logistic.ui.adapter.BillAdapter;
import com.solveren.logistic.ui.adapter.SimpleAdapter;
import com.solveren.pulltorefresh.PullToRefreshBase;
import com.solveren.pulltorefresh.PullToRefreshListView;

import java.util.Map;

import rx.Observer;

public class BillListView extends FrameLayout {

    @Bind(R.id.empty_page)
    EmptyPageView emptyPage;
    @Bind(R.id.bill_task_list)
    PullToRefreshListView billTaskList;

    /**
     * Highest page loaded so far: refresh sets it back to 1, and getNext moves it forward only
     * after a page with items arrives.
     */
    private int currentPage = 1;
    /**
     * Category passed with every request; stays 0 until setType runs.
     */
    private int mType;

    /**
     * Optional extra request filters; null before setQuery and after clearQuery.
     */
    private Map<String ,String> queryMap;


    private BillAdapter mAdapter;


    public BillListView(Context context) {
        super(context);
        initView(context);
    }

    public BillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BillListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_bill_list, this, true);
        ButterKnife.bind(this,view);
        initListView();
    }

    public void clearQuery(){
        queryMap = null;
        refresh();
    }

    public void setQuery(Map<String ,String> maps){
        queryMap = maps;
        refresh();
    }

    public void setType(int type){
        mType = type;
        refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Needs mAdapter, which initListView creates during construction.
     */
    public void setBillListener(BillAdapter.BillListener billListener){
        mAdapter.setBillListener(billListener);
    }


    private void initListView(){
        mAdapter = new BillAdapter(getContext());
        mAdapter.setOnClickListener(new SimpleAdapter.ItemListener<BillBean>() {
            @Override
            public void onClickItem(int position, BillBean item) {
                Intent intent = new Intent(getContext(), BillDetailActivity.class);
                // A tap opens the bill's detail screen, passing its id as the bill_id extra.
                intent.putExtra("bill_id", item.getDo_id());
                getContext().startActivity(intent);

            }
        });
        billTaskList.setAdapter(mAdapter);
        // BOTH turns on pull-down reload and pull-up paging, handled by the listener below.
        billTaskList.setMode(PullToRefreshBase.Mode.BOTH);
        billTaskList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getNext();
            }
        });
    }

    public void refresh(){
        // Reset first so paging restarts from page 2 afterward, whether or not this request
        // succeeds.
        currentPage = 1;
        RemoteApi.getBillList(currentPage, mType ,queryMap).subscribe(new Observer<BillResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Every outcome stops the spinner so the list leaves its loading state; an error
                // shows the no-network page.
                billTaskList.onRefreshComplete();
                showWifi();

            }

            @Override
            public void onNext(BillResult result) {
                billTaskList.onRefreshComplete();
                if(result.isSuccess()){

                    // The total count picks list versus empty page; the adapter's items are
                    // replaced, not added to.
                    if(result.getCount() >0){
                        hideEmptyOrWifiView();
                        mAdapter.setItem(result.getResult());
                        mAdapter.notifyDataSetChanged();

                    }else {
                        showEmpty();
                    }

                }else {
                    showWifi();
                }
            }
        });
    }

    public void getNext(){
        // Example: with currentPage 1 this requests page 2; currentPage becomes 2 only if that
        // page holds items, so an empty or failed page is requested again on the next pull.
        final int requestPage = currentPage +1;
        RemoteApi.getBillList(requestPage, mType ,queryMap).subscribe(new Observer<BillResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed next page only stops the spinner, leaving the loaded items visible.
                billTaskList.onRefreshComplete();
            }

            @Override
            public void onNext(BillResult result) {
                billTaskList.onRefreshComplete();
                if(result.isSuccess()){
                    if(result.getResult().size()>0){
                        currentPage = requestPage;
                        mAdapter.addItem(result.getResult());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void hideEmptyOrWifiView(){
        emptyPage.setVisibility(GONE);
        billTaskList.setVisibility(VISIBLE);
    }


    private void showEmpty(){
        billTaskList.setVisibility(GONE);
        emptyPage.setVisibility(VISIBLE);
        // Both the empty and no-network pages retry through refresh, which starts again at page 1.
        emptyPage.setType(EmptyPageView.TYPE_EMPTY, new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    private void showWifi(){
        billTaskList.setVisibility(GONE);
        emptyPage.setVisibility(VISIBLE);
        emptyPage.setType(EmptyPageView.TYPE_WIFI, new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    private void showToast(String message){
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }



}
