/*
 * View model for the almost-done registration fragment, which gathers postcode, mobile, gender,
 * newsletter choice and terms acceptance, and validates the date of birth. init builds a list of
 * gender codes, passes it to the base init along with a hint, and then selects index 3. Click
 * handlers forward to the ViewInterface and update selectedGender or a toggle. populateUser lets
 * the base fill the user first and then copies this screen's values onto the MWUser.
 * showEmailVerificationPage shows success only when a view is attached and validation passes.
 */
package com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone;

import androidx.databinding.Bindable;

import com.valralor.therock.newmvvm.models.MWUser;
import com.valralor.therock.newmvvm.utils.MWDateUtils;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.almostdone.AFBAlmostDoneFragmentVM;

import java.util.ArrayList;
import java.util.List;

public class MWAlmostDoneFragmentVM
        extends AFBAlmostDoneFragmentVM<MWAlmostDoneFragmentVM.ViewInterface> {

    @Bindable
    public Integer primaryColor;
    @Bindable
    public String postcode;
    @Bindable
    public Boolean ageVisible = false;
    @Bindable
    public Boolean genderVisible = false;
    @Bindable
    public Boolean marketingVisible = false;
    @Bindable
    public String marketingText;
    @Bindable
    public String mobile;
    @Bindable
    public List<String> termsAndPrivacyPlaceholders = new ArrayList<>();
    @Bindable
    public List<String> termsAndPrivacyLinks = new ArrayList<>();

    /**
     * Starts as true, so the user is subscribed unless onNewsLetter turns it off. The field is
     * private and not bindable, so onNewsLetter is the only way it changes.
     */
    private boolean newsLetter = true;

    @Bindable
    public Integer loginTextFieldColor;
    @Bindable
    public Integer loginTextHeadingOneColor;
    @Bindable
    public Integer loginTextHeadingTwoColor;
    @Bindable
    public Integer loginTextTermsColor;

    @Bindable
    public String loginButtonFontName;
    @Bindable
    public Float loginButtonFontSize;

    @Bindable
    public String loginTextHeadingOneFontName;
    @Bindable
    public Float loginTextHeadingOneSize;

    @Bindable
    public String loginTextHeadingTwoFontName;
    @Bindable
    public Float loginTextHeadingTwoSize;

    @Bindable
    public String loginTextTermsFontName;
    @Bindable
    public Float loginTextTermsFontSize;

    @Bindable
    public Integer loginIdpButtonColor;
    @Bindable
    public String loginIdpButtonFontName;
    @Bindable
    public Float loginIdpButtonFontSize;
    @Bindable
    public Integer loginIdpButtonTextColor;

    @Bindable
    public Integer loginButtonTextColor;

    public void init(AFBUserType passedUserType) {

        // Only three codes are added here, but index 3 is read below. That means genders, after
        // the base init, must hold at least four entries, or get(3) throws
        // IndexOutOfBoundsException.
        List<String> g = new ArrayList<>();
        g.add("m");
        g.add("f");
        g.add("u");

        // The hint is set before super.init so the base receives it. populateUser later compares
        // the user's gender against it.
        genderHint = "Enter Gender";
        super.init(g, genderHint, passedUserType);
        selectedGender = genders.get(3);
    }

    @Override
    public void populateUser() {
        // The base fills the user first, and the fields below then overwrite or add to what it
        // set.
        super.populateUser();

        MWUser u = (MWUser) user;

        if (u != null) {
            u.setPostcode(postcode);
            // When newsLetter is true, the user gets two subscriptions, marketing and rova. When
            // it is false, setSubscriptions is not called, so whatever subscriptions the user
            // already had remain.
            if (newsLetter) {
                ArrayList<String> subscriptions = new ArrayList<>();
                subscriptions.add("marketing");
                subscriptions.add("rova");
                u.setSubscriptions(subscriptions);
            }

            u.setTermsAcccepted(agreeToTermsOfService);
            u.setMobile(mobile);

            // The endpoint label and the current date are stamped again on every call to
            // populateUser.
            u.setRegistrationendpoint("rova app");
            u.setRegistered(MWDateUtils.getCurrentDate());
            // A gender still equal to the hint means no choice was made, so u is stored instead.
            // getGender must be non-null here, or equals throws.
            if (u.getGender().equals(genderHint)) {
                u.setGender("u");
            }
        }

        user = u;
    }

    @Override
    public boolean validateInput() {
        // Both checks run so each can report its own error
        boolean validDob = validateDob(dob);
        boolean validTerms = validateTerms(agreeToTermsOfService);
        // Returns true only when both checks pass. For example, a valid dob with the terms not
        // accepted returns false.
        return validDob && validTerms;
    }

    @Override
    protected void showEmailVerificationPage() {
        // Because && short-circuits, validateInput runs only when a view is attached. Without a
        // view, nothing happens.
        if (view != null && validateInput()) {
            view.onShowSuccess();
        }
    }

    public void openYearDialog() {
        if (view != null) {
            view.openYearDialog();
        }
    }

    public void onBack() {
        finish();
    }

    public void onMaleClickListener() {
        if (view != null) {
            view.onMale();
            // Uses index 0 of genders, which in the list init passes is m. The selection changes
            // only when a view is attached.
            selectedGender = genders.get(0);
        }
    }

    public void onFemaleClickListener() {
        if (view != null) {
            view.onFemale();
            // Index 1, which in the list init passes is f. As with male, no view means no change.
            selectedGender = genders.get(1);
        }
    }

    public void onWhyClickListener() {
        if (view != null) {
            view.onWhy();
        }
    }

    public String getYob() {
        try {
            // For a dob of 12/05/1990, split returns three parts and index 2 is 1990. A null dob,
            // or one with fewer than three slash-separated parts, throws, and null is returned
            // instead.
            String[] dobSplit = dob.split("/");
            return dobSplit[2];
        } catch (Exception ex) {
            return null;
        }
    }

    public void loadTAndCFragment() {
        if (view != null) {
            view.loadTAndCFragment();
        }
    }

    public void onNewsLetter() {
        // Each call flips the flag, so two taps return it to subscribed.
        newsLetter = !newsLetter;
    }

    public void onTermsAccept() {
        // Flips acceptance and then asks the view to validate, so the view can re-check the new
        // state.
        agreeToTermsOfService = !agreeToTermsOfService;
        if (view != null) {
            view.validate();
        }
    }

    // **** Inner Classes
    public interface ViewInterface extends AFBAlmostDoneFragmentVM.ViewInterface<MWAlmostDoneFragmentVM> {
        /**
         * These callbacks are driven by the view model, and every call site checks that a view is
         * attached first.
         */
        void openYearDialog();

        void validate();

        void onMale();

        void onFemale();

        void onWhy();

        void loadTAndCFragment();

        void onShowSuccess();
    }
}
