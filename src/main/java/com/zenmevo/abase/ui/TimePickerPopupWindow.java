/*
 * Shows a full-screen popup with a 24-hour TimePicker and reports the chosen hour and minute as
 * milliseconds through a GKCallback. The constructor stores its inputs and builds the popup
 * through createPopupWindow, which calls createView to bind the widgets. A live text preview
 * follows the picker, the confirm text computes and reports the time and then closes, and a click
 * on the root view closes without reporting. The popup built in the constructor is the one used by
 * show, isShowing and dismiss.
 */
package com.zenmevo.abase.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.TimePicker.OnTimeChangedListener;

import com.zenmevo.abase.Interface.GKCallback;
import com.zenmevo.abase.R;
import com.zenmevo.abase.util.DateUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerPopupWindow {
    private View parentView;
    private Context context;
    /**
     * Seed time in epoch milliseconds. Only a value of zero means now, so negative values are
     * still applied.
     */
    private long currentDate;
    private GKCallback<Long> callBack;

    private PopupWindow mPopupWindow = null;

    private TimePicker timePicker;
    private TextView timeTextView;
    private TextView sureTextView;
    
    private static final String TAG = "TimePickerPopupWindow";

    public TimePickerPopupWindow(Context context, View parentView, long currentDate, GKCallback<Long> callBack) {
        this.context = context;
        this.parentView = parentView;
        this.currentDate = currentDate;
        this.callBack = callBack;
        // Last step, because createView reads context, currentDate and callBack.
        // mOnCancelClickListener is already set because field initializers run before the
        // constructor body.
        mPopupWindow = createPopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private View createView() {
        LayoutInflater factory = LayoutInflater.from(context);
        final View view = factory.inflate(R.layout.time_picker, null);

        timePicker = (TimePicker) view.findViewById(R.id.timePicker);
        timeTextView = (TextView) view.findViewById(R.id.lastTimeTextView);
        sureTextView = (TextView) view.findViewById(R.id.positiveTextView);

        Calendar calendar = Calendar.getInstance();
        if (currentDate != 0) {
            calendar.setTimeInMillis(currentDate);
        }
        // 显示上次的popupView时可能不是今天，通过动态更新来保证显示的时间显示正常。
        timeTextView.setText(DateUtil.toString(calendar, "HH:mm"));
        // Sets 24-hour mode before the hour, so HOUR_OF_DAY from 0 to 23 maps directly.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener(new OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Only the hour and minute are needed for the HH:mm preview, so the date part is
                // built from zeros.
                GregorianCalendar calendar = new GregorianCalendar(0, 0, 0, hourOfDay, minute);
                timeTextView.setText(DateUtil.toString(calendar, "HH:mm"));
            }
        });
        sureTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Maybe the contents of the date picker have been changed
                GregorianCalendar calendar = new GregorianCalendar(0, 0, 0, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                // The calendar is built from year, month and day all zero, not from the date in
                // currentDate, so only its hour and minute reflect the choice. That value is
                // stored back into currentDate.
                currentDate = calendar.getTimeInMillis();
                callBack.response(currentDate);
                dismissDialog(mPopupWindow);
            }
        });

        // A click on the root view dismisses without calling the callback.
        view.setOnClickListener(mOnCancelClickListener);

        return view;
    }

    /**
     * Public, so any extra call builds a new view and rebinds the widget fields. Only the returned
     * window is shown if it replaces mPopupWindow.
     */
    public PopupWindow createPopupWindow(int width, int height) {
        View contentView = createView();

        PopupWindow popupWindow = new PopupWindow(contentView, width, height, true);
        // Constant ARGB color behind the content, set directly rather than from a resource.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x88000000));

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSplitTouchEnabled(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        return popupWindow;
    }

    /**
     * Static and null-tolerant. It dismisses only a window that is showing.
     */
    public static void dismissDialog(PopupWindow mPopupWindow2) {
        if (mPopupWindow2 == null)
            return;
        if (mPopupWindow2.isShowing()) {
            mPopupWindow2.dismiss();
        }
    }

    private OnClickListener mOnCancelClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // No null check, because this only runs from a view inside the popup, after the
            // constructor has assigned mPopupWindow.
            mPopupWindow.dismiss();
        }
    };

    public void show() {
        mPopupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing() {
        if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        }
        return false;
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

}
