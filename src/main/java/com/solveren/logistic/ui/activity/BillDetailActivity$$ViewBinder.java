/*
 * Connects the views of BillDetailActivity's layout to its fields and releases them again. bind
 * looks up each of the 27 view ids under the given source, casts each view to its field's declared
 * type and stores it on the target. unbind clears the same 27 fields. bind has to run after the
 * layout is inflated, because every lookup is required and one missing id stops the whole bind.
 */
package com.solveren.logistic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

/**
 * Implements ButterKnife.ViewBinder for BillDetailActivity and its subclasses.
 * ButterKnife.bind(this) in the activity finds this class and calls bind with the activity as both
 * target and source.
 */
public class BillDetailActivity$$ViewBinder<T extends com.solveren.logistic.ui.activity.BillDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the fields in a fixed order, with one findRequiredView/castView pair per field.
   * findRequiredView searches the source hierarchy for the id and throws, quoting the field
   * description, when the id is absent. castView then casts the view to the field's type, so a
   * view of the wrong class also fails at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view from findRequiredView
    // to castView.
    View view;
    view = finder.findRequiredView(source, R.id.demand_title, "field 'demandTitle'");
    target.demandTitle = finder.castView(view, R.id.demand_title, "field 'demandTitle'");
    view = finder.findRequiredView(source, R.id.start_time_view, "field 'startTimeView'");
    target.startTimeView = finder.castView(view, R.id.start_time_view, "field 'startTimeView'");
    view = finder.findRequiredView(source, R.id.end_time_view, "field 'endTimeView'");
    target.endTimeView = finder.castView(view, R.id.end_time_view, "field 'endTimeView'");
    view = finder.findRequiredView(source, R.id.destination_view, "field 'destinationView'");
    target.destinationView = finder.castView(view, R.id.destination_view, "field 'destinationView'");
    view = finder.findRequiredView(source, R.id.address_view, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.address_view, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.lading_view, "field 'ladingView'");
    target.ladingView = finder.castView(view, R.id.lading_view, "field 'ladingView'");
    view = finder.findRequiredView(source, R.id.company_name_view, "field 'companyNameView'");
    target.companyNameView = finder.castView(view, R.id.company_name_view, "field 'companyNameView'");
    view = finder.findRequiredView(source, R.id.company_address_view, "field 'companyAddressView'");
    target.companyAddressView = finder.castView(view, R.id.company_address_view, "field 'companyAddressView'");
    view = finder.findRequiredView(source, R.id.linkman_view, "field 'linkmanView'");
    target.linkmanView = finder.castView(view, R.id.linkman_view, "field 'linkmanView'");
    view = finder.findRequiredView(source, R.id.phone_view, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phone_view, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.pay_time_view, "field 'payTimeView'");
    target.payTimeView = finder.castView(view, R.id.pay_time_view, "field 'payTimeView'");
    view = finder.findRequiredView(source, R.id.double_view, "field 'doubleView'");
    target.doubleView = finder.castView(view, R.id.double_view, "field 'doubleView'");
    view = finder.findRequiredView(source, R.id.goods_layout, "field 'goodsLayout'");
    target.goodsLayout = finder.castView(view, R.id.goods_layout, "field 'goodsLayout'");
    view = finder.findRequiredView(source, R.id.remark_view, "field 'remarkView'");
    target.remarkView = finder.castView(view, R.id.remark_view, "field 'remarkView'");
    view = finder.findRequiredView(source, R.id.process_layout, "field 'processLayout'");
    target.processLayout = finder.castView(view, R.id.process_layout, "field 'processLayout'");

    // These ids belong to the goods-change, finance, evaluation and vehicle sections, which the
    // activity later shows, hides or masks depending on the bill data. They are still required
    // here, so the layout must contain them even when they start hidden.
    view = finder.findRequiredView(source, R.id.goods_change_title_layout, "field 'goodsChangeTitleLayout'");
    target.goodsChangeTitleLayout = finder.castView(view, R.id.goods_change_title_layout, "field 'goodsChangeTitleLayout'");
    view = finder.findRequiredView(source, R.id.goods_change_layout, "field 'goodsChangeLayout'");
    target.goodsChangeLayout = finder.castView(view, R.id.goods_change_layout, "field 'goodsChangeLayout'");
    view = finder.findRequiredView(source, R.id.goods_linkman_view, "field 'goodsLinkmanView'");
    target.goodsLinkmanView = finder.castView(view, R.id.goods_linkman_view, "field 'goodsLinkmanView'");
    view = finder.findRequiredView(source, R.id.goods_phone_view, "field 'goodsPhoneView'");
    target.goodsPhoneView = finder.castView(view, R.id.goods_phone_view, "field 'goodsPhoneView'");
    view = finder.findRequiredView(source, R.id.finance_title_layout, "field 'financeTitleLayout'");
    target.financeTitleLayout = finder.castView(view, R.id.finance_title_layout, "field 'financeTitleLayout'");
    view = finder.findRequiredView(source, R.id.finance_change_layout, "field 'financeChangeLayout'");
    target.financeChangeLayout = finder.castView(view, R.id.finance_change_layout, "field 'financeChangeLayout'");
    view = finder.findRequiredView(source, R.id.evaluate_layout, "field 'evaluateLayout'");
    target.evaluateLayout = finder.castView(view, R.id.evaluate_layout, "field 'evaluateLayout'");
    view = finder.findRequiredView(source, R.id.evaluate_view, "field 'evaluateView'");
    target.evaluateView = finder.castView(view, R.id.evaluate_view, "field 'evaluateView'");
    view = finder.findRequiredView(source, R.id.goods_vname_view, "field 'goodsVnameView'");
    target.goodsVnameView = finder.castView(view, R.id.goods_vname_view, "field 'goodsVnameView'");
    view = finder.findRequiredView(source, R.id.goods_cz_view, "field 'goodsCzView'");
    target.goodsCzView = finder.castView(view, R.id.goods_cz_view, "field 'goodsCzView'");
    view = finder.findRequiredView(source, R.id.goods_cz_contact_view, "field 'goodsCzContactView'");
    target.goodsCzContactView = finder.castView(view, R.id.goods_cz_contact_view, "field 'goodsCzContactView'");
    // This is the only ImageView field. castView takes its result type from the assignment, so the
    // same call shape serves the TextView, LinearLayout and ImageView fields.
    view = finder.findRequiredView(source, R.id.goods_txd_view, "field 'goodsTxdView'");
    target.goodsTxdView = finder.castView(view, R.id.goods_txd_view, "field 'goodsTxdView'");
  }

  /**
   * Sets each of the 27 fields filled in bind back to null, so the activity no longer holds the
   * views. Any use of these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.demandTitle = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.destinationView = null;
    target.addressView = null;
    target.ladingView = null;
    target.companyNameView = null;
    target.companyAddressView = null;
    target.linkmanView = null;
    target.phoneView = null;
    target.payTimeView = null;
    target.doubleView = null;
    target.goodsLayout = null;
    target.remarkView = null;
    target.processLayout = null;
    target.goodsChangeTitleLayout = null;
    target.goodsChangeLayout = null;
    target.goodsLinkmanView = null;
    target.goodsPhoneView = null;
    target.financeTitleLayout = null;
    target.financeChangeLayout = null;
    target.evaluateLayout = null;
    target.evaluateView = null;
    target.goodsVnameView = null;
    target.goodsCzView = null;
    target.goodsCzContactView = null;
    target.goodsTxdView = null;
  }
}
