/*
 * Fills the thirteen view fields of BillAdapter.ViewHolder from an inflated bill row and clears
 * them again. bind pairs each field with its layout id: findRequiredView looks the id up in the
 * source, and castView converts the found view to the field's declared type, either a TextView or
 * a GoodsListItemView. ButterKnife.bind in the holder's constructor reaches this class through its
 * name, so the class name has to keep matching the holder.
 */
package com.solveren.logistic.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class BillAdapter$ViewHolder$$ViewBinder<T extends BillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field description only feeds the error message. If the layout lacks one of these
   * ids, findRequiredView throws, and the fields assigned before that id stay set on the target.
   */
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
    view = finder.findRequiredView(source, R.id.id_view, "field 'idView'");
    target.idView = finder.castView(view, R.id.id_view, "field 'idView'");
    view = finder.findRequiredView(source, R.id.lading_view, "field 'ladingView'");
    target.ladingView = finder.castView(view, R.id.lading_view, "field 'ladingView'");
    view = finder.findRequiredView(source, R.id.owner_view, "field 'ownerView'");
    target.ownerView = finder.castView(view, R.id.owner_view, "field 'ownerView'");
    view = finder.findRequiredView(source, R.id.state_view, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.state_view, "field 'stateView'");
    view = finder.findRequiredView(source, R.id.all_price_view, "field 'allPriceView'");
    target.allPriceView = finder.castView(view, R.id.all_price_view, "field 'allPriceView'");
    view = finder.findRequiredView(source, R.id.upload_img_view, "field 'uploadImgView'");
    target.uploadImgView = finder.castView(view, R.id.upload_img_view, "field 'uploadImgView'");
    view = finder.findRequiredView(source, R.id.apply_view, "field 'applyView'");
    target.applyView = finder.castView(view, R.id.apply_view, "field 'applyView'");
    view = finder.findRequiredView(source, R.id.change_flag_view, "field 'changeFlagView'");
    target.changeFlagView = finder.castView(view, R.id.change_flag_view, "field 'changeFlagView'");
  }

  /**
   * Sets every field bound above back to null, so the holder no longer references the row's views.
   * Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.destinationView = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.goodsView = null;
    target.moreView = null;
    target.idView = null;
    target.ladingView = null;
    target.ownerView = null;
    target.stateView = null;
    target.allPriceView = null;
    target.uploadImgView = null;
    target.applyView = null;
    target.changeFlagView = null;
  }
}
