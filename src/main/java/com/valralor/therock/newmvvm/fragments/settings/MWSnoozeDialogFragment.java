package com.valralor.therock.newmvvm.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;

/**
 * The snooze dialog fragment.
 */
public class MWSnoozeDialogFragment extends DialogFragment {

    private MWApplication mwApp;
    /**
     * The default is 1 minute. setSnoozeTime must be called before the dialog is created, because
     * the value is read only in onCreateDialog.
     */
    private int snoozeTimeMins = 1;
    private static final String KEY_SNOOZE_TIME_MINS = "snoozeTimeMins";
    /**
     * Assigned in onAttach from the host activity. The button handlers call it without a null
     * check.
     */
    public SnoozeDialogListener mListener;

    /**
     * Sets the snooze time.
     * @param snoozeTimeMins int - the snooze time minutes
     */
    public void setSnoozeTime(int snoozeTimeMins) {
        this.snoozeTimeMins = snoozeTimeMins;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SNOOZE_TIME_MINS, snoozeTimeMins);
    }

    /**
     * SnoozeDialogListener
     */
    public interface SnoozeDialogListener {
        /**
         * onSnoozeSnoozeClick
         * @param dialog DialogFragment
         */
        public void onSnoozeSnoozeClick(DialogFragment dialog);

        /**
         * onSnoozeStopClick
         * @param dialog DialogFragment
         */
        public void onSnoozeStopClick(DialogFragment dialog);
    }

    // Override the Fragment.onAttach() method to instantiate the SnoozeDialogListener
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the SnoozeDialogListener so we can send events to the host
            mListener = (SnoozeDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement SnoozeDialogListener");
        }
    }

    /**
     * onCreateDialog
     * @param savedInstanceState Bundle
     * @return Dialog
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The message's #NO_OF_MINUTES# placeholder is replaced with snoozeTimeMins; for example,
        // 10 produces "10".
        mwApp = MWApplication.getInstance();
        if (savedInstanceState != null) {
            snoozeTimeMins = savedInstanceState.getInt(KEY_SNOOZE_TIME_MINS, snoozeTimeMins);
        }

        // Use the Builder class for convenient dialog construction
        String msg = getString(R.string.settings_alarm_dialog_snooze_message).replace("#NO_OF_MINUTES#", String.valueOf(snoozeTimeMins));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The positive button reuses the snooze title string as its label.
        builder.setTitle(getString(R.string.settings_alarm_dialog_snooze_title))
                .setMessage(msg);

        // Set "snooze" positive button
        builder.setPositiveButton(getString(R.string.settings_alarm_dialog_snooze_title), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Send the positive button event back to the host activity
                mListener.onSnoozeSnoozeClick(MWSnoozeDialogFragment.this);
            }
        });

        // Set "stop" neutral button
        builder.setNeutralButton(getString(R.string.settings_alarm_dialog_stop_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Send the neutral button event back to the host activity
                mListener.onSnoozeStopClick(MWSnoozeDialogFragment.this);
            }
        });

        // Set "continue" negative button
        builder.setNegativeButton(R.string.settings_alarm_dialog_continue_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Continue only dismisses the dialog and sends no event to the listener.
                dismiss();
            }
        });

        // Get the AlertDialog from create()
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        // Touching outside the dialog does not close it, so the alarm prompt stays until a button
        // is chosen.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
