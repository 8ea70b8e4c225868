/*
 * Shows one finance entry as four text views inflated from view_finance_item. The constructor
 * inflates and binds the views first. setFinanceItem can then map the entry's type and state codes
 * to fixed labels and copy its amount and remark text.
 */
package com.solveren.logistic.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.logistic.R;
import com.solveren.logistic.data.Result.BillDetailResult;

public class FinanceItemView extends LinearLayout {
    @Bind(R.id.fianace_type_view)
    TextView fianaceTypeView;
    @Bind(R.id.finance_amout_view)
    TextView financeAmoutView;
    @Bind(R.id.finance_remark_view)
    TextView financeRemarkView;
    @Bind(R.id.finance_state_view)
    TextView financeStateView;

    BillDetailResult.FinanceBean financeBean;

    public FinanceItemView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The bean must not be null. Type 1 shows 增加 (increase) and any other type shows 减少
     * (decrease). State 1 shows 未确认 (unconfirmed) and state 2 shows 已确认 (confirmed); any other
     * state, such as 0 or 3, falls through to 已拒绝 (rejected).
     */
    public void setFinanceItem(BillDetailResult.FinanceBean financeBean) {
        this.financeBean = financeBean;
        if(financeBean.getDfe_type() == 1){
            fianaceTypeView.setText("增加");
        }else{
            fianaceTypeView.setText("减少");
        }
        financeAmoutView.setText(financeBean.getDfe_amount());
        financeRemarkView.setText(financeBean.getDfe_syno());
        if(financeBean.getDfe_state() == 1){
            financeStateView.setText("未确认");
        }else  if(financeBean.getDfe_state() == 2){
            financeStateView.setText("已确认");
        }else{
            financeStateView.setText("已拒绝");
        }
    }

    private void initView(Context context) {
        // Passing true attaches the layout's children to this view, so binding against the
        // returned view finds all four ids.
        View view = LayoutInflater.from(context).inflate(R.layout.view_finance_item, this, true);
        ButterKnife.bind(this, view);
    }

}
