/*
 * Binds ProcessItemView's name and time text views and its root linear layout from their process_*
 * ids, casting each to its field type. unbind clears the three fields.
 */
package com.solveren.logistic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class ProcessItemView$$ViewBinder<T extends ProcessItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * billTaskProcessRoot has to be set here because ProcessItemView.init reads its layout params as
   * soon as the bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.process_name, "field 'billTaskProcessName'");
    target.billTaskProcessName = finder.castView(view, R.id.process_name, "field 'billTaskProcessName'");
    view = finder.findRequiredView(source, R.id.process_time, "field 'billTaskProcessTime'");
    target.billTaskProcessTime = finder.castView(view, R.id.process_time, "field 'billTaskProcessTime'");
    view = finder.findRequiredView(source, R.id.process_root, "field 'billTaskProcessRoot'");
    target.billTaskProcessRoot = finder.castView(view, R.id.process_root, "field 'billTaskProcessRoot'");
  }

  @Override public void unbind(T target) {
    target.billTaskProcessName = null;
    target.billTaskProcessTime = null;
    target.billTaskProcessRoot = null;
  }
}
