/*
 * Shows bill history in a list that a filter dialog can narrow. onCreate inflates the layout,
 * binds the views, wires the back and right title controls, puts the list in type 2, and builds
 * the dialog around a BillFilterView. One dialog button clears the query in both the filter view
 * and the list. The other copies the filter's query into the list. Each button then refreshes the
 * list.
 */
package com.solveren.logistic.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.base.AlertDialog;
import com.solveren.logistic.R;
import com.solveren.logistic.ui.BaseActivity;
import com.solveren.logistic.ui.view.BillFilterView;
import com.solveren.logistic.ui.view.BillHistoryListView;

public class BillHistoryActivity extends BaseActivity {

    @Bind(R.id.tittle_back)
    ImageView tittleBack;
    @Bind(R.id.tittle_right)
    TextView tittleRight;
    @Bind(R.id.bill_list_view)
    BillHistoryListView billListView;

    AlertDialog mFilterDialog;
    BillFilterView mBillFilterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_history);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        tittleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mFilterDialog is assigned later in onCreate, and it is only read here on click,
                // after onCreate has finished.
                mFilterDialog.show();
            }
        });
        tittleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        billListView.setType(2);

        mBillFilterView = new BillFilterView(this);
        mFilterDialog = new AlertDialog.Builder(this)
                .setContentView(mBillFilterView)
                .setNegativeButton("全部", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mBillFilterView.clearQuery();
                        billListView.clearQuery();
                        billListView.refresh();
                    }
                })
                .setPositiveButton("筛选", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        billListView.setQuery(mBillFilterView.getQuery());
                        billListView.refresh();
                    }
                })
                .create();
    }

}
