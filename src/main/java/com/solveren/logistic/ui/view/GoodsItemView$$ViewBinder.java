/*
 * Fills and clears the eight child-view fields GoodsItemView uses to show a goods line: type, the
 * minus and plus count buttons, the count, the fixed and the editable price, the box id and the
 * total. bind resolves each field by resource id from the source and casts it to the field's
 * declared type. unbind sets all eight back to null.
 */
package com.solveren.logistic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class GoodsItemView$$ViewBinder<T extends GoodsItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * The casts follow the field types, so the layout must supply buttons for the minus and plus ids
   * and an EditText for price_edit_view. A missing id or a wrong widget type stops the bind at
   * that field, and later fields are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_view, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.type_view, "field 'typeView'");
    view = finder.findRequiredView(source, R.id.num_minus_view, "field 'numMinusView'");
    target.numMinusView = finder.castView(view, R.id.num_minus_view, "field 'numMinusView'");
    view = finder.findRequiredView(source, R.id.num_view, "field 'numView'");
    target.numView = finder.castView(view, R.id.num_view, "field 'numView'");
    view = finder.findRequiredView(source, R.id.num_add_view, "field 'numAddView'");
    target.numAddView = finder.castView(view, R.id.num_add_view, "field 'numAddView'");
    view = finder.findRequiredView(source, R.id.price_view, "field 'priceView'");
    target.priceView = finder.castView(view, R.id.price_view, "field 'priceView'");
    view = finder.findRequiredView(source, R.id.price_edit_view, "field 'priceEditView'");
    target.priceEditView = finder.castView(view, R.id.price_edit_view, "field 'priceEditView'");
    view = finder.findRequiredView(source, R.id.box_id_view, "field 'boxIdView'");
    target.boxIdView = finder.castView(view, R.id.box_id_view, "field 'boxIdView'");
    view = finder.findRequiredView(source, R.id.account_view, "field 'accountView'");
    target.accountView = finder.castView(view, R.id.account_view, "field 'accountView'");
  }

  @Override public void unbind(T target) {
    target.typeView = null;
    target.numMinusView = null;
    target.numView = null;
    target.numAddView = null;
    target.priceView = null;
    target.priceEditView = null;
    target.boxIdView = null;
    target.accountView = null;
  }
}
