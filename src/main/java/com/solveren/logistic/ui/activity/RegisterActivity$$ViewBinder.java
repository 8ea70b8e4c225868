/*
 * Binds and releases RegisterActivity's views for ButterKnife. bind looks up each required view by
 * its resource id in source, casts it, and stores it in the matching target field. unbind sets
 * those same fields back to null. bind has to run before the activity reads any of these fields.
 * After unbind the fields hold no view references until bind runs again.
 */
package com.solveren.logistic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solveren.logistic.R;
import com.solveren.logistic.ui.view.CityListView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so if the layout lacks any one of these ids the
   * bind stops with an error naming the quoted field, instead of leaving that field null. castView
   * returns the view as the field's declared type, for example EditText for phoneView, Spinner for
   * payTypeView and CityListView for lineView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_view, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phone_view, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.password_view, "field 'passwordView'");
    target.passwordView = finder.castView(view, R.id.password_view, "field 'passwordView'");
    view = finder.findRequiredView(source, R.id.confirm_view, "field 'confirmView'");
    target.confirmView = finder.castView(view, R.id.confirm_view, "field 'confirmView'");
    view = finder.findRequiredView(source, R.id.validate_view, "field 'validateView'");
    target.validateView = finder.castView(view, R.id.validate_view, "field 'validateView'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.register_view, "field 'registerView'");
    target.registerView = finder.castView(view, R.id.register_view, "field 'registerView'");
    view = finder.findRequiredView(source, R.id.contract_view, "field 'contractView'");
    target.contractView = finder.castView(view, R.id.contract_view, "field 'contractView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.lineView = finder.castView(view, R.id.line_view, "field 'lineView'");
    view = finder.findRequiredView(source, R.id.pay_type_view, "field 'payTypeView'");
    target.payTypeView = finder.castView(view, R.id.pay_type_view, "field 'payTypeView'");
    view = finder.findRequiredView(source, R.id.xs_view, "field 'xsView'");
    target.xsView = finder.castView(view, R.id.xs_view, "field 'xsView'");
    view = finder.findRequiredView(source, R.id.js_view, "field 'jsView'");
    target.jsView = finder.castView(view, R.id.js_view, "field 'jsView'");
    view = finder.findRequiredView(source, R.id.poi_view, "field 'poiView'");
    target.poiView = finder.castView(view, R.id.poi_view, "field 'poiView'");
    view = finder.findRequiredView(source, R.id.yzz_view, "field 'yzzView'");
    target.yzzView = finder.castView(view, R.id.yzz_view, "field 'yzzView'");
  }

  /**
   * Clears exactly the fourteen fields that bind sets, in the same order, so no view of the
   * finished layout stays reachable through the target.
   */
  @Override public void unbind(T target) {
    target.phoneView = null;
    target.passwordView = null;
    target.confirmView = null;
    target.validateView = null;
    target.timeView = null;
    target.registerView = null;
    target.contractView = null;
    target.nameView = null;
    target.lineView = null;
    target.payTypeView = null;
    target.xsView = null;
    target.jsView = null;
    target.poiView = null;
    target.yzzView = null;
  }
}
