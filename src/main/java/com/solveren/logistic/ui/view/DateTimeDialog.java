/*
 * Puts a DatePicker and a TimePicker in one dialog and formats their values into a single string
 * when the user confirms.
 */
package com.solveren.logistic.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.solveren.logistic.R;

import java.util.Locale;

/**
 * 日期时间选择对话框。点"确定"时把所选日期时间以"yyyy-MM-dd HH:mm"的文本交给监听者，
 * 点"取消"或返回只关闭对话框，不通知监听者。
 */
public class DateTimeDialog extends Dialog {

    public interface OnSelectTimeListener {
        void onSelect(String time);
    }

    private OnSelectTimeListener mListener;

    public DateTimeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择时间");
        setContentView(R.layout.dialog_date_time);

        // These views exist only after setContentView, so the lookups must follow it.
        final DatePicker datePicker = (DatePicker) findViewById(R.id.date_picker);
        final TimePicker timePicker = (TimePicker) findViewById(R.id.time_picker);
        // The 24-hour display keeps the picker's hour in 0 to 23, the range that the HH field
        // prints.
        timePicker.setIs24HourView(true);

        findViewById(R.id.date_time_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Locale.US keeps the digits ASCII whatever the device language. For month index 0, day 7,
        // hour 9 and minute 5, the text ends in "-01-07 09:05".
        findViewById(R.id.date_time_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months start at 0.
                String time = String.format(Locale.US, "%04d-%02d-%02d %02d:%02d",
                        datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                dismiss();
                // The dialog closes first and then the listener runs, so a listener must be set
                // before confirm is pressed.
                mListener.onSelect(time);
            }
        });
    }

    public void setOnSelectTimeListener(OnSelectTimeListener listener) {
        mListener = listener;
    }
}
