/*
 * Shows a 24-hour time picker and hands the chosen hour and minute to a
 * TimePickerDialog.OnTimeSetListener. Callers create it with newInstance, then set the listener,
 * hour and minute before show; onCreateDialog seeds the binding with those values. The picker's
 * change listener keeps the binding's hour and minute current, and OK passes them on with a null
 * TimePicker.
 */
package com.valralor.therock.newmvvm.fragments.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentAlarmPickerBinding;

public class MWAlarmPickerDialog extends DialogFragment {
    private TimePickerDialog.OnTimeSetListener listener;
    /**
     * Kept only in fields, not in fragment arguments, so an instance recreated by the system
     * starts at 0:00 with no listener.
     */
    private int hour, minute;
    private FragmentAlarmPickerBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static MWAlarmPickerDialog newInstance() {
        MWAlarmPickerDialog frag = new MWAlarmPickerDialog();
        return frag;
    }

    public void setListener(TimePickerDialog.OnTimeSetListener listener) {
        this.listener = listener;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MWThemeDialogCustom);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_alarm_picker, null, false);

        binding.timAlarm.setIs24HourView(true);

        binding.setHour(hour);
        binding.setMinute(minute);
        // Copies every change into the binding, so OK reads the time last shown on the picker.
        binding.setTimeListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                binding.setHour(hourOfDay);
                binding.setMinute(minute);
            }
        });

        builder.setView(binding.getRoot())
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // The TimePicker argument is null, so listeners must use only the hour
                            // and minute; any exception from the listener is swallowed.
                            listener.onTimeSet(null, binding.getHour(), binding.getMinute());
                        } catch (Exception e) {

                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancels the dialog without calling the listener, which leaves the stored
                        // alarm time unchanged.
                        MWAlarmPickerDialog.this.getDialog().cancel();
                    }
                });
        return builder.create();
    }

}
