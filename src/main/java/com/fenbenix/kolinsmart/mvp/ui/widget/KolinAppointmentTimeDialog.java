package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Bottom sheet picking a start time (24 h), such as the coffee maker's delayed start. Confirm
 * closes it and hands the time, with no repeat days, to the listener; cancel only closes it. The
 * picker starts at the current time.
 */
public class KolinAppointmentTimeDialog extends Dialog {

    public KolinAppointmentTimeDialog(Context context, final OnTimerDialogListener listener) {
        super(context, R.style.BottomDialog);
        View contentView = View.inflate(context, R.layout.dialog_bottom_appointment_time, null);
        setContentView(contentView, new ViewGroup.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setGravity(Gravity.BOTTOM);

        final TimePicker timePicker = (TimePicker) contentView.findViewById(R.id.dialog_bottom_data);
        timePicker.setIs24HourView(true);
        Calendar now = Calendar.getInstance();
        timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(now.get(Calendar.MINUTE));

        contentView.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.setTimerData(new ScheduledTaskBean(timePicker.getCurrentHour(), timePicker.getCurrentMinute(),
                        new ArrayList<String>()));
            }
        });
    }

    public interface OnTimerDialogListener {
        void setTimerData(ScheduledTaskBean data);
    }
}
