/*
 * Connects each view field of InfoDetailsActivity to the view with the matching id in the given
 * source, and clears those fields again. bind looks up and casts all seventeen views in turn.
 * unbind sets the same seventeen fields back to null, so both lists must be kept in step with the
 * fields declared on the activity.
 */
package com.solveren.logistic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class InfoDetailsActivity$$ViewBinder<T extends com.solveren.logistic.ui.activity.InfoDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView fails with an error naming the quoted field when
   * the id is absent from source, and castView fails when the found view is not of the field's
   * type. So a layout missing any of these ids cannot be bound at all.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup; it only carries the found view from the lookup to
    // the cast.
    View view;
    view = finder.findRequiredView(source, R.id.demand_title, "field 'demandTitle'");
    target.demandTitle = finder.castView(view, R.id.demand_title, "field 'demandTitle'");
    view = finder.findRequiredView(source, R.id.remark_view, "field 'remarkView'");
    target.remarkView = finder.castView(view, R.id.remark_view, "field 'remarkView'");
    view = finder.findRequiredView(source, R.id.destination_view, "field 'destinationView'");
    target.destinationView = finder.castView(view, R.id.destination_view, "field 'destinationView'");
    view = finder.findRequiredView(source, R.id.address_view, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.address_view, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.linkman_view, "field 'linkmanView'");
    target.linkmanView = finder.castView(view, R.id.linkman_view, "field 'linkmanView'");
    view = finder.findRequiredView(source, R.id.phone_view, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phone_view, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.start_time_view, "field 'startTimeView'");
    target.startTimeView = finder.castView(view, R.id.start_time_view, "field 'startTimeView'");
    view = finder.findRequiredView(source, R.id.end_time_view, "field 'endTimeView'");
    target.endTimeView = finder.castView(view, R.id.end_time_view, "field 'endTimeView'");
    view = finder.findRequiredView(source, R.id.company_name_view, "field 'companyNameView'");
    target.companyNameView = finder.castView(view, R.id.company_name_view, "field 'companyNameView'");
    view = finder.findRequiredView(source, R.id.company_address_view, "field 'companyAddressView'");
    target.companyAddressView = finder.castView(view, R.id.company_address_view, "field 'companyAddressView'");
    view = finder.findRequiredView(source, R.id.pay_time_view, "field 'payTimeView'");
    target.payTimeView = finder.castView(view, R.id.pay_time_view, "field 'payTimeView'");
    view = finder.findRequiredView(source, R.id.double_view, "field 'doubleView'");
    target.doubleView = finder.castView(view, R.id.double_view, "field 'doubleView'");
    // goodsLayout is cast to the field's container type rather than a text type, and it is the
    // parent the activity later fills with goods rows.
    view = finder.findRequiredView(source, R.id.goods_layout, "field 'goodsLayout'");
    target.goodsLayout = finder.castView(view, R.id.goods_layout, "field 'goodsLayout'");
    view = finder.findRequiredView(source, R.id.apply_view, "field 'applyView'");
    target.applyView = finder.castView(view, R.id.apply_view, "field 'applyView'");
    view = finder.findRequiredView(source, R.id.total_price_view, "field 'totalPriceView'");
    target.totalPriceView = finder.castView(view, R.id.total_price_view, "field 'totalPriceView'");
    view = finder.findRequiredView(source, R.id.goods_linkman_view, "field 'goodsLinkmanView'");
    target.goodsLinkmanView = finder.castView(view, R.id.goods_linkman_view, "field 'goodsLinkmanView'");
    view = finder.findRequiredView(source, R.id.goods_phone_view, "field 'goodsPhoneView'");
    target.goodsPhoneView = finder.castView(view, R.id.goods_phone_view, "field 'goodsPhoneView'");
  }

  /**
   * Drops the activity's references to every view bound above so they are not held after
   * unbinding; any use of these fields afterwards meets null.
   */
  @Override public void unbind(T target) {
    target.demandTitle = null;
    target.remarkView = null;
    target.destinationView = null;
    target.addressView = null;
    target.linkmanView = null;
    target.phoneView = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.companyNameView = null;
    target.companyAddressView = null;
    target.payTimeView = null;
    target.doubleView = null;
    target.goodsLayout = null;
    target.applyView = null;
    target.totalPriceView = null;
    target.goodsLinkmanView = null;
    target.goodsPhoneView = null;
  }
}
