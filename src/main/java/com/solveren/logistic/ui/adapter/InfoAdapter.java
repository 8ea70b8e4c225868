/*
 * Lists DemandInfoBean entries as rows. A row shows the destination, the arrival and return times,
 * the box list, the title, and either an apply marker or a request status. getView reuses recycled
 * rows through the holder tag, rewrites all fields for the current bean, and hands row taps to the
 * inherited ItemListener.
 */
package com.solveren.logistic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.logistic.R;
import com.solveren.logistic.data.DemandInfoBean;
import com.solveren.logistic.ui.view.GoodsListItemView;

public class InfoAdapter extends SimpleAdapter<DemandInfoBean> {

    public InfoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when none is offered for recycling. Otherwise its holder is
            // read back from the tag.
            convertView = mInflater.inflate(R.layout.item_info_new, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DemandInfoBean bean = getItem(position);
        holder.destinationView.setText(bean.getD_dest_province() + "省 " + bean.getD_dest_city() + "市");
        // The dates keep only the text before the first space, and the time fields follow them
        // unchanged.
        holder.startTimeView.setText("到场时间 : " + bean.getD_arr_date().split(" ")[0] + " " + bean.getD_arr_time());
        holder.endTimeView.setText("返场时间 : " + bean.getD_back_date().split(" ")[0] + " " + bean.getD_back_time());
        holder.goodsView.setItemData(bean.getArrboxinfos());
        holder.moreView.setText(bean.getD_title());
        // applyView shows when there is no do_id, or when do_state is 3 or 4; otherwise
        // requestView shows instead. For example, a set do_id with state 1 shows the waiting text,
        // with state 2 the accepted text, and with state 4 the apply view.
        if (bean.getDo_id() == null || (bean.getDo_id() != null && (bean.getDo_state() == 3 || bean.getDo_state() == 4))) {
            holder.requestView.setVisibility(View.GONE);
            holder.applyView.setVisibility(View.VISIBLE);
        } else {
            holder.requestView.setVisibility(View.VISIBLE);
            holder.applyView.setVisibility(View.GONE);
            // Every state other than 1 that reaches this point, such as 2, gets the second status
            // text.
            if (bean.getDo_state() == 1) {
                holder.requestView.setText("等待确认");
            } else {
                holder.requestView.setText("已接单");
            }
        }
        // The listener is set again on each bind, so a recycled row reports its current position
        // and bean.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    mItemListener.onClickItem(position, bean);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the seven row views. The constructor fills them through ButterKnife.bind.
     */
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
        @Bind(R.id.request_view)
        TextView requestView;
        @Bind(R.id.apply_view)
        TextView applyView;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
