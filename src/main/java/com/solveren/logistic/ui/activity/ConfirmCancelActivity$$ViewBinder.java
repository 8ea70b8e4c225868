/*
 * Binds and releases the nine views of ConfirmCancelActivity for ButterKnife: four EditText
 * fields, four ImageView slots and one Button. bind finds each required view by resource id in
 * source and casts it into the target field of the same name. unbind sets those nine fields back
 * to null, so the screen keeps no views once it is unbound.
 */
package com.solveren.logistic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class ConfirmCancelActivity$$ViewBinder<T extends ConfirmCancelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.amount_view, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.amount_view, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.bank_name_view, "field 'bankNameView'");
    target.bankNameView = finder.castView(view, R.id.bank_name_view, "field 'bankNameView'");
    view = finder.findRequiredView(source, R.id.bank_card_view, "field 'bankCardView'");
    target.bankCardView = finder.castView(view, R.id.bank_card_view, "field 'bankCardView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.img_1_view, "field 'img1View'");
    target.img1View = finder.castView(view, R.id.img_1_view, "field 'img1View'");
    view = finder.findRequiredView(source, R.id.img_2_view, "field 'img2View'");
    target.img2View = finder.castView(view, R.id.img_2_view, "field 'img2View'");
    view = finder.findRequiredView(source, R.id.img_3_view, "field 'img3View'");
    target.img3View = finder.castView(view, R.id.img_3_view, "field 'img3View'");
    view = finder.findRequiredView(source, R.id.img_4_view, "field 'img4View'");
    target.img4View = finder.castView(view, R.id.img_4_view, "field 'img4View'");
    view = finder.findRequiredView(source, R.id.btn_view, "field 'btnView'");
    target.btnView = finder.castView(view, R.id.btn_view, "field 'btnView'");
  }

  /**
   * The fields set to null here must match those set in bind.
   */
  @Override public void unbind(T target) {
    target.amountView = null;
    target.bankNameView = null;
    target.bankCardView = null;
    target.nameView = null;
    target.img1View = null;
    target.img2View = null;
    target.img3View = null;
    target.img4View = null;
    target.btnView = null;
  }
}
