/*
 * Shows a paged, pull-to-refresh list of bill history fetched through RemoteApi.getBillList,
 * swapping in an empty page or a no-network page when there is nothing to show. Each constructor
 * inflates the layout, binds the two child views and builds the adapter and refresh listener.
 * refresh reloads page 1 and replaces the adapter's items; getNext asks for the page after
 * currentPage and appends. setType, setQuery and clearQuery each store their argument and then
 * call refresh, so every filter change reloads from the first page using the stored mType and
 * queryMap.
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
import com.solveren.logistic.ui.adapter.BillHistoryAdapter;
import com.solveren.logistic.ui.adapter.SimpleAdapter;
import com.solveren.pulltorefresh.PullToRefreshBase;
import com.solveren.pulltorefresh.PullToRefreshListView;

import java.util.Map;

import rx.Observer;

public class BillHistoryListView extends FrameLayout {

    @Bind(R.id.empty_page)
    EmptyPageView emptyPage;
    @Bind(R.id.bill_task_list)
    PullToRefreshListView billTaskList;

    /**
     * Last page loaded into the adapter: refresh resets it to 1, and getNext advances it only when
     * a non-empty page arrives.
     */
    private int currentPage = 1;
    /**
     * Bill category sent with every request; 0 until setType is called.
     */
    private int mType;

    /**
     * Extra request filters, null until setQuery is called and again after clearQuery.
     */
    private Map<String ,String> queryMap;


    private BillHistoryAdapter mAdapter;


    public BillHistoryListView(Context context) {
        super(context);
        initView(context);
    }

    public BillHistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BillHistoryListView(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * Works only after construction, since mAdapter is created in initListView.
     */
    public void setBillListener(BillHistoryAdapter.BillListener billListener){
        mAdapter.setBillListener(billListener);
    }


    private void initListView(){
        mAdapter = new BillHistoryAdapter(getContext());
        mAdapter.setOnClickListener(new SimpleAdapter.ItemListener<BillBean>() {
            @Override
            public void onClickItem(int position, BillBean item) {
                Intent intent = new Intent(getContext(), BillDetailActivity.class);
                // Opens the detail screen for the tapped bill, passing its id under the key
                // bill_id.
                intent.putExtra("bill_id", item.getDo_id());
                getContext().startActivity(intent);

            }
        });
        billTaskList.setAdapter(mAdapter);
        // BOTH enables pulling down to reload and pulling up for the next page, each routed by the
        // listener below.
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
        // Reset before the request so the next getNext asks for page 2, even if this request
        // fails.
        currentPage = 1;
        RemoteApi.getBillList(currentPage, mType ,queryMap).subscribe(new Observer<BillResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The spinner is stopped in every outcome, or the list would stay in its loading
                // state; a failed reload hides the list behind the no-network page.
                billTaskList.onRefreshComplete();
                showWifi();

            }

            @Override
            public void onNext(BillResult result) {
                billTaskList.onRefreshComplete();
                if(result.isSuccess()){
                    // The total count decides between list and empty page, and the adapter's items
                    // are replaced rather than appended.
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
        // Example: after two pages currentPage is 2, so this asks for page 3; currentPage becomes
        // 3 only if that page has items, so an empty or failed page is asked for again on the next
        // pull.
        final int requestPage = currentPage +1;
        RemoteApi.getBillList(requestPage, mType ,queryMap).subscribe(new Observer<BillResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed next page only stops the spinner and keeps the items already shown,
                // with no error page.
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
        // Both the empty and no-network pages retry by calling refresh, which restarts from page
        // 1.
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
