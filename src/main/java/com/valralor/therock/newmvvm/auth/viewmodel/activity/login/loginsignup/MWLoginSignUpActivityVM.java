/*
 * View model for the login/sign-up activity. It holds bindable styling fields and a loginRequired
 * flag that starts as false. init runs the base setup with null and, when settings are supplied,
 * may make the onboarding screen the home activity.
 */
package com.valralor.therock.newmvvm.auth.viewmodel.activity.login.loginsignup;

import androidx.databinding.Bindable;

import com.valralor.therock.newmvvm.activities.MWOnboardingActivity;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.viewmodel.activity.loginsignup.AFBLoginSignUpActivityVM;
import com.renvolia.framework.model.Settings;

public class MWLoginSignUpActivityVM
        extends AFBLoginSignUpActivityVM<MWLoginSignUpActivityVM.ViewInterface> {

    @Bindable
    public Integer loginBackgroundColor;

    @Bindable
    public String loginIdpButtonFontName;
    @Bindable
    public Float loginIdpButtonFontSize;
    @Bindable
    public Integer loginIdpButtonTextColor;

    @Bindable
    public Boolean loginRequired = false;

    public void init(Settings settings) {
        super.init(null);
        // When settings is null, the home activity class is left unchanged.
        if (settings != null) {
            // Onboarding becomes home when the on_boarding_shown key is missing or false. For
            // example, settings without the key get onboarding, while a stored true leaves the
            // configured home class in place.
            if (!settings.contains("on_boarding_shown") || !settings.getBoolean("on_boarding_shown")) {
                AFBAuth.getInstance().getAuthInit().setHomeActivityClass(MWOnboardingActivity.class);
            }
        }
    }

    // **** Inner Classes
    public interface ViewInterface extends AFBLoginSignUpActivityVM.ViewInterface<MWLoginSignUpActivityVM> {
    }
}
