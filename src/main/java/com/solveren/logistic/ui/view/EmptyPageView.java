/*
 * Shows one of two placeholder layouts, an empty-result page or a network-error page, each with
 * its own button. setType chooses which one is visible and attaches the caller's click listener to
 * that page's button.
 */
package com.solveren.logistic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solveren.logistic.R;

public class EmptyPageView extends LinearLayout {
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_WIFI = 2;

    private LinearLayout mEmptyLayout;
    private LinearLayout mWifiLayout;
    private Button mEmptyButton;
    private Button mWifiButton;

    public EmptyPageView(Context context) {
        super(context);
        initView(context);
    }

    public EmptyPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmptyPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setType(int type, OnClickListener clickListener){
        // Any value other than TYPE_EMPTY or TYPE_WIFI leaves both layouts and both listeners as
        // they were.
        switch (type){
            case TYPE_EMPTY:
                mEmptyLayout.setVisibility(VISIBLE);
                mWifiLayout.setVisibility(GONE);
                // Only the visible page's button gets the new listener; the other button keeps the
                // listener it had before.
                mEmptyButton.setOnClickListener(clickListener);
                break;
            case TYPE_WIFI:
                mEmptyLayout.setVisibility(GONE);
                mWifiLayout.setVisibility(VISIBLE);
                mWifiButton.setOnClickListener(clickListener);
                break;

        }
    }

    private void initView(Context context){
        // Inflated into this view, so the findViewById calls below search its children; an id
        // missing from the layout leaves its field null.
        LayoutInflater.from(context).inflate(R.layout.view_empty_page, this, true);
        mEmptyLayout = (LinearLayout) findViewById(R.id.blank);
        mWifiLayout = (LinearLayout) findViewById(R.id.wifi);
        mEmptyButton = (Button) findViewById(R.id.blank_button);
        mWifiButton = (Button) findViewById(R.id.wifi_button);
    }
}
