/*
 * Wires ApplyFinanceView's four view fields to children of the inflated layout: bind looks up each
 * id in source as a required view, casts it to the field's declared type and assigns it, and
 * unbind nulls the same four fields. amountView is taken from bank_card_view and reasonView from
 * user_name_view.
 */
package com.solveren.logistic.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class ApplyFinanceView$$ViewBinder<T extends ApplyFinanceView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_view, "field 'addView'");
    target.addView = finder.castView(view, R.id.add_view, "field 'addView'");
    view = finder.findRequiredView(source, R.id.desc_view, "field 'descView'");
    target.descView = finder.castView(view, R.id.desc_view, "field 'descView'");
    // These two ids must resolve to EditText-compatible views in the layout, because castView
    // converts to the field's EditText type.
    view = finder.findRequiredView(source, R.id.bank_card_view, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.bank_card_view, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.user_name_view, "field 'reasonView'");
    target.reasonView = finder.castView(view, R.id.user_name_view, "field 'reasonView'");
  }

  /**
   * Clears every bound reference so the target no longer holds the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.addView = null;
    target.descView = null;
    target.amountView = null;
    target.reasonView = null;
  }
}
