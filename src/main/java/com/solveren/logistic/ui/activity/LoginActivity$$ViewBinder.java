/*
 * Connects the six view fields of LoginActivity to views in the given source by id, and clears
 * them again on unbind.
 */
package com.solveren.logistic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class LoginActivity$$ViewBinder<T extends com.solveren.logistic.ui.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id or a view of the wrong type stops binding with an
   * error naming the quoted field. registerBtn is bound from register_view, so the field and id
   * names differ there.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_name, "field 'loginName'");
    target.loginName = finder.castView(view, R.id.login_name, "field 'loginName'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
    target.loginPassword = finder.castView(view, R.id.login_password, "field 'loginPassword'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.register_view, "field 'registerBtn'");
    target.registerBtn = finder.castView(view, R.id.register_view, "field 'registerBtn'");
    view = finder.findRequiredView(source, R.id.forget_view, "field 'forgetView'");
    target.forgetView = finder.castView(view, R.id.forget_view, "field 'forgetView'");
    view = finder.findRequiredView(source, R.id.contract_view, "field 'contractView'");
    target.contractView = finder.castView(view, R.id.contract_view, "field 'contractView'");
  }

  /**
   * Nulls all six fields so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.loginName = null;
    target.loginPassword = null;
    target.loginBtn = null;
    target.registerBtn = null;
    target.forgetView = null;
    target.contractView = null;
  }
}
