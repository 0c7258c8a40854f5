/*
 * Wraps the list of onboarding versions, which starts empty rather than null.
 */
package com.valralor.therock.model.onboarding

class OnboardingDataItem  {

    var onboarding:ArrayList<Onboarding> = ArrayList()
}
