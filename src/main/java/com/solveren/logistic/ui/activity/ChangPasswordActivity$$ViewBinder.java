/*
 * Binds and releases the six views of ChangPasswordActivity for ButterKnife. bind finds each
 * required view by resource id in source and casts it into the target field of the same name, and
 * unbind sets those fields back to null.
 */
package com.solveren.logistic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class ChangPasswordActivity$$ViewBinder<T extends ChangPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The EditText, TextView or Button type of each field comes from the generic castView, which
   * uses the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_view, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phone_view, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.password_view, "field 'passwordView'");
    target.passwordView = finder.castView(view, R.id.password_view, "field 'passwordView'");
    view = finder.findRequiredView(source, R.id.confirm_view, "field 'confirmView'");
    target.confirmView = finder.castView(view, R.id.confirm_view, "field 'confirmView'");
    view = finder.findRequiredView(source, R.id.validate_view, "field 'validateView'");
    target.validateView = finder.castView(view, R.id.validate_view, "field 'validateView'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.send_view, "field 'sendView'");
    target.sendView = finder.castView(view, R.id.send_view, "field 'sendView'");
  }

  /**
   * Clears exactly the fields that bind set, so the target holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.phoneView = null;
    target.passwordView = null;
    target.confirmView = null;
    target.validateView = null;
    target.timeView = null;
    target.sendView = null;
  }
}
