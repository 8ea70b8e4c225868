/*
 * Fills the six view fields of BillHistoryAdapter.ViewHolder from a history row and clears them
 * again. bind looks each id up with findRequiredView, which fails if the layout lacks that id, and
 * castView converts the view to the field's type. ButterKnife.bind in the holder constructor
 * reaches this class by its name.
 */
package com.solveren.logistic.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class BillHistoryAdapter$ViewHolder$$ViewBinder<T extends BillHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.destination_view, "field 'destinationView'");
    target.destinationView = finder.castView(view, R.id.destination_view, "field 'destinationView'");
    view = finder.findRequiredView(source, R.id.start_time_view, "field 'startTimeView'");
    target.startTimeView = finder.castView(view, R.id.start_time_view, "field 'startTimeView'");
    view = finder.findRequiredView(source, R.id.pay_type_view, "field 'payTypeView'");
    target.payTypeView = finder.castView(view, R.id.pay_type_view, "field 'payTypeView'");
    view = finder.findRequiredView(source, R.id.goods_view, "field 'goodsView'");
    target.goodsView = finder.castView(view, R.id.goods_view, "field 'goodsView'");
    view = finder.findRequiredView(source, R.id.more_view, "field 'moreView'");
    target.moreView = finder.castView(view, R.id.more_view, "field 'moreView'");
    view = finder.findRequiredView(source, R.id.all_price_view, "field 'allPriceView'");
    target.allPriceView = finder.castView(view, R.id.all_price_view, "field 'allPriceView'");
  }

  /**
   * Nulls every field bound above, so the holder drops its references to the row. Any field added
   * to bind needs a line here too.
   */
  @Override public void unbind(T target) {
    target.destinationView = null;
    target.startTimeView = null;
    target.payTypeView = null;
    target.goodsView = null;
    target.moreView = null;
    target.allPriceView = null;
  }
}
