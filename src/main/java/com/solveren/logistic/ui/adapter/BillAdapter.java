/*
 * Turns each BillBean into one row of a bill list. A row shows the destination, the arrival and
 * return times, the box list, a price total, the waybill and lading numbers, the owner, the state
 * text, and up to two action buttons. getView reuses a recycled row when one is offered, rewrites
 * every field from the bean, then chooses the buttons from the pair of process and state codes.
 * Button taps go to the BillListener given to setBillListener, and a tap on the row goes to the
 * inherited ItemListener. Both listeners are read when the tap happens, so they may be set after
 * rows exist.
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

public class BillAdapter extends SimpleAdapter<BillBean> {

    /**
     * Receives the button actions. It may stay null, and then taps on the buttons do nothing.
     */
    private BillListener mBillListener;

    public BillAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag. A recycled row already carries
        // its holder, so every field below must be written again, or the row keeps the previous
        // bean's values.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_bill_new, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem returns null for a position outside the list, and in that case the row is
        // returned unchanged.
        final BillBean bean = getItem(position);
        if (bean != null) {
            holder.destinationView.setText(bean.getD_dest_province() + "省 " + bean.getD_dest_city() + "市");
            // split(" ")[0] keeps only the text before the first space of the date, so a value
            // such as "A B" shows as "A", followed by the separate time field.
            holder.startTimeView.setText("到场时间 : " + bean.getD_arr_date().split(" ")[0] + " " + bean.getD_arr_time());
            holder.endTimeView.setText("返场时间 : " + bean.getD_back_date().split(" ")[0] + " " + bean.getD_back_time());
            holder.goodsView.setItemData(bean.getArr_orderboxinfos());
            holder.moreView.setVisibility(View.GONE);
            BigDecimal all = BigDecimal.ZERO;
            // Each box count must parse as an int and each offer as a decimal, or
            // NumberFormatException leaves getView. The sum keeps fractions: 3 boxes at 10.5 add
            // 31.5.
            for (GoodsBean b : bean.getArr_orderboxinfos()) {
                all = all.add(new BigDecimal(b.getDb_single_offer())
                        .multiply(BigDecimal.valueOf(Integer.valueOf(b.getDb_boxnum()))));
            }
            // stripTrailingZeros plus toPlainString prints the total without trailing zeros or
            // exponent form. For example, 31.50 shows as 31.5, and 100 stays 100 instead of
            // becoming 1E+2.
            holder.allPriceView.setText(all.stripTrailingZeros().toPlainString() + "元");
            // Only the empty string selects the placeholder text. Any other value, null included,
            // is appended by string concatenation as it is.
            if ("".equals(bean.getDo_curid())) {
                holder.idView.setText("派车单号 : 货主确认后生成");
            } else {
                holder.idView.setText("派车单号 : " + bean.getDo_curid());
            }
            holder.ownerView.setText("货    主     : " + bean.getUf_company());
            holder.stateView.setText("状    态     : " + bean.getStateString());
            int process = bean.getDo_process_state();
            int state = bean.getDo_state();
            // The lading number is shown only for state 2, 5 or 99 and is hidden otherwise, so a
            // recycled row never keeps an old one.
            if (state == 2 || state == 5 || state == 99) {
                holder.ladingView.setVisibility(View.VISIBLE);
                holder.ladingView.setText("提单号     : " + bean.getD_tdid());
            } else {
                holder.ladingView.setVisibility(View.GONE);
            }
            // Resets all action views before a branch is chosen. A recycled row may come from a
            // bean that showed them, and applyView may have been disabled by the start-flag check
            // of an earlier bean.
            holder.changeFlagView.setVisibility(View.GONE);
            holder.uploadImgView.setVisibility(View.GONE);
            holder.applyView.setVisibility(View.GONE);
            holder.applyView.setEnabled(true);
            // Branches are tested in order. Process 20, 21 and 25 only count together with state
            // 2; after them come state 6 and state 70, whatever the process. For example, process
            // 21 with state 2 wires onApplyExtra and onBillBack, while process 21 with state 6
            // falls to the onConfirmChange branch. Any other pair leaves both buttons hidden.
            if (process == 20 && state == 2) {
                holder.uploadImgView.setVisibility(View.VISIBLE);
                holder.uploadImgView.setText("交接单");
                // Each bind installs a fresh click listener that captures this row's bean,
                // replacing the listener left by the bean shown before.
                holder.uploadImgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBillListener != null) {
                            mBillListener.onUploadImg(bean);
                        }
                    }
                });
                holder.applyView.setVisibility(View.VISIBLE);
                holder.applyView.setText("背箱");
                holder.applyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBillListener != null) {
                            mBillListener.onBillStart(bean);
                        }
                    }
                });
                // A start flag of "0" keeps the button visible but disabled, so onBillStart cannot
                // be sent. Any other value, null included, leaves the button enabled.
                if ("0".equals(bean.getDo_start_flag())) {
                    holder.applyView.setEnabled(false);
                }
            } else if (process == 21 && state == 2) {
                holder.uploadImgView.setVisibility(View.VISIBLE);
                holder.uploadImgView.setText("增减金额");
                holder.uploadImgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBillListener != null) {
                            mBillListener.onApplyExtra(bean);
                        }
                    }
                });
                holder.applyView.setVisibility(View.VISIBLE);
                holder.applyView.setText("落箱");
                holder.applyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBillListener != null) {
                            mBillListener.onBillBack(bean);
                        }
                    }
                });
            } else if (process == 25 && state == 2) {
                holder.applyView.setVisibility(View.VISIBLE);
                holder.applyView.setText("完成");
                holder.applyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBillListener != null) {
                            mBillListener.onBillFinish(bean);
                        }
                    }
                });
            } else if (state == 6) {
                holder.changeFlagView.setVisibility(View.VISIBLE);
                holder.changeFlagView.setText("有变更");
                holder.applyView.setVisibility(View.VISIBLE);
                holder.applyView.setText("确认");
                holder.applyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBillListener != null) {
                            // This row always sends 1 as the isAgree argument.
                            mBillListener.onConfirmChange(bean, 1);
                        }
                    }
                });
            } else if (state == 70) {
                holder.changeFlagView.setVisibility(View.VISIBLE);
                holder.changeFlagView.setText("已取消");
                holder.applyView.setVisibility(View.VISIBLE);
                holder.applyView.setText("确定");
                holder.applyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBillListener != null) {
                            mBillListener.onConfirmCancel(bean);
                        }
                    }
                });
            } else {
                holder.applyView.setVisibility(View.GONE);
            }
            // The row listener is also replaced on every bind, so the captured position and bean
            // refer to the current item.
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

    /**
     * Replaces any earlier listener. Passing null turns every button tap into a no-op.
     */
    public void setBillListener(BillListener listener) {
        mBillListener = listener;
    }

    /**
     * Callbacks for the row buttons. Each one receives the bean of the row that was tapped.
     */
    public interface BillListener {

        void onUploadImg(BillBean bean);

        void onApplyExtra(BillBean bean);

        void onBillStart(BillBean bean);

        void onBillBack(BillBean bean);

        void onConfirmChange(BillBean bean, int isAgree);

        void onConfirmCancel(BillBean bean);

        void onBillFinish(BillBean bean);

    }

    static class ViewHolder {
        @Bind(R.id.destination_view)
        TextView destinationView;
        @Bind(R.id.start_time_view)
        TextView startTimeView;
        @Bind(R.id.end_time_view)
        TextView endTimeView;
        @Bind(R.id.goods_view)
        GoodsListItemView goodsView;
        @Bind(R.id.more_view)
        TextView moreView;
        @Bind(R.id.id_view)
        TextView idView;
        @Bind(R.id.lading_view)
        TextView ladingView;
        @Bind(R.id.owner_view)
        TextView ownerView;
        @Bind(R.id.state_view)
        TextView stateView;
        @Bind(R.id.all_price_view)
        TextView allPriceView;
        @Bind(R.id.upload_img_view)
        TextView uploadImgView;
        @Bind(R.id.apply_view)
        TextView applyView;
        @Bind(R.id.change_flag_view)
        TextView changeFlagView;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
