/*
 * On bind, looks up GoodsListItemView's single required type_view and casts it into typeView; on
 * unbind, nulls that field.
 */
package com.solveren.logistic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class GoodsListItemView$$ViewBinder<T extends GoodsListItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_view, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.type_view, "field 'typeView'");
  }

  @Override public void unbind(T target) {
    target.typeView = null;
  }
}
