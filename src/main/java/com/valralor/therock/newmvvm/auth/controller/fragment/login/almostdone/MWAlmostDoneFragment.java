/*
 * Third registration step: birth year, terms agreement, optional postcode and mobile, and a
 * two-button gender choice. bindData connects the view model to the layout. It attaches one
 * watcher to the birth-year field, which drives validate and the continue button, and another to
 * the optional fields, which only changes their opacity. A year chosen in the picker is written to
 * the view model's dob and then shown in the birth-year field. onShowSuccess shows a completion
 * dialog whose button goes home, and logs registration analytics at once.
 */
package com.valralor.therock.newmvvm.auth.controller.fragment.login.almostdone;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentAtAlmostDoneBinding;
import com.valralor.therock.newmvvm.activities.MWWebActivity;
import com.valralor.therock.newmvvm.auth.controller.activity.login.emailverif.MWEmailVerifActivity;
import com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM;
import com.valralor.therock.newmvvm.fragments.login.MWYearPickerDialogFragment;
import com.valralor.therock.newmvvm.utils.MWAnalyticsHelper;
import com.valralor.therock.newmvvm.utils.MWUtils;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.segment.analytics.Properties;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.almostdone.AFBAlmostDoneFragment;

public class MWAlmostDoneFragment extends AFBAlmostDoneFragment<MWAlmostDoneFragmentVM, MWAlmostDoneFragmentCallback, FragmentAtAlmostDoneBinding> implements MWAlmostDoneFragmentVM.ViewInterface, DatePickerDialog.OnDateSetListener {

    private MWApplication mwApp;
    private MWAnalyticsHelper mwAnalyticsHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mwApp = MWApplication.getInstance();
        // Must be set before onViewCreated logs the screen, and before onShowSuccess uses it.
        mwAnalyticsHelper = MWAnalyticsHelper.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mwAnalyticsHelper.logScreenAnalytics("prelogin-registration-step3");
    }

    @Override
    protected MWAlmostDoneFragmentVM getViewModel() {
        final MWAlmostDoneFragmentVM vm = new MWAlmostDoneFragmentVM();
        vm.setView(this);
        vm.init(AFBAuth.getInstance().getAFBUser());

        return vm;
    }

    @Override
    protected FragmentAtAlmostDoneBinding getBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_at_almost_done, container, false);
    }

    @Override
    public void bindData(MWAlmostDoneFragmentVM vm) {
        if (binding == null) return;
        binding.setViewModel(vm);
        // Passes the error text for an invalid birth year to the layout's binding variable.
        binding.setYobError(getString(R.string.sign_up_enter_valid_yob));

        // Only the birth-year field feeds validate. The terms flag is read inside validate but is
        // not watched here.
        binding.edtYob.addTextChangedListener(textWatcher);
        binding.edtPostcode.addTextChangedListener(optionalTextWatcher);
        binding.edtMobile.addTextChangedListener(optionalTextWatcher);
    }

    @Override
    protected Class getEmailVerificationActivityClass() {
        return MWEmailVerifActivity.class;
    }

    @Override
    public void openYearDialog() {
        // FragmentManager throws IllegalStateException if a dialog is shown after state is saved.
        // It is caught and ignored, so the picker simply does not appear.
        try {
            final MWYearPickerDialogFragment dialogFragment = MWYearPickerDialogFragment.newInstance();
            dialogFragment.setListener(this);
            dialogFragment.show(getFragmentManager(), "MWYearPickerDialogFragment");
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Stored as day/month/year using the values exactly as the listener gives them. For
        // example, 15, 3 and 1990 become "15/3/1990".
        binding.getViewModel().dob = dayOfMonth + "/" + (month) + "/" + year;
        // Setting this text fires the birth-year watcher, so validate runs right after a date is
        // picked.
        binding.edtYob.setText(binding.getViewModel().getYob());
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            validate();
        }
    };

    // Only dims or highlights the optional postcode and mobile fields
    private TextWatcher optionalTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            optionalValidate();
        }
    };

    @Override
    public void validate() {
        // The page is complete only when dob is non-empty and the terms flag is true. An empty dob
        // or an unticked box keeps the button disabled.
        if (!MWUtils.isStringNotNullOrEmpty(binding.getViewModel().dob)) {
            setPageComplete(false);
        } else if (!binding.getViewModel().agreeToTermsOfService) {
            setPageComplete(false);
        } else {
            setPageComplete(true);
        }
    }

    public void optionalValidate() {
        // Only null is tested, so an empty but non-null value still shows at full opacity. Either
        // field is dimmed to 0.75 only while its value is null.
        if (binding.getViewModel().postcode != null)
            binding.lytPostcode.setAlpha(1f);
        else
            binding.lytPostcode.setAlpha(.75f);

        if (binding.getViewModel().mobile != null)
            binding.lytMobile.setAlpha(1f);
        else
            binding.lytMobile.setAlpha(.75f);
    }

    @Override
    public void onWhy() {
        // Shows a plain alert with the app name as title and one OK button; the two null arguments
        // are passed straight to MWViewUtils.
        MWViewUtils.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.sign_up_why_phone), getString(R.string.ok), null, null);
    }

    @Override
    public void loadTAndCFragment() {
        final Intent intent = new Intent(getActivity(), MWWebActivity.class);

        final Bundle bundle = new Bundle();
        // The link comes from the app config under section "urls", key "aboutUrl", and is passed
        // to MWWebActivity under this extra name.
        bundle.putString("INTENT_EXTRA_WEBVIEW_URL", mwApp.config.getValue("urls", "aboutUrl"));
        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void onFemale() {
        // The two buttons act as a single choice: picking one deselects the other, and tapping the
        // selected one again clears it. Both stay at full opacity in every branch.
        if (!binding.btnFemale.isSelected()) {
            binding.btnFemale.setSelected(true);
            binding.btnMale.setSelected(false);
            binding.btnFemale.setAlpha(1f);
            binding.btnMale.setAlpha(1f);
        } else {
            binding.btnFemale.setSelected(false);
            if (!binding.btnMale.isSelected()) {
                binding.btnMale.setAlpha(1f);
                binding.btnFemale.setAlpha(1f);
            }
        }
    }

    @Override
    public void onMale() {
        // Mirrors onFemale with the roles of the two buttons swapped.
        if (!binding.btnMale.isSelected()) {
            binding.btnMale.setSelected(true);
            binding.btnFemale.setSelected(false);
            binding.btnFemale.setAlpha(1f);
            binding.btnMale.setAlpha(1f);
        } else {
            binding.btnMale.setSelected(false);
            if (!binding.btnFemale.isSelected()) {
                binding.btnMale.setAlpha(1f);
                binding.btnFemale.setAlpha(1f);
            }
        }
    }

    /**
     * The same enable-and-opacity rule as on the account step: full opacity when enabled, half
     * when disabled.
     */
    private void setPageComplete(final Boolean enabled) {
        binding.btnLogin.setEnabled(enabled);
        if (enabled)
            binding.lytLogin.setAlpha(1f);
        else
            binding.lytLogin.setAlpha(.5f);
    }

    @Override
    public void onShowSuccess() {
        MWViewUtils.showCustomViewAlertDialogWithCustomButton(getActivity(), R.layout.layout_sign_up_dialog, getResources().getString(R.string.sign_up_done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The home transition happens only when the user presses the dialog button, not
                // when the dialog appears.
                showHome();
            }
        });

        // Analytics are sent as soon as the dialog is shown, without waiting for the user to
        // dismiss it.
        Properties properties = mwAnalyticsHelper.getDefaultProperties();
        properties.putValue("user-validation-method", "email");

        mwAnalyticsHelper.logActionAnalytics("registration-success", properties);
        mwAnalyticsHelper.logScreenAnalytics("registration-account-created");
    }
}
