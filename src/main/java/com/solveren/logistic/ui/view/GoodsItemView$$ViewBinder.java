package com.solveren.logistic.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

/**
 * Fills all eight GoodsItemView fields. Any missing id or wrong widget type makes bind throw,
 * naming the field.
 */
public class GoodsItemView$$ViewBinder<T extends GoodsItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.type_view, "field 'typeView'");
    target.typeView = (TextView) finder.castView(view, R.id.type_view, "field 'typeView'");
    // The minus and plus ids must be Buttons and price_edit_view must be an EditText. castView
    // rejects other types.
    view = (View) finder.findRequiredView(source, R.id.num_minus_view, "field 'numMinusView'");
    target.numMinusView = (Button) finder.castView(view, R.id.num_minus_view, "field 'numMinusView'");
    view = (View) finder.findRequiredView(source, R.id.num_view, "field 'numView'");
    target.numView = (TextView) finder.castView(view, R.id.num_view, "field 'numView'");
    view = (View) finder.findRequiredView(source, R.id.num_add_view, "field 'numAddView'");
    target.numAddView = (Button) finder.castView(view, R.id.num_add_view, "field 'numAddView'");
    view = (View) finder.findRequiredView(source, R.id.price_view, "field 'priceView'");
    target.priceView = (TextView) finder.castView(view, R.id.price_view, "field 'priceView'");
    view = (View) finder.findRequiredView(source, R.id.price_edit_view, "field 'priceEditView'");
    target.priceEditView = (EditText) finder.castView(view, R.id.price_edit_view, "field 'priceEditView'");
    view = (View) finder.findRequiredView(source, R.id.box_id_view, "field 'boxIdView'");
    target.boxIdView = (TextView) finder.castView(view, R.id.box_id_view, "field 'boxIdView'");
    view = (View) finder.findRequiredView(source, R.id.account_view, "field 'accountView'");
    target.accountView = (TextView) finder.castView(view, R.id.account_view, "field 'accountView'");
  }

  /**
   * After unbind these fields are null. A later click or text-change callback that reaches
   * checkNum or calculation would dereference them.
   */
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
