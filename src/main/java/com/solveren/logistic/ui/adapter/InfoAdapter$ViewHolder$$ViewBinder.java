/*
 * Fills the seven view fields of InfoAdapter.ViewHolder from an inflated row and clears them
 * again. Each field is found with findRequiredView, which fails on a layout without that id, and
 * castView casts it to its declared type, a TextView or a GoodsListItemView. ButterKnife.bind in
 * the holder constructor finds this class by its name.
 */
package com.solveren.logistic.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class InfoAdapter$ViewHolder$$ViewBinder<T extends InfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.destination_view, "field 'destinationView'");
    target.destinationView = finder.castView(view, R.id.destination_view, "field 'destinationView'");
    view = finder.findRequiredView(source, R.id.start_time_view, "field 'startTimeView'");
    target.startTimeView = finder.castView(view, R.id.start_time_view, "field 'startTimeView'");
    view = finder.findRequiredView(source, R.id.end_time_view, "field 'endTimeView'");
    target.endTimeView = finder.castView(view, R.id.end_time_view, "field 'endTimeView'");
    view = finder.findRequiredView(source, R.id.goods_view, "field 'goodsView'");
    target.goodsView = finder.castView(view, R.id.goods_view, "field 'goodsView'");
    view = finder.findRequiredView(source, R.id.more_view, "field 'moreView'");
    target.moreView = finder.castView(view, R.id.more_view, "field 'moreView'");
    view = finder.findRequiredView(source, R.id.request_view, "field 'requestView'");
    target.requestView = finder.castView(view, R.id.request_view, "field 'requestView'");
    view = finder.findRequiredView(source, R.id.apply_view, "field 'applyView'");
    target.applyView = finder.castView(view, R.id.apply_view, "field 'applyView'");
  }

  /**
   * Nulls each field set in bind. Keep both lists in step when a view is added.
   */
  @Override public void unbind(T target) {
    target.destinationView = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.goodsView = null;
    target.moreView = null;
    target.requestView = null;
    target.applyView = null;
  }
}
