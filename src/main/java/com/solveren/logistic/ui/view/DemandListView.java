/*
 * Shows a paged, pull-to-refresh list of demand records loaded through RemoteApi.getInfoList with
 * the list type and an optional filter map. Pulling down calls refresh, which reloads page 1 and
 * replaces the adapter contents. Pulling up calls getNext, which appends the following page. Both
 * paths share currentPage and queryMap, and setQuery and clearQuery change the filter and then
 * reload. Errors and empty results swap the list for an EmptyPageView whose button retries through
 * refresh, and tapping a row opens InfoDetailsActivity with the record's id.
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

import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.DemandInfoBean;
import com.solveren.logistic.data.Result.InfoListResult;
import com.solveren.logistic.data.UserBean;
import com.solveren.logistic.ui.activity.InfoDetailsActivity;
import com.solveren.logistic.ui.adapter.InfoAdapter;
import com.solveren.logistic.ui.adapter.SimpleAdapter;
import com.solveren.pulltorefresh.PullToRefreshBase;
import com.solveren.pulltorefresh.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class DemandListView extends FrameLayout {
    @Bind(R.id.empty_page)
    EmptyPageView emptyPage;
    @Bind(R.id.bill_task_list)
    PullToRefreshListView billTaskList;

    private InfoAdapter mAdapter;

    /**
     * Last page shown; refresh resets it to 1, and only a non-empty page from getNext advances it.
     */
    private int currentPage = 1;
    private final int rows = 10;

    /**
     * Sent with every request; the AttributeSet constructors leave it at 0.
     */
    private int type;
    /**
     * Filter parameters for each request; it stays null when no filter is set and is passed to
     * getInfoList as is.
     */
    private Map<String, String> queryMap;

    public DemandListView(Context context, int type) {
        super(context);
        this.type = type;
        initView(context);
    }

    public DemandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DemandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_bill_list, this, true);
        ButterKnife.bind(this, view);

        initListView();
    }

    private void initListView() {
        mAdapter = new InfoAdapter(getContext());
        mAdapter.setOnClickListener(new SimpleAdapter.ItemListener<DemandInfoBean>() {
            @Override
            public void onClickItem(int position, DemandInfoBean itemData) {
                Intent intent = new Intent(getContext(), InfoDetailsActivity.class);
                intent.putExtra("info_id", itemData.getD_id());
                getContext().startActivity(intent);
            }
        });
        billTaskList.setAdapter(mAdapter);
        // BOTH enables pulling down and pulling up, which the listener below maps to refresh and
        // getNext.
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
        UserBean user = LoginManager.getCurrentUser();
        // A saved custom line in the form "province city" becomes the initial destination filter;
        // a single word filters by province alone.
        if(user != null && user.getUr_customline() != null && !user.getUr_customline().equals("")){
            String address[] = user.getUr_customline().split(" ");
            queryMap = new HashMap<>();
            queryMap.put("destprovince", address[0]);
            if(address.length > 1){
                queryMap.put("destcity", address[1]);
            }
        }
    }

    // 清除所有筛选条件
    public void clearQuery(){
        queryMap = null;
        refresh();
    }

    // 设置筛选条件
    public void setQuery(Map<String, String> query){
        // The map is kept by reference, so later changes by the caller affect later requests,
        // including getNext.
        queryMap = query;
        refresh();
    }

    public void refresh() {
        currentPage = 1;
        RemoteApi.getInfoList(currentPage, type, queryMap).subscribe(new Observer<InfoListResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Each callback first ends the pull animation, so the indicator stops on both
                // success and failure.
                billTaskList.onRefreshComplete();
                showWifi();
            }

            @Override
            public void onNext(InfoListResult listResult) {
                billTaskList.onRefreshComplete();
                if (listResult.isSuccess()) {
                    // A successful response with count 0 shows the empty page; an unsuccessful
                    // response is treated the same as a network error.
                    if(listResult.getCount() > 0){
                        hideEmptyOrWifiView();
                        // stmt is used when it is present, otherwise result; the whole list is
                        // replaced because this is page 1.
                        mAdapter.setItem(listResult.getStmt() == null ? listResult.getResult() : listResult.getStmt());
                        mAdapter.notifyDataSetChanged();
                    }else{
                        showEmpty();
                    }

                } else {
                    showWifi();
                }
            }
        });
    }

    public void getNext() {
        // The page number is committed only on success, so a failed or empty response leaves
        // currentPage unchanged and the next pull asks for the same page. Example: with
        // currentPage 2, page 3 is requested, and currentPage becomes 3 only if that page returns
        // items.
        final int requestPage = currentPage + 1;
        RemoteApi.getInfoList(requestPage, type, queryMap).subscribe(new Observer<InfoListResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                billTaskList.onRefreshComplete();
            }

            @Override
            public void onNext(InfoListResult listResult) {
                billTaskList.onRefreshComplete();
                // Uses the same stmt-over-result choice as refresh; the list is read before
                // isSuccess is checked.
                List<DemandInfoBean> items = listResult.getStmt() == null ? listResult.getResult() : listResult.getStmt();
                if(listResult.isSuccess() && items.size() > 0){
                    currentPage = requestPage;
                    mAdapter.addItem(items);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void hideEmptyOrWifiView(){
        // Puts the list back after showEmpty or showWifi hid it; refresh calls this only when
        // records arrive.
        emptyPage.setVisibility(GONE);
        billTaskList.setVisibility(VISIBLE);
    }

    private void showEmpty(){
        billTaskList.setVisibility(GONE);
        emptyPage.setVisibility(VISIBLE);
        // The retry listener goes to the button of the layout that setType makes visible.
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

    private void showToast(String str){
        Toast.makeText(getContext(),str, Toast.LENGTH_SHORT).show();
    }
}
