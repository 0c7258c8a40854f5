/*
 * Shows an alert that cannot be cancelled, asking the user to continue or stop an alarm, and
 * passes the stop choice to the host context. onAttach casts the host to AlarmDialogListener and
 * keeps it until onDetach clears it. Continue only dismisses the dialog, while Stop calls the host
 * with this fragment. A host that does not implement the interface makes attach throw
 * ClassCastException.
 */
package com.valralor.therock.newmvvm.fragments.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.valralor.therock.R;

public class MWAlarmDialogFragment extends DialogFragment {

    public AlarmDialogListener mListener;

    public interface AlarmDialogListener {
        public void onAlarmStopClick(DialogFragment dialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Make sure that the host context implements the callback interface
        try {
            // Keep the AlarmDialogListener so we can send events to the host
            mListener = (AlarmDialogListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(getActivity().toString() + " must implement AlarmDialogListener");
        }
    }

    @Override
    public void onDetach(){
        super.onDetach();
        // Drops the host reference so the fragment does not hold on to a detached host.
        mListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.settings_alarm_dialog_title));
        builder.setMessage(getString(R.string.settings_alarm_dialog_message));
        builder.setPositiveButton(getString(R.string.settings_alarm_dialog_continue_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                MWAlarmDialogFragment.this.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.settings_alarm_dialog_stop_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The dialog is not dismissed here; the host receives this fragment, and closing
                // it is up to the host.
                mListener.onAlarmStopClick(MWAlarmDialogFragment.this);
            }
        });

        // Create the AlertDialog object.
        AlertDialog alertDialog = builder.create();

        // Both flags are set on the dialog object itself, turning off closing by the back key and
        // by touches outside the dialog.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }
}
