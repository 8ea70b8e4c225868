/*
 * Binds the province and city Spinners of CityListView by view id and nulls both in unbind. Both
 * lookups are required, so a layout missing either id fails at bind time, not later with a null
 * field.
 */
package com.solveren.logistic.ui.view;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

// Generated code from Butter Knife. Do not modify!
public class CityListView$$ViewBinder<T extends CityListView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.province_view, "field 'provinceView'");
    target.provinceView = finder.castView(view, R.id.province_view, "field 'provinceView'");
    view = finder.findRequiredView(source, R.id.city_view, "field 'cityView'");
    target.cityView = finder.castView(view, R.id.city_view, "field 'cityView'");
  }

  @Override public void unbind(T target) {
    target.provinceView = null;
    target.cityView = null;
  }
}
