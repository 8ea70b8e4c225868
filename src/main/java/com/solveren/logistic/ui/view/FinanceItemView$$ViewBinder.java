/*
 * Wires FinanceItemView's four text fields to their views and clears them again. bind looks up
 * each child by its resource id in the source and casts it into the matching field. unbind nulls
 * the same four fields so the item stops holding the views.
 */
package com.solveren.logistic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class FinanceItemView$$ViewBinder<T extends FinanceItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of the four ids fails here with the quoted
   * field description instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fianace_type_view, "field 'fianaceTypeView'");
    target.fianaceTypeView = finder.castView(view, R.id.fianace_type_view, "field 'fianaceTypeView'");
    view = finder.findRequiredView(source, R.id.finance_amout_view, "field 'financeAmoutView'");
    target.financeAmoutView = finder.castView(view, R.id.finance_amout_view, "field 'financeAmoutView'");
    view = finder.findRequiredView(source, R.id.finance_remark_view, "field 'financeRemarkView'");
    target.financeRemarkView = finder.castView(view, R.id.finance_remark_view, "field 'financeRemarkView'");
    view = finder.findRequiredView(source, R.id.finance_state_view, "field 'financeStateView'");
    target.financeStateView = finder.castView(view, R.id.finance_state_view, "field 'financeStateView'");
  }

  @Override public void unbind(T target) {
    target.fianaceTypeView = null;
    target.financeAmoutView = null;
    target.financeRemarkView = null;
    target.financeStateView = null;
  }
}
