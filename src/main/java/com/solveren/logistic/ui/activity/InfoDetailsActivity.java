/*
 * Shows the details of one dispatch demand fetched from the server and lets the user apply for its
 * goods. onCreate binds the views and starts the fetch. A successful reply fills the text fields
 * and builds one GoodsItemView per goods entry inside goodsLayout, each kept in mViewList with
 * this activity as its price listener. The apply button either submits the entered amounts through
 * uploadBill or, for inquiry demands, first switches the rows into editing through editBill.
 * onChange recomputes the total from the same list, so mViewList must be filled before the button
 * or the total is used.
 */
package com.solveren.logistic.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.ApplyGoodsBean;
import com.solveren.logistic.data.DemandGoodsBean;
import com.solveren.logistic.data.DemandInfoBean;
import com.solveren.logistic.data.Result.BaseResult;
import com.solveren.logistic.data.Result.InfoDetailResult;
import com.solveren.logistic.ui.BaseActivity;
import com.solveren.logistic.ui.view.GoodsItemView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class InfoDetailsActivity extends BaseActivity implements GoodsItemView.OnPriceListener{
    @Bind(R.id.demand_title)
    TextView demandTitle;
    @Bind(R.id.remark_view)
    TextView remarkView;
    @Bind(R.id.destination_view)
    TextView destinationView;
    @Bind(R.id.address_view)
    TextView addressView;
    @Bind(R.id.linkman_view)
    TextView linkmanView;
    @Bind(R.id.phone_view)
    TextView phoneView;
    @Bind(R.id.start_time_view)
    TextView startTimeView;
    @Bind(R.id.end_time_view)
    TextView endTimeView;
    @Bind(R.id.company_name_view)
    TextView companyNameView;
    @Bind(R.id.company_address_view)
    TextView companyAddressView;
    @Bind(R.id.pay_time_view)
    TextView payTimeView;
    @Bind(R.id.double_view)
    TextView doubleView;
    @Bind(R.id.goods_layout)
    LinearLayout goodsLayout;
    @Bind(R.id.apply_view)
    Button applyView;
    @Bind(R.id.total_price_view)
    TextView totalPriceView;
    @Bind(R.id.goods_linkman_view)
    TextView goodsLinkmanView;
    @Bind(R.id.goods_phone_view)
    TextView goodsPhoneView;

    /**
     * Holds only the per-goods rows, not the plain row added at the top, so totals and submissions
     * see only real goods.
     */
    private List<GoodsItemView> mViewList;
    List<DemandGoodsBean> mDemandGoodsList;
    /**
     * Set when the detail reply arrives; the apply button's handler reads it for the publish type
     * and the demand id.
     */
    DemandInfoBean mDemandInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_details);
        // Binding must happen before getDetailInfo, because the reply handler writes straight into
        // the bound views.
        ButterKnife.bind(this);
        initTitle("派车信息详情");
        getDetailInfo();
    }

    private void getDetailInfo(){
        // The demand id comes from the starting intent under the key info_id; without it the
        // screen cannot load and closes.
        String did=getIntent().getStringExtra("info_id");
        showProgressDialog("正在获取派车信息");
        if(did!=null){
            // A network error and an unsuccessful reply end the same way: the dialog is hidden, a
            // failure toast is shown and the activity is finished, so the screen is not left half
            // filled.
            RemoteApi.getInfoDetail(did).subscribe(new Observer<InfoDetailResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    hideProgressDialog();
                    showToast("获取派车信息失败");
                    finish();
                }

                @Override
                public void onNext(InfoDetailResult infoDetailResult) {
                    hideProgressDialog();
                    if(infoDetailResult.isSuccess()){
                        initDemandDetail(infoDetailResult.getDemand(),infoDetailResult.getDemandbox());
                    }else{
                        showToast("获取派车信息失败");
                        finish();
                    }
                }
            });
        }else{
            showToast("未传递订单号");
            finish();
        }
    }
    /**
     * Stores the reply and fills every field from it, then builds the goods rows and the apply
     * button logic; it runs once per successful fetch.
     */
    private void initDemandDetail(final DemandInfoBean info,List<DemandGoodsBean> goods){
        mDemandInfo=info;
        mDemandGoodsList=goods;
        demandTitle.setText(info.getD_title());
        remarkView.setText(info.getD_syno());
        destinationView.setText(info.getD_dest_province()+"  "+info.getD_dest_city());
        addressView.setText(info.getD_dest_address());
        linkmanView.setText(info.getD_publisher());
        // Wrapping the number in u tags and passing it through Html.fromHtml renders it
        // underlined, marking it as tappable.
        phoneView.setText(Html.fromHtml("<u>"+info.getD_publisher_tel()+"</u>"));
        goodsLinkmanView.setText(info.getD_contact());
        goodsPhoneView.setText(Html.fromHtml("<u>"+info.getD_contact_tel()+"</u>"));
        // Only the part before the first space is shown, so a value of the form 'A B' displays as
        // 'A'; a value with no space is shown whole.
        startTimeView.setText(info.getD_arr_date().split(" ")[0]);
        endTimeView.setText(info.getD_back_date().split(" ")[0]);
        companyNameView.setText(info.getUf_company());
        companyAddressView.setText(info.getUf_comprovince()+"省"+info.getUf_comcity()+"市"+info.getUf_comaddress());
        totalPriceView.setText("0元");
        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + info.getD_publisher_tel());
                intent.setData(data);
                startActivity(intent);
            }
        });
        goodsPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + info.getD_contact_tel());
                intent.setData(data);
                startActivity(intent);
            }
        });
        payTimeView.setText(info.getSs_con());
        // Only the exact string 1 shows the first label; any other value shows the second.
        if(info.getD_isdouble().equals("1")){
            doubleView.setText("是");
        }else{
            doubleView.setText("否");
        }
        mViewList=new ArrayList<>();
        // Built without goods data and never added to mViewList, so it takes no part in totals or
        // applications.
        GoodsItemView itemView=new GoodsItemView(this);
        View view1=new View(this);
        view1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.divide_size)));

        view1.setBackgroundColor(getResources().getColor(R.color.divide_gray));
        View view2=new View(this);
        view2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.divide_size)));
        view2.setBackgroundColor(getResources().getColor(R.color.divide_gray));
        // The layout ends up as a divider, the plain row and a divider, then each goods row
        // followed by its own divider.
        goodsLayout.addView(view1);
        goodsLayout.addView(itemView);
        goodsLayout.addView(view2);
        if(goods!=null){
            for(int i=0;i<goods.size();i++) {
                GoodsItemView goodsItemView = new GoodsItemView(this,goods.get(i));
                // Registers this activity so the row can call onChange and refresh the total.
                goodsItemView.setOnPriceListener(this);
                View divide=new View(this);
                divide.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.divide_size)));
                divide.setBackgroundColor(getResources().getColor(R.color.divide_gray));
                goodsLayout.addView(goodsItemView);
                goodsLayout.addView(divide);
                mViewList.add(goodsItemView);
            }
        }
        applyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For inquiry demands the button works in two steps keyed on its text. While it
                // does not read the send label, a tap calls editBill, which sets that label, so
                // the next tap submits. Other publish types submit on every tap.
                if(mDemandInfo.getD_publish_type()==DemandInfoBean.TYPE_INQUIRY) {
                    if (applyView.getText().toString().equals("发送申请")) {
                        uploadBill();
                    } else {
                        editBill();
                    }
                }else{
                    uploadBill();
                }
            }
        });
        // The apply button stays hidden while an existing order is in a state other than 3 or 4
        if(info.getDo_id()==null||info.getDo_state()==3||info.getDo_state()==4){
            // For non-inquiry demands the total is computed at once from the rows' initial values;
            // inquiry demands keep showing zero until a row reports a change.
            applyView.setVisibility(View.VISIBLE);
            if(mDemandInfo.getD_publish_type()!=DemandInfoBean.TYPE_INQUIRY){
                onChange();
            }
        }else{
            applyView.setVisibility(View.INVISIBLE);
        }
    }
    private void editBill(){
        // Comparing with the constant first means a null state simply fails the check and shows
        // the toast instead of throwing.
        if("1".equals(LoginManager.getCurrentUser().getU_state())){
            for(GoodsItemView view:mViewList){
                view.setEdit();
            }
            applyView.setText("发送申请");
        }else{
            showToast("用户未审核通过或被禁用,请联系管理人员");
        }
    }
    /**
     * Collects one ApplyGoodsBean per row. A null bean counts as invalid input, and a bean with a
     * count of zero is skipped rather than sent.
     */
    private void uploadBill(){
        List<ApplyGoodsBean> list = new ArrayList<>();
        boolean isErr = false;
        for(GoodsItemView view:mViewList){
            ApplyGoodsBean goodsBean = view.getApplyGoodsBean();
            if(goodsBean!=null){
                if(goodsBean.getNum()!=0) {
                    list.add(goodsBean);
                }
            }else{
                isErr = true;
            }
        }
        // Invalid input is reported before the empty check. Rows giving counts 0 and 2 plus a null
        // bean show the input error, while counts 0 and 0 give the select-at-least-one message.
        if(isErr){
            showToast("输入数据有误,请检查");
        }else if(list.size()==0){
            showToast("请至少选择一种货物");
        }else{
            showProgressDialog("正在申请,请等待");
            RemoteApi.apply(mDemandInfo.getD_publish_type(),mDemandInfo.getD_id(),list).subscribe(new Observer<BaseResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                   hideProgressDialog();
                    showToast("申请失败,请检查网络");
                }

                @Override
                public void onNext(BaseResult result) {
                    hideProgressDialog();
                    // Only success closes the screen. A server rejection shows its error text, and
                    // a network error also keeps the screen open, so the user can retry with the
                    // same entries.
                    if(result.isSuccess()){
                        showToast("申请通过,请等待货主审核");
                        finish();
                    }else{
                        showToast(result.getError());
                    }
                }
            });
        }
    }
    @Override
    public void onChange() {
        BigDecimal total=BigDecimal.ZERO;
        for(GoodsItemView view:mViewList){
           ApplyGoodsBean data = view.getApplyGoodsBean();
            if(data!=null&&data.getNum()!=0){
                total=total.add(new BigDecimal(String.valueOf(data.getOffer())).multiply(BigDecimal.valueOf(data.getNum())));
            }
        }
        // stripTrailingZeros with toPlainString drops needless zeros without scientific notation:
        // an offer of 2.5 with a count of 4 gives 10.0, which strips to 1E+1 and prints as 10.
        totalPriceView.setText(total.stripTrailingZeros().toPlainString()+"元");
    }
}
