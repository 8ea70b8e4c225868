/*
 * Shows the details of one bill. The bill id arrives as the "bill_id" intent extra. onCreate binds
 * the views and calls getBillInfo, which asks RemoteApi for the detail for the current user and,
 * on a successful result, hands its parts to initBillDetail. initBillDetail fills the text fields,
 * builds the goods, goods-change, finance and progress rows in code, and starts getEvaluateMsg,
 * whose own response fills the evaluation section. Contact, address, vehicle and lading details
 * are shown only for certain order states and are replaced with asterisks otherwise.
 */
package com.solveren.logistic.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solveren.base.AlertDialog;
import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.Result.BillDetailResult;
import com.solveren.logistic.data.Result.EvaluateResult;
import com.solveren.logistic.ui.BaseActivity;
import com.solveren.logistic.ui.view.FinanceItemView;
import com.solveren.logistic.ui.view.GoodsItemView;
import com.solveren.logistic.ui.view.ProcessItemView;

import java.util.List;

import rx.Observer;

import uk.co.senab.photoview.PhotoViewAttacher;

public class BillDetailActivity extends BaseActivity {
    /**
     * Filled by BillDetailActivity$$ViewBinder during ButterKnife.bind in onCreate, so these
     * fields are null before that call.
     */
    @Bind(R.id.demand_title) TextView demandTitle;//需求标题
    @Bind(R.id.start_time_view) TextView startTimeView;//约车出发时间
    @Bind(R.id.end_time_view) TextView endTimeView;//约车截至时间
    @Bind(R.id.destination_view) TextView destinationView;//目的地
    @Bind(R.id.address_view) TextView addressView;
    @Bind(R.id.lading_view) TextView ladingView;
    @Bind(R.id.company_name_view) TextView companyNameView;
    @Bind(R.id.company_address_view) TextView companyAddressView;
    @Bind(R.id.linkman_view) TextView linkmanView;
    @Bind(R.id.phone_view) TextView phoneView;
    @Bind(R.id.pay_time_view) TextView payTimeView;
    @Bind(R.id.double_view) TextView doubleView;
    @Bind(R.id.goods_layout) LinearLayout goodsLayout;
    @Bind(R.id.remark_view) TextView remarkView;
    @Bind(R.id.process_layout) LinearLayout processLayout;
    @Bind(R.id.goods_change_title_layout) LinearLayout goodsChangeTitleLayout;
    @Bind(R.id.goods_change_layout) LinearLayout goodsChangeLayout;
    @Bind(R.id.goods_linkman_view) TextView goodsLinkmanView;
    @Bind(R.id.goods_phone_view) TextView goodsPhoneView;
    @Bind(R.id.finance_title_layout) LinearLayout financeTitleLayout;
    @Bind(R.id.finance_change_layout) LinearLayout financeChangeLayout;
    @Bind(R.id.evaluate_layout) LinearLayout evaluateLayout;
    @Bind(R.id.evaluate_view) TextView evaluateView;
    @Bind(R.id.goods_vname_view) TextView goodsVnameView;
    @Bind(R.id.goods_cz_view) TextView goodsCzView;
    @Bind(R.id.goods_cz_contact_view) TextView goodsCzContactView;
    @Bind(R.id.goods_txd_view) ImageView goodsTxdView;

    /**
     * Replaced with a new attacher on every tap of the lading image, so it always holds the one
     * attached to the most recently opened dialog image.
     */
    PhotoViewAttacher mAttacher;


    /**
     * setContentView must come before ButterKnife.bind, because binding looks the ids up in the
     * inflated hierarchy. getBillInfo comes last, so the fields are set before any response writes
     * to them.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        ButterKnife.bind(this);
        initTitle("订单详情");
        getBillInfo();
    }

    /**
     * Called from initBillDetail with the order id and the current user id. Only a successful
     * result changes the screen: it makes the evaluation layout and text visible and shows the
     * judge content. A failed result is ignored, and an error is only printed.
     */
    private void getEvaluateMsg(String doid, String uid) {
        RemoteApi.getEvaluateMsg(doid, uid)
            .subscribe(new Observer<EvaluateResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(EvaluateResult evaluateResult) {
                    if (evaluateResult.isSuccess()) {
                        evaluateLayout.setVisibility(View.VISIBLE);
                        evaluateView.setVisibility(View.VISIBLE);
                        evaluateView.setText(evaluateResult.getJrinfo().getJr_judge_con());
                    }
                }
            });
    }

    /**
     * Reads the bill id from the intent and, when it is present, requests the bill detail. Every
     * path through the response hides the progress dialog before anything else is shown.
     */
    private void getBillInfo() {
        String billId = getIntent().getStringExtra("bill_id");
        showProgressDialog("正在获取订单信息");
        // Without a bill id no request is made: a toast is shown and the activity closes.
        if (billId != null) {
            RemoteApi.getBillDetail(LoginManager.getCurrentUser().getU_id(), billId)
                .subscribe(new Observer<BillDetailResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        showToast("获取订单信息失败");
                    }

                    @Override
                    public void onNext(BillDetailResult billDetailResult) {
                        // The dialog is hidden before the branch, so both the success and the
                        // failure result dismiss it.
                        hideProgressDialog();
                        if (billDetailResult.isSuccess()) {
                            // Passes the demand, the order, the original and changed goods lists,
                            // the finance list and the progress list as separate arguments.
                            initBillDetail(billDetailResult.getDemand(), billDetailResult.getOrder(),
                                billDetailResult.getBoxinfo(), billDetailResult.getBoxinfo_n(),
                                billDetailResult.getDfelist(), billDetailResult.getProcess());
                        } else {
                            showToast("获取订单信息失败");
                        }
                    }
                });
        } else {
            showToast("未传递派车单号");
            finish();
        }
    }

    /**
     * Fills every section from the response parts. Text fields are set first, then the visibility
     * and masking of contact and vehicle data is decided from the order's do_state, then the row
     * lists are built by adding views in code.
     */
    private void initBillDetail(final BillDetailResult.DemandBean demandBean,
        BillDetailResult.OrderBean order, List<BillDetailResult.BoxinfoBean> box, List<BillDetailResult.BoxinfoBean> box_n,
        List<BillDetailResult.FinanceBean> fnList, List<BillDetailResult.Process> processList) {

        // Started first. It runs as its own request, so the evaluation section can be filled
        // before or after the rest of this method's work shows.
        getEvaluateMsg(order.getDo_id(), LoginManager.getCurrentUser().getU_id());
        demandTitle.setText(demandBean.getD_title());
        remarkView.setText(demandBean.getD_syno());
        destinationView.setText(demandBean.getD_dest_province() + "  " + demandBean.getD_dest_city());
        // Overwritten just below in both branches of the state check; the later value is what the
        // user sees.
        ladingView.setText(demandBean.getD_tdid());
        int doState = order.getDo_state();

        // Only do_state values 2, 5, 6, 70, 71 and 99 reveal the real lading id, goods contact,
        // phone and address. Any other value, for example 3, shows asterisks instead.
        if (doState != 2 && doState != 5 && doState != 99 && doState != 6 && doState != 70 && doState != 71) {
            ladingView.setText("***********");
            goodsLinkmanView.setText("***********");
            goodsPhoneView.setText("***********");
            addressView.setText("***********");
            // A disabled view does not deliver clicks, so the dial listener attached below never
            // fires for the masked phone.
            goodsPhoneView.setEnabled(false);
        } else {
            ladingView.setText(demandBean.getD_tdid());
            goodsLinkmanView.setText(demandBean.getD_contact());
            // The number is wrapped in underline markup so it reads as a tappable link.
            goodsPhoneView.setText(Html.fromHtml("<u>" + demandBean.getD_contact_tel() + "</u>"));
            addressView.setText(demandBean.getD_dest_address());
        }
        linkmanView.setText(demandBean.getD_publisher());
        phoneView.setText(Html.fromHtml("<u>" + demandBean.getD_publisher_tel() + "</u>"));
        // Keeps only the text before the first space, so a value "day time" shows "day". A value
        // without a space is shown whole.
        startTimeView.setText(demandBean.getD_arr_date().split(" ")[0]);
        endTimeView.setText(demandBean.getD_back_date().split(" ")[0]);
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + demandBean.getD_publisher_tel());
                intent.setData(data);
                startActivity(intent);
            }
        });
        goodsPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + demandBean.getD_contact_tel());
                intent.setData(data);
                startActivity(intent);
            }
        });
        companyNameView.setText(demandBean.getUf_company());
        // Joins province, city and street, with a fixed suffix character after the province and
        // after the city.
        companyAddressView.setText(demandBean.getUf_comprovince()
            + "省"
            + demandBean.getUf_comcity()
            + "市"
            + demandBean.getUf_comaddress());
        payTimeView.setText(demandBean.getSs_daynum() + "天内");
        // Only the exact string "1" selects the first text; any other value selects the second.
        if (demandBean.getD_isdouble().equals("1")) {
            doubleView.setText("是");
        } else {
            doubleView.setText("否");
        }
        //根据订单状态判断能否展示车辆及提货单信息
        if (doState != 2 && doState != 5 && doState != 99 && doState != 6 && doState != 70 && doState != 71) {
            goodsVnameView.setText("***********");
            goodsCzView.setText("***********");
            goodsCzContactView.setText("***********");
        } else {
            goodsVnameView.setText(demandBean.getD_vnum());
            goodsCzView.setText(demandBean.getD_cz());
            goodsCzContactView.setText(demandBean.getD_cz_contact());
            Glide.with(this).load(demandBean.getD_txd_img()).fitCenter().into(goodsTxdView);
            // Each tap builds a new square ImageView sized from R.dimen.image_show_size and
            // attaches a PhotoViewAttacher for zooming. The image is put in a dialog, and the
            // dialog is shown before the picture is loaded into it.
            goodsTxdView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    ImageView img = new ImageView(BillDetailActivity.this);
                    mAttacher = new PhotoViewAttacher(img);
                    int widthAndHeight = getResources().getDimensionPixelSize(R.dimen.image_show_size);
                    img.setLayoutParams(new LinearLayout.LayoutParams(widthAndHeight, widthAndHeight));
                    AlertDialog dialog =
                        new AlertDialog.Builder(BillDetailActivity.this).setContentView(img).create();
                    dialog.show();
                    Glide.with(BillDetailActivity.this).load(demandBean.getD_txd_img()).fitCenter().into(img);
                }
            });
        }

        //商品信息
        GoodsItemView titleView = new GoodsItemView(this);
        // The goods section is a divider, a header row (a GoodsItemView built without a bean), a
        // divider, then one row plus one divider per goods entry. Two entries give 3 + 4 = 7 child
        // views.
        View topDivide = new View(this);
        topDivide.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(R.dimen.divide_size)));
        topDivide.setBackgroundColor(getResources().getColor(R.color.divide_gray));

        View bottomDivide = new View(this);
        bottomDivide.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(R.dimen.divide_size)));
        bottomDivide.setBackgroundColor(getResources().getColor(R.color.divide_gray));
        goodsLayout.addView(topDivide);
        goodsLayout.addView(titleView);
        goodsLayout.addView(bottomDivide);
        // With a null or empty list only the header and its two dividers are added.
        if (box != null && box.size() != 0) {
            for (int i = 0; i < box.size(); i++) {
                GoodsItemView item = new GoodsItemView(this, box.get(i));
                View view = new View(this);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.divide_size)));
                view.setBackgroundColor(getResources().getColor(R.color.divide_gray));

                goodsLayout.addView(item);
                goodsLayout.addView(view);
            }
        }
        // The change section is shown only when the changed-goods list has entries; otherwise both
        // of its layouts are set to GONE.
        if (box_n != null && box_n.size() != 0) {
            goodsChangeLayout.setVisibility(View.VISIBLE);
            goodsChangeTitleLayout.setVisibility(View.VISIBLE);
            //商品变更信息
            GoodsItemView titleView_n = new GoodsItemView(this);
            View topDivide_n = new View(this);
            topDivide_n.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.divide_size)));
            topDivide_n.setBackgroundColor(getResources().getColor(R.color.divide_gray));

            View bottomDivide_n = new View(this);
            bottomDivide_n.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.divide_size)));
            bottomDivide_n.setBackgroundColor(getResources().getColor(R.color.divide_gray));
            goodsChangeLayout.addView(topDivide_n);
            goodsChangeLayout.addView(titleView_n);
            goodsChangeLayout.addView(bottomDivide_n);
            if (box_n == null || box_n.size() == 0) {
            } else {
                for (int i = 0; i < box_n.size(); i++) {
                    GoodsItemView item = new GoodsItemView(this, box_n.get(i));
                    View view = new View(this);
                    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.divide_size)));
                    view.setBackgroundColor(getResources().getColor(R.color.divide_gray));
                    goodsChangeLayout.addView(item);
                    goodsChangeLayout.addView(view);
                }
            }
        } else {
            goodsChangeLayout.setVisibility(View.GONE);
            goodsChangeTitleLayout.setVisibility(View.GONE);
        }
        // The finance section follows the same header-and-divider pattern. Each row here is filled
        // through setFinanceItem instead of through the constructor.
        if (fnList == null || fnList.size() == 0) {
            financeTitleLayout.setVisibility(View.GONE);
            financeChangeLayout.setVisibility(View.GONE);
        } else {
            financeTitleLayout.setVisibility(View.VISIBLE);
            financeChangeLayout.setVisibility(View.VISIBLE);
            //费用变更
            FinanceItemView titleView_f = new FinanceItemView(this);
            View topDivide_f = new View(this);
            topDivide_f.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.divide_size)));
            topDivide_f.setBackgroundColor(getResources().getColor(R.color.divide_gray));

            View bottomDivide_f = new View(this);
            bottomDivide_f.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.divide_size)));
            bottomDivide_f.setBackgroundColor(getResources().getColor(R.color.divide_gray));

            financeChangeLayout.addView(topDivide_f);
            financeChangeLayout.addView(titleView_f);
            financeChangeLayout.addView(bottomDivide_f);
            if (fnList != null && fnList.size() != 0) {
                for (int i = 0; i < fnList.size(); i++) {
                    FinanceItemView fv = new FinanceItemView(this);
                    fv.setFinanceItem(fnList.get(i));
                    View view = new View(this);
                    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.divide_size)));
                    view.setBackgroundColor(getResources().getColor(R.color.divide_gray));
                    financeChangeLayout.addView(fv);
                    financeChangeLayout.addView(view);
                }
            }
        }
        //进度信息
        for (int i = processList.size() - 1; i >= 0; i--) {
            BillDetailResult.Process process = processList.get(i);
            ProcessItemView item = new ProcessItemView(this);
            boolean first = false;
            if (i == processList.size() - 1) {
                first = true;
            }
            item.setProcessInfo(new ProcessItemView.Item(process.getPmsg(), process.getPtime()), first);
            processLayout.addView(item);
        }
    }
}
