package com.renvolia.framework.firebaseauth.viewmodel.fragment.almostdone;

import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.BR;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;
import com.valralor.therock.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Sign-up, last step: date of birth, gender and the terms. Finish puts them on the record, makes
 * the account (unless it is already signed in), stores the record with sign-up complete, and goes
 * on to e-mail verification or home.
 */
public class AFBAlmostDoneFragmentVM<V extends AFBAlmostDoneFragmentVM.ViewInterface<?>> extends AFBFragmentVM<V> {
    /** The gender choices with the hint ("none chosen") appended last. */
    public List<String> genders = new ArrayList<>();
    public String genderHint;
    public String selectedGender;
    /** "d/m/yyyy". */
    @Bindable
    public String dob;
    @Bindable
    public String dobError;
    public boolean agreeToTermsOfService;

    public void init(List<String> genders, String hint, AFBUserType user) {
        super.init(user);
        this.genders = new ArrayList<>(genders);
        this.genders.add(hint);
        genderHint = hint;
        selectedGender = hint;
    }

    public void populateUser() {
        if (user != null) {
            user.setDob(dob);
            user.setGender(selectedGender);
        }
    }

    public boolean validateInput() {
        boolean validDob = validateDob(dob);
        boolean validTerms = validateTerms(agreeToTermsOfService);
        return validDob && validTerms;
    }

    /** A date "d/m/yyyy" whose year is from 1900 to this year. */
    public boolean validateDob(String dob) {
        boolean valid = false;
        if (dob != null) {
            String[] parts = dob.split("/");
            try {
                int year = Integer.parseInt(parts[parts.length - 1].trim());
                valid = parts.length == 3 && year >= 1900 && year <= Calendar.getInstance().get(Calendar.YEAR);
            } catch (NumberFormatException e) {
                valid = false;
            }
        }
        dobError = valid ? null : getString(R.string.afb_error_dob);
        notifyPropertyChanged(BR.dobError);
        return valid;
    }

    public boolean validateTerms(boolean agreed) {
        if (!agreed) {
            toast(getString(R.string.afb_error_terms));
        }
        return agreed;
    }

    public void onFinish() {
        if (!validateInput() || user == null) {
            return;
        }
        populateUser();
        user.setSignUpComplete(true);
        AFBAuth.getInstance().completeSignUp(user).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                showEmailVerificationPage();
            } else {
                user.setSignUpComplete(false);
                toast(task.getException() == null ? null : task.getException().getMessage());
            }
        });
    }

    /** Home once the account's e-mail is verified, else the verification screen. */
    protected void showEmailVerificationPage() {
        showHomeOrEmailVerification();
    }

    public interface ViewInterface<VM> extends AFBFragmentVM.ViewInterface<VM> {
    }
}
