/*
 * Finds the four views that MainActivity binds by id in the source, casts each one to the type of
 * its field and assigns it. Unbind sets the same four fields back to null.
 */
package com.solveren.logistic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class MainActivity$$ViewBinder <T extends com.solveren.logistic.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a missing id fails with the quoted field description. The cast
    // that follows reports errors with the same id and description.
    view = finder.findRequiredView(source, R.id.frame_view, "field 'frameView'");
    target.frameView = finder.castView(view, R.id.frame_view, "field 'frameView'");
    view = finder.findRequiredView(source, R.id.info_view, "field 'infoView'");
    target.infoView = finder.castView(view, R.id.info_view, "field 'infoView'");
    view = finder.findRequiredView(source, R.id.bill_view, "field 'billView'");
    target.billView = finder.castView(view, R.id.bill_view, "field 'billView'");
    view = finder.findRequiredView(source, R.id.person_view, "field 'personView'");
    target.personView = finder.castView(view, R.id.person_view, "field 'personView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views.
    target.frameView = null;
    target.infoView = null;
    target.billView = null;
    target.personView = null;
  }
}
