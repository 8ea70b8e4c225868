/*
 * Shows two demand lists, inquiries and quotes, as pages of a ViewPager under a two-tab header
 * with a sliding cursor, plus a filter dialog that applies one query to both lists. onCreateView
 * inflates the layout, stores the hosting activity, binds the views and then builds the pager,
 * dialog and cursor. That order matters because the later steps use the bound fields and the
 * activity. The two DemandListView objects sit in one list shared by the adapter, the dialog
 * buttons and onResume, so a filter or refresh reaches both pages. TitlePageChangeListener
 * receives page changes, moves the cursor and recolours the tabs.
 */
package com.solveren.logistic.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.base.AlertDialog;
import com.solveren.logistic.R;
import com.solveren.logistic.data.DemandInfoBean;
import com.solveren.logistic.ui.BaseFragment;
import com.solveren.logistic.ui.BaseFragmentActivity;
import com.solveren.logistic.ui.view.DemandFilterView;
import com.solveren.logistic.ui.view.DemandListView;
import com.solveren.logistic.utils.SystemsUtils;

import java.util.ArrayList;
import java.util.List;

public class DemandFragment extends BaseFragment {
    /**
     * The two list pages, created anew in each onCreateView. The adapter holds this same list, so
     * a page keeps its state when the pager detaches it.
     */
    private List<DemandListView> views;

    @Bind(R.id.inquiry_view)
    TextView inquiryView;
    @Bind(R.id.quote_view)
    TextView quoteView;
    @Bind(R.id.cursor)
    TextView cursor;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tittle_right)
    TextView tittleRight;
    @Bind(R.id.report_title_layout)
    LinearLayout reportTitleLayout;
    /**
     * Position of the page last reported by onPageSelected. It starts at 0, matching the initial
     * page.
     */
    private int mIndex;
    DemandFilterView mDemandFilterView;
    AlertDialog mFilterDialog;
    BaseFragmentActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        // Must be set before initViewPager, which builds the filter view and dialog on this
        // activity. The cast fails if the host is not a BaseFragmentActivity.
        mActivity = (BaseFragmentActivity) getActivity();
        ButterKnife.bind(this, view);
        initViewPager(view);
        initCursorView(view);
        return view;
    }

    /**
     * Half the screen width in pixels, which is the horizontal span of one tab. titleMargin is the
     * inset on each side of the cursor, also in pixels.
     */
    private int titleWidth;
    private int titleMargin;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both lists every time the fragment resumes. views is filled in onCreateView,
        // which runs before onResume.
        for(DemandListView dlv: views) {
            dlv.refresh();
        }
    }

    private void initViewPager(final View view) {
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        views = new ArrayList<>();
        // TYPE_INQUIRY and TYPE_QUOTE pick the list for page 0 and page 1. This order must match
        // the indices used by the tab clicks and onPageSelected.
        views.add(new DemandListView(getContext(), DemandInfoBean.TYPE_INQUIRY));
        views.add(new DemandListView(getContext(), DemandInfoBean.TYPE_QUOTE));
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(views);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new TitlePageChangeListener());

        mDemandFilterView = new DemandFilterView(mActivity);
        mFilterDialog = new AlertDialog.Builder(mActivity)
            .setContentView(mDemandFilterView)
            .setNegativeButton("全部", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Resets the filter view and drops any query from both lists before reloading
                    // them, so both pages show unfiltered data.
                    for(DemandListView dlv: views) {
                        mDemandFilterView.clearQuery();
                        dlv.clearQuery();
                        dlv.refresh();
                    }
                }
            })
            .setPositiveButton("筛选", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The same query from the filter view goes to both lists, so the inquiry and
                    // quote pages are always filtered together.
                    for(DemandListView dlv: views) {
                        dlv.setQuery(mDemandFilterView.getQuery());
                        dlv.refresh();
                    }
                }
            })
            .create();
        // tittleRight is already bound here because ButterKnife.bind ran before initViewPager.
        tittleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterDialog.show();
            }
        });
    }

    /**
     * 头部游标Cursor 宽度为屏幕宽度的  1/2
     */
    private void initCursorView(final View view) {
        cursor = (TextView) view.findViewById(R.id.cursor);
        //屏幕宽度的一半
        titleWidth = SystemsUtils.getScreenWidth(getContext())/2;
        titleMargin = 10;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cursor.getLayoutParams();
        // Example: on a screen 1080 pixels wide, titleWidth is 540, so the cursor is 520 wide and
        // starts 10 in, centred under the first tab.
        layoutParams.width = titleWidth - titleMargin*2;
        layoutParams.leftMargin = titleMargin;
        cursor.setLayoutParams(layoutParams);

        inquiryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inquiryView.setTextColor(getResources().getColor(R.color.text_selector));
                quoteView.setTextColor(getResources().getColor(R.color.text_sign));
                // When this actually changes the page, the pager also calls onPageSelected, which
                // sets the tab colours again.
                viewPager.setCurrentItem(0);
            }
        });
        quoteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inquiryView.setTextColor(getResources().getColor(R.color.text_sign));
                quoteView.setTextColor(getResources().getColor(R.color.text_selector));
                viewPager.setCurrentItem(1);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    private class MyViewPagerAdapter extends PagerAdapter {

        private List<DemandListView> mListViews;

        public MyViewPagerAdapter(List<DemandListView> mListViews) {
            this.mListViews = mListViews;//构造方法，参数是我们的页卡，这样比较方便。
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)   {
            // Only detaches the view. The DemandListView stays in mListViews, and instantiateItem
            // adds it back.
            container.removeView(mListViews.get(position));//删除页卡
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {  //这个方法用来实例化页卡
            container.addView(mListViews.get(position), 0);//添加页卡
            return mListViews.get(position);
        }

        @Override
        public int getCount()  {
            return mListViews.size();//返回页卡的数量
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1)  {
            return arg0==arg1;
        }
    }

    private class TitlePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cursor.getLayoutParams();
            layoutParams.width = titleWidth - titleMargin*2;
            // Moves the cursor one tab width per page plus the dragged fraction. With titleWidth
            // 540, position 0 and offset 0.5 give 10+0+270=280, and position 1 with offset 0 gives
            // 550.
            layoutParams.leftMargin = titleMargin+titleWidth*position+(int)(titleWidth*positionOffset);
            cursor.setLayoutParams(layoutParams);
        }

        @Override
        public void onPageSelected(int position) {
            mIndex = position;
            // Any position other than 0 counts as the quote page, which holds because the adapter
            // has exactly two pages.
            if(position==0){
                inquiryView.setTextColor(getResources().getColor(R.color.text_selector));
                quoteView.setTextColor(getResources().getColor(R.color.text_black));
            }else{
                inquiryView.setTextColor(getResources().getColor(R.color.text_black));
                quoteView.setTextColor(getResources().getColor(R.color.text_selector));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
