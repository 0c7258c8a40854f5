/*
 * Dialog that lets the user pick a birth-range year on a NumberPicker and reports it through a
 * DatePickerDialog.OnDateSetListener. Callers create it with newInstance, give it a listener with
 * setListener, then show it. OK passes the picked year with month and day 0 and a null DatePicker,
 * and Cancel cancels the dialog. The listener lives only in a field and is not part of the
 * fragment's arguments.
 */
package com.valralor.therock.newmvvm.fragments.login;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwyearPickerBinding;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class MWYearPickerDialogFragment extends DialogFragment
{
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    public static MWYearPickerDialogFragment newInstance() {
        MWYearPickerDialogFragment fragment = new MWYearPickerDialogFragment();
        return fragment;
    }
    
    private DatePickerDialog.OnDateSetListener listener;
    
    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }
    
    private FragmentMwyearPickerBinding binding;
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MWThemeDialogCustom);
        
        // Inflated with no parent because the builder's setView attaches the root to the dialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_mwyear_picker, null, false);
        binding.setDialog(this);
        
        Calendar calendar = GregorianCalendar.getInstance();
        
        binding.setOnYearChangeListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                binding.picker.setValue(newVal);
            }
        });
        
        // For a current year Y the range is Y-120 to Y-10; the maximum is set first, then the
        // minimum.
        binding.picker.setMaxValue(calendar.get(Calendar.YEAR) - 10);
        binding.picker.setMinValue(calendar.get(Calendar.YEAR) - 120);
        // The 1990 default lies within the range while the current year is between 2000 and 2110.
        binding.picker.setValue(1990);

        builder.setView(binding.getRoot())
               .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       try {
                           // Only the year is meaningful; the month and day arguments are always 0
                           // and the DatePicker argument is null.
                           listener.onDateSet(null,
                                              binding.picker.getValue(),
                                              0,
                                              0);
                       } catch (Exception e) {
            
                       }
                   }
               })
               .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       // Cancel goes through the fragment's own dialog, so its cancel handling
                       // applies.
                       MWYearPickerDialogFragment.this.getDialog().cancel();
                   }
               });

        return builder.create();
    }
}
