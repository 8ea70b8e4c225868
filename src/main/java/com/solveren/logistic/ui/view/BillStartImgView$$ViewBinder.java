/*
 * Binds the single ImageView of BillStartImgView by view id and nulls it again in unbind.
 * findRequiredView is used, so a layout without that id fails at bind time.
 */
package com.solveren.logistic.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

// Generated code from Butter Knife. Do not modify!
public class BillStartImgView$$ViewBinder<T extends BillStartImgView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_1_view, "field 'img1View'");
    target.img1View = finder.castView(view, R.id.img_1_view, "field 'img1View'");
  }

  @Override public void unbind(T target) {
    target.img1View = null;
  }
}
