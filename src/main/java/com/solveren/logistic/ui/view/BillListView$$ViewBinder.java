/*
 * Binds BillListView's empty-page view and pull-to-refresh list to the children with ids
 * empty_page and bill_task_list, casting each to its field type; unbind sets both fields back to
 * null. A missing id makes findRequiredView fail during bind.
 */
package com.solveren.logistic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.solveren.logistic.R;
import com.solveren.pulltorefresh.PullToRefreshListView;

public class BillListView$$ViewBinder<T extends BillListView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.empty_page, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.bill_task_list, "field 'billTaskList'");
    target.billTaskList = finder.castView(view, R.id.bill_task_list, "field 'billTaskList'");
  }

  @Override public void unbind(T target) {
    target.emptyPage = null;
    target.billTaskList = null;
  }
}
