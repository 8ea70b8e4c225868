/*
 * Shows bills in a simpler row: destination, start date, payment term in days, the box list and a
 * price total. getView follows the same holder reuse as BillAdapter but sets up no action buttons.
 * The only tap it handles is on the whole row, which is passed to the inherited ItemListener
 * together with the position and the bean.
 */
package com.solveren.logistic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.logistic.R;
import com.solveren.logistic.data.BillBean;
import com.solveren.logistic.data.GoodsBean;
import com.solveren.logistic.ui.view.GoodsListItemView;

import java.math.BigDecimal;

public class BillHistoryAdapter extends SimpleAdapter<BillBean> {

    private BillListener mBillListener;

    public BillHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // item_bill_history is inflated only when no recycled row is offered. A recycled row
            // brings its holder along as its tag.
            convertView = mInflater.inflate(R.layout.item_bill_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BillBean bean = getItem(position);
        // A null bean, returned for a position outside the list, leaves the row as it was.
        if (bean != null) {
            holder.destinationView.setText(bean.getD_dest_province() + "省 " + bean.getD_dest_city() + "市");
            // Only the part of the start time before its first space is shown.
            holder.startTimeView.setText("背箱时间 : " + bean.getDo_start_time().split(" ")[0]);
            // The day count is placed between the fixed texts without change, so a value of 30
            // reads as 30 followed by the days suffix.
            holder.payTypeView.setText("结账方式 : " + bean.getSs_daynum() + "天内");
            holder.goodsView.setItemData(bean.getArr_orderboxinfos());
            holder.moreView.setVisibility(View.GONE);
            BigDecimal all = BigDecimal.ZERO;
            // Same total as in BillAdapter: counts must parse as int and offers as decimals, and
            // fractions are kept, so 3 boxes at 10.5 add 31.5.
            for (GoodsBean b : bean.getArr_orderboxinfos()) {
                all = all.add(new BigDecimal(b.getDb_single_offer())
                        .multiply(BigDecimal.valueOf(Integer.valueOf(b.getDb_boxnum()))));
            }
            // The total is printed without trailing zeros or exponent form, as in BillAdapter, so
            // 31.50 shows as 31.5.
            holder.allPriceView.setText(all.stripTrailingZeros().toPlainString() + "元");
            // The listener is replaced on each bind, so the captured position and bean match the
            // current item rather than the row's earlier one.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        mItemListener.onClickItem(position, bean);
                    }
                }
            });
        }
        return convertView;
    }

    public void setBillListener(BillListener listener) {
        mBillListener = listener;
    }

    public interface BillListener {

        void onUploadImg(BillBean bean);

        void onApplyExtra(BillBean bean);

        void onBillStart(BillBean bean);

        void onBillBack(BillBean bean);

        void onConfirmChange(BillBean bean, int isAgree);

        void onConfirmCancel(BillBean bean);

        void onBillFinish(BillBean bean);

    }

    /**
     * Caches the row's six views. ButterKnife.bind fills them in the constructor through the
     * matching binder.
     */
    static class ViewHolder {
        @Bind(R.id.destination_view)
        TextView destinationView;
        @Bind(R.id.start_time_view)
        TextView startTimeView;
        @Bind(R.id.pay_type_view)
        TextView payTypeView;
        @Bind(R.id.goods_view)
        GoodsListItemView goodsView;
        @Bind(R.id.more_view)
        TextView moreView;
        @Bind(R.id.all_price_view)
        TextView allPriceView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
