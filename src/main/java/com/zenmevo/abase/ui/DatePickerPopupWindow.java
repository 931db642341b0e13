/*
 * Shows a full-screen popup with a DatePicker and reports the chosen day as epoch milliseconds
 * through a GKCallback. The constructor stores the dates and callback, then builds the popup and
 * its view at once. createView binds the widgets to fields, seeds the picker through
 * initDatePicker, and wires a live text preview, the confirm button and the cancel paths. The
 * confirm button writes the picked day back into currentDate, calls the callback and dismisses.
 * show, isShowing and dismiss act on the single PopupWindow built in the constructor.
 */
package com.zenmevo.abase.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenmevo.abase.Interface.GKCallback;
import com.zenmevo.abase.R;
import com.zenmevo.abase.common.GKLog;
import com.zenmevo.abase.util.DateUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerPopupWindow {
    /**
     * Sentinel meaning no lower bound. Any value of zero or below is ignored when the view is
     * built.
     */
    public static final long NO_START_MS = -1;
    public static final long NO_END_MS = -1;
    private View parentView;
    private Context context;
    private long currentDate;
    private GKCallback<Long> callBack;
    /**
     * Color resource for the popup background. It is set in the constructor just before
     * createPopupWindow reads it.
     */
    int backgroundColorResID;
    
    private PopupWindow mPopupWindow = null;
    
    private DatePicker datePicker;
    private TextView dateTextView;
    private Button positiveBotton;
    private Button negativeButton;
    
    /**
     * Optional picker bounds in epoch milliseconds. They are applied only when greater than zero.
     */
    long minDate;
    long maxDate;

    /**
     * Builds a picker with no date bounds by passing both sentinels to the full constructor.
     */
    public DatePickerPopupWindow(Context context, View parentView, long currentDate, GKCallback<Long> callBack) {
        this(context, parentView, currentDate, NO_START_MS, NO_END_MS, callBack);
    }
    
    public DatePickerPopupWindow(Context context, View parentView, long currentDate, long minDate, long maxDate, GKCallback<Long> callBack) {
        this.context = context;
        this.parentView = parentView;
        this.currentDate = currentDate;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.callBack = callBack;
        this.backgroundColorResID = R.color.light_black;
        // Must run last, because createPopupWindow calls createView, which reads context, the
        // dates and callBack. The cancel listener is ready here because field initializers run
        // before the constructor body.
        mPopupWindow = createPopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, backgroundColorResID);
    }
    
    private View createView() {
        LayoutInflater factory = LayoutInflater.from(context);
        final View view = factory.inflate(R.layout.date_picker, null);

        datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        dateTextView = (TextView) view.findViewById(R.id.dateTextView);
        positiveBotton = (Button) view.findViewById(R.id.positiveTextView);
        negativeButton = (Button) view.findViewById(R.id.negativeButton);

        datePicker.setLongClickable(false);
        Calendar calendar = Calendar.getInstance();
        // A currentDate of zero or below leaves the calendar at the present moment.
        if (currentDate > 0) {
            calendar.setTimeInMillis(currentDate);
        }

        // 显示上次的popupView时可能不是今天，通过动态更新来保证显示的时间显示正常。
        dateTextView.setText(DateUtil.toString(calendar));
        
        if (minDate > 0) {
            datePicker.setMinDate(minDate);
        }
        
        if (maxDate > 0) {
            datePicker.setMaxDate(maxDate);
        }
        
        // The start date comes from the calendar, so it is either currentDate or now. The listener
        // refreshes the preview text on every change.
        initDatePicker(calendar.getTimeInMillis(), new OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                // DatePicker and GregorianCalendar both number months from zero, so the month
                // passes through unchanged.
                GregorianCalendar calendar = new GregorianCalendar(year, month, day);
                dateTextView.setText(DateUtil.toString(calendar));
            }

        });
        datePicker.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                GKLog.e("datepicker", "test");
                return false;
            }
        });
        // The button's id is positiveTextView even though the field is a Button.
        positiveBotton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Maybe the contents of the date picker have been changed
                GregorianCalendar calendar = new GregorianCalendar(datePicker.getYear(),
                        datePicker.getMonth(), datePicker.getDayOfMonth());
                // Midnight local time of the picked day, so any time of day in the old currentDate
                // is dropped. A reopened popup built from this object would not see it, because
                // the view is built only once.
                currentDate = calendar.getTimeInMillis();
                callBack.response(currentDate);
                dismiss();
            }
        });
        // Both the negative button and a click on the root view only dismiss, and the callback is
        // not called.
        negativeButton.setOnClickListener(onCancelClickListener);

        view.setOnClickListener(onCancelClickListener);
        return view;
    }

    /**
     * Splits the timestamp into year, zero-based month and day. For example, a March date gives
     * month 2, which DatePicker.init expects.
     */
    private void initDatePicker(long timeStamp, OnDateChangedListener listener) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeStamp);

        datePicker.init(
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH),
                listener);
    }

    private PopupWindow createPopupWindow(int width, int height, int backgroundColorResID) {
        PopupWindow popupWindow = new PopupWindow(createView(), width, height);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources()
                .getColor(backgroundColorResID)));
        // Focusable and outside-touchable, so a touch outside the content or the back key can
        // close the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSplitTouchEnabled(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        return popupWindow;
    }

    public void show() {
        // Centers the popup over the window that holds parentView.
        mPopupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing() {
        // Null-guarded, so dismiss can be called at any time without error.
        return null != mPopupWindow && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mPopupWindow.dismiss();
        }
    }
    
    private OnClickListener onCancelClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    
    private long getMs(int year, int month, int day) {
        return new GregorianCalendar(year, month, day).getTimeInMillis();
    }

}
