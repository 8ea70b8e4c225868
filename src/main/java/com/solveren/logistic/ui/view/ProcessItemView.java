/*
 * Draws one step of a vertical progress timeline: a name and a time inflated from items_process,
 * plus a marker circle and a connecting line painted in the view's left margin. init inflates and
 * binds the layout, reads the root's left margin, and loads the radii and colours once.
 * setProcessInfo then sets the texts and whether this row is the first step, and requests a
 * redraw. onDraw uses that flag to choose between a red-filled ring whose line runs downward and a
 * gray dot whose line spans the full height.
 */
package com.solveren.logistic.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.logistic.R;

/**
 * Description:  进度条自定义view
 */
public class ProcessItemView extends LinearLayout {
    @Bind(R.id.process_name)
    TextView billTaskProcessName;
    @Bind(R.id.process_time)
    TextView billTaskProcessTime;
    @Bind(R.id.process_root)
    LinearLayout billTaskProcessRoot;

    /**
     * Chooses the highlighted first-step style; only setProcessInfo sets it, and onDraw reads it.
     */
    private boolean isFirst;
    /**
     * 左边距
     */
    private int mLeftMargin;
    /**
     * 第一个圆圈的半径
     */
    private int mFirstRaduis;
    /**
     * 普通圈圈的半径
     */
    private int mNormalRaduis;
    /**
     * 主题颜色
     */
    private int mThemeColor;
    /**
     * 灰色
     */
    private int mGrayColor;

    /**
     * 画笔
     */
    private Paint mPaint;

    public ProcessItemView(Context context) {
        super(context);
        init();
    }

    public ProcessItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProcessItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A LinearLayout, being a view group, skips onDraw by default, so without this call the
        // marker would never be painted.
        setWillNotDraw(false);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.items_process, this);
        ButterKnife.bind(this, view);
        // 获取进度条的margin
        this.mLeftMargin =  ((LayoutParams) billTaskProcessRoot.getLayoutParams()).leftMargin;

        isFirst = false;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);

        Resources resources = getResources();
        // The radii are pixel sizes resolved from dimension resources, so onDraw uses them without
        // further scaling.
        mFirstRaduis = resources.getDimensionPixelSize(R.dimen.process_first_circle);
        mNormalRaduis = resources.getDimensionPixelSize(R.dimen.process_normal_circle);
        mGrayColor = resources.getColor(R.color.text_gray);
        mThemeColor = resources.getColor(R.color.theme_red);
    }

    public void setProcessInfo(Item item) {
        setProcessInfo(item, false);
    }


    /**
     * The one-argument overload passes false. Red text marks the first step and gray text any
     * other step, and invalidate makes onDraw repaint the marker in the matching style.
     */
    public void setProcessInfo(Item item, boolean isFirst) {
        this.isFirst = isFirst;
        if (isFirst) {
            int textColor = getContext().getResources().getColor(R.color.theme_red);
            billTaskProcessTime.setTextColor(textColor);
            billTaskProcessName.setTextColor(textColor);
        } else {
            int textColor = getContext().getResources().getColor(R.color.text_gray);
            billTaskProcessTime.setTextColor(textColor);
            billTaskProcessName.setTextColor(textColor);
        }
        billTaskProcessName.setText(item.getName());
        billTaskProcessTime.setText(item.getTime());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fields are null before binding or after unbinding, and then no marker is drawn.
        if (billTaskProcessName != null) {
            // The marker is centred horizontally in the left margin and vertically on the name
            // text. For example, a 40px margin and a name at top 10 with height 20 put the centre
            // at (20, 20).
            int x = mLeftMargin / 2;
            int y = billTaskProcessName.getTop() + billTaskProcessName.getHeight() / 2;
            // 画圈圈
            if (isFirst) {
                // 画一个圆环  里面填充 红色  一条直线 灰色
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(3);
                mPaint.setColor(mGrayColor);
                // 空心圆环
                canvas.drawCircle(x,y , mFirstRaduis, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mThemeColor);
                canvas.drawCircle(x,y,mFirstRaduis - 3, mPaint);
                // 直线
                Rect rect = new Rect(x - 1 ,y + mFirstRaduis,x + 1,getHeight());
                mPaint.setColor(mGrayColor);
                canvas.drawRect(rect,mPaint);
            } else {

                // 画一个实心圆圈 一条直线
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mGrayColor);
                canvas.drawCircle(x,y,mNormalRaduis,mPaint);
                mPaint.setColor(mGrayColor);
                // 直线
                Rect rect = new Rect(x - 1,0,x + 1,getHeight());
                mPaint.setColor(mGrayColor);
                canvas.drawRect(rect,mPaint);
            }
        }
    }


    /**
     * Holds the name and time strings that setProcessInfo copies into the two text views as given.
     */
    public static class Item {
        public Item(String name, String time) {
            this.name = name;
            this.time = time;
        }

        /**
         * 名称
         */
        private String name;
        /**
         * 时间
         */
        private String time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
