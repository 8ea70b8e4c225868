/*
 * Copies the seven annotated views of PersonInfoActivity from the inflated layout into its fields,
 * and clears those fields again on unbind. bind looks up each id with findRequiredView, which
 * fails when the layout lacks that id, then castView converts the view to the field's declared
 * type. The quoted field text is what a failure message names. Each lookup and assignment pair is
 * independent of the others, so their order carries no meaning.
 */
package com.solveren.logistic.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.solveren.logistic.R;
import com.solveren.logistic.ui.view.CityListView;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose views are searched; with ButterKnife.bind(this) in an activity that
   * is the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
   * Drops every view reference so the activity no longer holds the views; the fields must be bound
   * again before any use.
   */
  @Override public void unbind(T target) {
    target.nameView = null;
    target.lineView = null;
    target.payTypeView = null;
    target.xsView = null;
    target.jsView = null;
    target.poiView = null;
    target.yzzView = null;
  }
}
