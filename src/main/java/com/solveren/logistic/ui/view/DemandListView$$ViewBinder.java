/*
 * Binds the empty-page view and the pull-to-refresh list of DemandListView by view id, casting
 * each to its field type, and nulls both in unbind. Each lookup is required, so a missing id fails
 * at bind time.
 */
package com.solveren.logistic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.solveren.logistic.R;
import com.solveren.pulltorefresh.PullToRefreshListView;

// Generated code from Butter Knife. Do not modify!
public class DemandListView$$ViewBinder<T extends DemandListView> implements ButterKnife.ViewBinder<T> {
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
