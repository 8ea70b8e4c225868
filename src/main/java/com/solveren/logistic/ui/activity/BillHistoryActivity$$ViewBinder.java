/*
 * Binds the three views that BillHistoryActivity uses, and releases them, for ButterKnife. bind
 * finds each required view by its resource id in source and casts it into the target field of the
 * same name. unbind sets those same three fields to null, so the two methods must list the same
 * fields.
 */
package com.solveren.logistic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solveren.logistic.R;
import com.solveren.logistic.ui.view.BillHistoryListView;

public class BillHistoryActivity$$ViewBinder<T extends BillHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tittle_back, "field 'tittleBack'");
    target.tittleBack = finder.castView(view, R.id.tittle_back, "field 'tittleBack'");
    view = finder.findRequiredView(source, R.id.tittle_right, "field 'tittleRight'");
    target.tittleRight = finder.castView(view, R.id.tittle_right, "field 'tittleRight'");
    view = finder.findRequiredView(source, R.id.bill_list_view, "field 'billListView'");
    target.billListView = finder.castView(view, R.id.bill_list_view, "field 'billListView'");
  }

  @Override public void unbind(T target) {
    target.tittleBack = null;
    target.tittleRight = null;
    target.billListView = null;
  }
}
