package com.renvolia.framework.firebaseauth;

/**
 * Binding ids of the sign-in layer's bindable properties, as this module's BR. They must equal the
 * app's ids, which its binding classes compare against (e.g. FragmentAtPasswordBindingImpl: 14
 * passwordError).
 */
public class BR {
    public static final int _all = 0;
    public static final int firstNameError = 2;
    public static final int emailError = 5;
    public static final int lastNameError = 10;
    public static final int passwordError = 14;
    public static final int dobError = 17;
    public static final int viewModel = 18;
}
