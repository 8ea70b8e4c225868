/*
 * Finds the two required views of a BillFragment layout by id, casts them into its billListView
 * and tittleRight fields, and unbind sets both back to null. A layout missing either id fails at
 * bind, with the field name in the message.
 */
package com.solveren.logistic.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solveren.logistic.R;
import com.solveren.logistic.ui.view.BillListView;

public class BillFragment$$ViewBinder<T extends BillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bill_list_view, "field 'billListView'");
    target.billListView = finder.castView(view, R.id.bill_list_view, "field 'billListView'");
    view = finder.findRequiredView(source, R.id.tittle_right, "field 'tittleRight'");
    target.tittleRight = finder.castView(view, R.id.tittle_right, "field 'tittleRight'");
  }

  @Override
  public void unbind(T target) {
    target.billListView = null;
    target.tittleRight = null;
  }
}
