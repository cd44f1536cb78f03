/*
 * Shows a bottom-sheet dialog for picking a time and the week days it repeats on, and hands the
 * choice back to the host activity. newInstance packs a task's time, its days and an edit flag
 * into the fragment arguments. onCreateDialog reads them back, sets the time picker and one check
 * box per day from them, and on confirm builds a new ScheduledTaskBean from the picker and the
 * checked boxes. The arguments Bundle is the only state carried from newInstance to
 * onCreateDialog.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom sheet picking a time (24 h) and the week days it repeats on. Confirm hands a new
 * ScheduledTaskBean to the host activity, which must implement OnTimerDialogListener, and closes;
 * the days are English day names ("Sunday" ... "Saturday") in week order, none for a one-off.
 */
public class SceneTimerDialog extends DialogFragment {
    private static final String ARG_TIME = "time";
    private static final String ARG_DAYS = "days";
    private static final String ARG_MODIFY = "modify";
    /**
     * Index i in DAYS and in DAY_LABELS is the same day, so the two arrays must stay the same
     * length and order, Sunday first; the confirm handler turns checked boxes back into these
     * names by index.
     */
    private static final String[] DAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private static final int[] DAY_LABELS = {R.string.sun, R.string.mon, R.string.tues, R.string.wed,
            R.string.thur, R.string.fri, R.string.sat};

    /**
     * isModify true starts from the task's time and days (editing); false starts from the current
     * time with no days.
     */
    public static SceneTimerDialog newInstance(ScheduledTaskBean task, boolean isModify) {
        Bundle args = new Bundle();
        args.putString(ARG_TIME, task.getTime());
        // The days are copied into a fresh list, and a null list becomes an empty one, so
        // task.getDay().contains(...) in onCreateDialog has a list to search.
        args.putStringArrayList(ARG_DAYS, task.getDay() == null ? new ArrayList<String>() : new ArrayList<>(task.getDay()));
        args.putBoolean(ARG_MODIFY, isModify);
        SceneTimerDialog dialog = new SceneTimerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        boolean modify = args.getBoolean(ARG_MODIFY);
        // The task is rebuilt from the arguments rather than kept as a field, so the dialog only
        // ever sees the values packed in newInstance.
        ScheduledTaskBean task = new ScheduledTaskBean(args.getString(ARG_TIME), args.getStringArrayList(ARG_DAYS));

        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = View.inflate(getActivity(), R.layout.dialog_scene_timer, null);
        // The content takes the full screen width and its own height, and the window gravity below
        // pins it to the bottom edge.
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(
                getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final TimePicker timePicker = (TimePicker) contentView.findViewById(R.id.tp_dialog_time);
        timePicker.setIs24HourView(true);
        // Only when editing does the picker start from the task's hour and minute; a new timer
        // starts at the current time of day, for example 14:05 when opened at 14:05.
        if (modify) {
            timePicker.setCurrentHour(task.getHour());
            timePicker.setCurrentMinute(task.getMinute());
        } else {
            Calendar now = Calendar.getInstance();
            timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(now.get(Calendar.MINUTE));
        }

        LinearLayout llDays = (LinearLayout) contentView.findViewById(R.id.ll_dialog_days);
        final CheckBox[] dayBoxes = new CheckBox[DAYS.length];
        for (int i = 0; i < DAYS.length; i++) {
            CheckBox box = new CheckBox(getActivity());
            box.setText(DAY_LABELS[i]);
            // When not editing, the && stops before getDay() is read, so no box starts checked;
            // when editing, a box is checked only if the task's day list holds that exact English
            // name.
            box.setChecked(modify && task.getDay().contains(DAYS[i]));
            // Width 0 with weight 1 gives each of the seven boxes an equal share of the row.
            llDays.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            dayBoxes[i] = box;
        }

        contentView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            // Walking the boxes in array order keeps the result in week order whatever order they
            // were checked in; ticking Friday then Monday yields ["Monday", "Friday"], and no
            // boxes gives an empty list.
            List<String> days = new ArrayList<>();
            for (int i = 0; i < DAYS.length; i++) {
                if (dayBoxes[i].isChecked()) {
                    days.add(DAYS[i]);
                }
            }
            ScheduledTaskBean result = new ScheduledTaskBean(timePicker.getCurrentHour(), timePicker.getCurrentMinute(), days);
            dismiss();
            // If the host activity does not implement OnTimerDialogListener, the result is dropped
            // and the dialog still closes.
            if (getActivity() instanceof OnTimerDialogListener) {
                ((OnTimerDialogListener) getActivity()).setTimerData(result);
            }
        });
        return dialog;
    }

    public interface OnTimerDialogListener {
        void setTimerData(ScheduledTaskBean task);
    }
}
