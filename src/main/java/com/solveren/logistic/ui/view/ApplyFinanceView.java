/*
 * Builds a small form with two toggle tiles and two text inputs for a finance request. initView
 * inflates the layout into this frame, binds the fields through ButterKnife and starts with the
 * add tile selected. Each tile's click handler sets isAdd and swaps both tiles' backgrounds, so
 * exactly one tile shows the pressed image at a time. Callers read the choice through getType and
 * the typed text through getAmount and getSyno.
 */
package com.solveren.logistic.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.logistic.R;

public class ApplyFinanceView extends FrameLayout {

    @Bind(R.id.add_view)
    TextView addView;
    @Bind(R.id.desc_view)
    TextView descView;
    @Bind(R.id.bank_card_view)
    EditText amountView;
    @Bind(R.id.user_name_view)
    EditText reasonView;

    /**
     * Selection state read by getType: true after initView and after the add tile is clicked,
     * false after the decrease tile is clicked.
     */
    boolean isAdd;

    public ApplyFinanceView(Context context) {
        super(context);
        initView(context);
    }

    // 1 when the add option is selected, 2 when the decrease option is selected
    public int getType() {
        return isAdd ? 1 : 2;
    }

    public String getAmount() {
        return amountView.getText().toString();
    }

    public String getSyno() {
        return reasonView.getText().toString();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_apply_finance, this, true);
        // Must run before the lines below, since addView and descView stay null until bound and
        // the listener setup would otherwise fail.
        ButterKnife.bind(this, view);

        // Sets the same state and backgrounds as the add tile's click handler, so the first
        // display matches a click on add.
        isAdd = true;
        addView.setBackgroundResource(R.mipmap.add_pressed);
        descView.setBackgroundResource(R.mipmap.min_normal);
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isAdd = true;
                addView.setBackgroundResource(R.mipmap.add_pressed);
                descView.setBackgroundResource(R.mipmap.min_normal);
            }
        });

        descView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isAdd = false;
                addView.setBackgroundResource(R.mipmap.add_normal);
                descView.setBackgroundResource(R.mipmap.min_pressed);
            }
        });

    }

}
