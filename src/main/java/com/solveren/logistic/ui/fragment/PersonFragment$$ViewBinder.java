/*
 * Connects PersonFragment's ten view fields to the views of its inflated layout, and releases them
 * again. bind looks up each id in source with findRequiredView, which fails with an error naming
 * the quoted field when the id is absent, and castView then casts the view to the field's declared
 * type. unbind sets the same ten fields to null, so the fragment holds no views once its view is
 * gone. The fragment triggers both through ButterKnife.bind in onCreateView and ButterKnife.unbind
 * in onDestroyView.
 */
package com.solveren.logistic.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solveren.logistic.R;
import com.zcw.togglebutton.ToggleButton;

public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter, because each field depends only on its own id. The first
   * missing id stops binding, and the fields before it stay set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.person_icon, "field 'personIcon'");
    target.personIcon = finder.castView(view, R.id.person_icon, "field 'personIcon'");
    view = finder.findRequiredView(source, R.id.person_name, "field 'personName'");
    target.personName = finder.castView(view, R.id.person_name, "field 'personName'");
    view = finder.findRequiredView(source, R.id.person_phone, "field 'personPhone'");
    target.personPhone = finder.castView(view, R.id.person_phone, "field 'personPhone'");
    view = finder.findRequiredView(source, R.id.person_layout, "field 'personLayout'");
    target.personLayout = finder.castView(view, R.id.person_layout, "field 'personLayout'");
    view = finder.findRequiredView(source, R.id.info_layout, "field 'infoLayout'");
    target.infoLayout = finder.castView(view, R.id.info_layout, "field 'infoLayout'");
    view = finder.findRequiredView(source, R.id.password_layout, "field 'passwordLayout'");
    target.passwordLayout = finder.castView(view, R.id.password_layout, "field 'passwordLayout'");
    view = finder.findRequiredView(source, R.id.software_layout, "field 'softwareLayout'");
    target.softwareLayout = finder.castView(view, R.id.software_layout, "field 'softwareLayout'");
    view = finder.findRequiredView(source, R.id.version_view, "field 'versionView'");
    target.versionView = finder.castView(view, R.id.version_view, "field 'versionView'");
    view = finder.findRequiredView(source, R.id.logout_layout, "field 'logoutLayout'");
    target.logoutLayout = finder.castView(view, R.id.logout_layout, "field 'logoutLayout'");
    view = finder.findRequiredView(source, R.id.info_toggle_view, "field 'infoToggleView'");
    target.infoToggleView = finder.castView(view, R.id.info_toggle_view, "field 'infoToggleView'");
  }

  /**
   * Clears exactly the fields that bind sets, so a field added to one method must be added to the
   * other.
   */
  @Override
  public void unbind(T target) {
    target.personIcon = null;
    target.personName = null;
    target.personPhone = null;
    target.personLayout = null;
    target.infoLayout = null;
    target.passwordLayout = null;
    target.softwareLayout = null;
    target.versionView = null;
    target.logoutLayout = null;
    target.infoToggleView = null;
  }
}
