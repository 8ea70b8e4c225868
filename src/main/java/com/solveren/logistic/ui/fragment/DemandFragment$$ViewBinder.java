/*
 * Wires DemandFragment's six annotated view fields to the inflated layout and clears them again.
 * bind looks up each id in the source with findRequiredView, which fails with the quoted field
 * name if that id is missing, and castView then converts the view to the field's declared type.
 * unbind is reached through ButterKnife.unbind in onDestroyView.
 */
package com.solveren.logistic.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class DemandFragment$$ViewBinder<T extends DemandFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.inquiry_view, "field 'inquiryView'");
        target.inquiryView = finder.castView(view, R.id.inquiry_view, "field 'inquiryView'");
        view = finder.findRequiredView(source, R.id.quote_view, "field 'quoteView'");
        target.quoteView = finder.castView(view, R.id.quote_view, "field 'quoteView'");
        view = finder.findRequiredView(source, R.id.cursor, "field 'cursor'");
        target.cursor = finder.castView(view, R.id.cursor, "field 'cursor'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tittle_right, "field 'tittleRight'");
        target.tittleRight = finder.castView(view, R.id.tittle_right, "field 'tittleRight'");
        view = finder.findRequiredView(source, R.id.report_title_layout, "field 'reportTitleLayout'");
        target.reportTitleLayout = finder.castView(view, R.id.report_title_layout, "field 'reportTitleLayout'");
    }

    /**
     * Nulling every bound field stops the fragment from keeping the old views reachable after its
     * view is destroyed. The fields stay unusable until bind runs again.
     */
    @Override public void unbind(T target) {
        target.inquiryView = null;
        target.quoteView = null;
        target.cursor = null;
        target.viewPager = null;
        target.tittleRight = null;
        target.reportTitleLayout = null;
    }
}
