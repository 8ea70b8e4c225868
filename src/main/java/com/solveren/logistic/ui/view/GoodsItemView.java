/*
 * Displays one goods line (box id, type name, count, unit price and total) and, in edit mode, lets
 * the user choose how many boxes to apply for and type a price. Of the three constructors, one
 * only inflates the layout. The other two fill the views either from a demand bean, which is kept
 * for edit mode, or from a bill's box info. setEdit resets the count to zero and wires the buttons
 * and the price field; every change goes through checkNum and calculation, which refresh the
 * buttons, the price visibility and the total and notify the listener. getApplyGoodsBean then
 * reads the chosen count and price back.
 */
package com.solveren.logistic.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.logistic.R;
import com.solveren.logistic.data.ApplyGoodsBean;
import com.solveren.logistic.data.DemandGoodsBean;
import com.solveren.logistic.data.Result.BillDetailResult;

import java.math.BigDecimal;

public class GoodsItemView extends LinearLayout {
    @Bind(R.id.type_view)
    TextView typeView;
    @Bind(R.id.num_minus_view)
    Button numMinusView;
    @Bind(R.id.num_view)
    TextView numView;
    @Bind(R.id.num_add_view)
    Button numAddView;
    @Bind(R.id.price_view)
    TextView priceView;
    @Bind(R.id.price_edit_view)
    EditText priceEditView;
    @Bind(R.id.box_id_view)
    TextView boxIdView;
    @Bind(R.id.account_view)
    TextView accountView;

    /**
     * Set only by the demand-bean constructor; setEdit and checkNum read the offer and box count
     * from it, so edit mode depends on that constructor.
     */
    private DemandGoodsBean mGoods = null;
    private OnPriceListener onPriceListener;
    /**
     * Count of boxes applied for. It starts at the bean's box count, setEdit resets it to 0, and
     * the buttons move it; calculation multiplies it by the price to get the total.
     */
    private int mApplyNum;

    public GoodsItemView(Context context) {
        super(context);
        initView(context);
    }

    public GoodsItemView(Context context, DemandGoodsBean goods) {
        super(context);
        mGoods = goods;
        initView(context, goods);
    }

    /**
     * Display-only constructor: mGoods stays null and mApplyNum stays 0.
     */
    public GoodsItemView(Context context, BillDetailResult.BoxinfoBean boxinfoBean) {
        super(context);
        initView(context, boxinfoBean);
    }

    /**
     * 获取该商品 的申请信息
     */
    public ApplyGoodsBean getApplyGoodsBean() {
        ApplyGoodsBean applyGoodsBean;
        try{
            String boxId = boxIdView.getText().toString();
            // A count of 0 or less yields an entry with count 0 and price 0 without reading either
            // price view, so this branch cannot fail on a non-numeric price.
            if(mApplyNum <=0 ){
                applyGoodsBean = new ApplyGoodsBean(boxId,0,0);
            }else {
                float price;
                // The typed price takes precedence and the shown price is the fallback. For
                // example, an empty field over a shown 8.5 with a count of 2 gives the box id, 2
                // and 8.5f.
                String inputPrice = priceEditView.getText().toString();
                if (inputPrice == null || inputPrice.isEmpty()) {
                    price = Float.parseFloat(priceView.getText().toString());
                } else {
                    price = Float.parseFloat(inputPrice);
                }
                applyGoodsBean = new ApplyGoodsBean(boxId, mApplyNum,price);
            }
        }catch (Exception e){
            // Any parse failure, such as the shown price being the 待商议 (to be negotiated) text,
            // makes the method return null, so callers must check for null.
            e.printStackTrace();
            applyGoodsBean = null;
        }
        return applyGoodsBean;
    }

    public void setEdit() {
        numMinusView.setVisibility(VISIBLE);
        numAddView.setVisibility(VISIBLE);
        // Every edit of the typed price recomputes the total and notifies the listener through
        // calculation.
        priceEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculation();
            }
        });
        if(mGoods.getDb_single_offer().equals("0")){

        }
        // Edit mode always starts from a count of zero. checkNum turns that into a disabled minus
        // button, the fixed price shown and a zero total.
        mApplyNum = 0;
        numView.setTextColor(getResources().getColor(R.color.text_black));
        numView.setText("" + mApplyNum);
        checkNum(mApplyNum);

        numMinusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count stays between 0 and the bean's box count only because checkNum
                // disables the minus button at 0 and the plus button at the limit. checkNum runs
                // before the label is updated, so the total is refreshed first.
                mApplyNum -= 1;
                checkNum(mApplyNum);
                numView.setText("" + mApplyNum);
            }
        });
        numAddView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mApplyNum += 1;
                checkNum(mApplyNum);
                numView.setText("" + mApplyNum);
            }
        });
    }

    /**
     * At a count of 0 or less, the minus button is disabled and the fixed price is shown. Above 0,
     * the minus button is enabled, and the price field replaces the fixed price only when the
     * offer is "0". Plus is disabled once the count reaches the box count: with 5 boxes it is off
     * at 5 and back on at 4. Every call ends by recomputing the total.
     */
    private void checkNum(int num) {
        if(num <= 0){
            numMinusView.setEnabled(false);
            priceEditView.setVisibility(GONE);
            priceView.setVisibility(VISIBLE);
        }else{
            numMinusView.setEnabled(true);
            if (mGoods.getDb_single_offer().equals("0")) {
                priceEditView.setVisibility(VISIBLE);
                priceView.setVisibility(GONE);
            }
        }
        if (num >= mGoods.getDb_boxnum()){
            numAddView.setEnabled(false);
        } else{
            numAddView.setEnabled(true);
        }
        calculation();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_goods_item, this, true);
        ButterKnife.bind(this);
    }

    private void initView(Context context, DemandGoodsBean goods) {
        LayoutInflater.from(context).inflate(R.layout.view_goods_item, this, true);
        ButterKnife.bind(this);
        if (goods != null) {
            boxIdView.setText(goods.getDb_boxid());
            typeView.setText(goods.getSb_name());
            numView.setText(goods.getDb_boxnum() + "");
            // The count starts at the full box count, so the total below covers every box.
            mApplyNum = goods.getDb_boxnum();
            // An offer of "0" shows 待商议 (to be negotiated) with a total of "0" and skips
            // calculation, whose price parse would fail on that text. Any other offer becomes the
            // shown price and is multiplied by the count: an offer of 20 with 4 boxes gives 80.
            if (goods.getDb_single_offer().equals("0")) {
                priceView.setText("待商议");
                accountView.setText("0");
            }else {
                priceView.setText(goods.getDb_single_offer());
                calculation();
            }
        }
    }

    /**
     * Shows a bill's box as fixed values with no edit state. The total is computed here rather
     * than through calculation, so mApplyNum stays 0; for example, an offer of 12.50 with a count
     * of 2 shows 25.
     */
    private void initView(Context context, BillDetailResult.BoxinfoBean boxinfoBean) {
        LayoutInflater.from(context).inflate(R.layout.view_goods_item, this, true);
        ButterKnife.bind(this);
        if (boxinfoBean != null) {
            boxIdView.setText(boxinfoBean.getDob_boxid());
            typeView.setText(boxinfoBean.getSb_name());
            numView.setText(boxinfoBean.getDob_boxnum() + "");
            priceView.setText(boxinfoBean.getDob_single_offer());
            // The offer must be decimal text and the box count integer text. Otherwise the parse
            // throws out of the constructor.
            accountView.setText(new BigDecimal(boxinfoBean.getDob_single_offer())
                    .multiply(BigDecimal.valueOf(Integer.valueOf(boxinfoBean.getDob_boxnum())))
                    .stripTrailingZeros().toPlainString());
        }
    }

    /**
     * Recomputes the total as the price times the count. For example, a price of 12.5 and a count
     * of 3 give 37.5.
     */
    private void calculation() {
        // price stays 0 when parsing fails, so the finally block still writes a total of 0 times
        // the count; 待商议 with 3 boxes shows 0. The listener is told only after a successful parse.
        float price = 0;
        try {
            String inputPrice = priceEditView.getText().toString();
            if (inputPrice == null || inputPrice.isEmpty()) {
                price = Float.parseFloat(priceView.getText().toString());
            } else {
                price = Float.parseFloat(inputPrice);
            }
            if (onPriceListener != null) {
                onPriceListener.onChange();
            }
        } catch (Exception e) {

        } finally {
            // String.valueOf takes the float's short decimal text, so 0.1f multiplies as 0.1
            // rather than as its binary expansion.
            accountView.setText(new BigDecimal(String.valueOf(price))
                    .multiply(BigDecimal.valueOf(mApplyNum)).stripTrailingZeros().toPlainString());
        }
    }

    /**
     * Only one listener is kept: setting another replaces it, and setting null stops
     * notifications.
     */
    public void setOnPriceListener(OnPriceListener onPriceListener){
        this.onPriceListener = onPriceListener;
    }

    /**
     * Fired by calculation whenever a price parses: on count changes, price edits and the setEdit
     * reset. It carries no values, so the listener reads them back, for example through
     * getApplyGoodsBean.
     */
    public interface OnPriceListener{
       void onChange();
    }

}
