package com.renvolia.framework.utils;

/**
 * The utils part's resource ids. A library's build would generate this class with the ids the
 * app's merged resources give these names; here its fields point at the same resources in the
 * app's R. Only the names of the classes in the build are listed.
 */
public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int app_disabled_dialog_title_text =
                com.valralor.therock.R.string.app_disabled_dialog_title_text;
        public static final int app_disabled_dialog_exit_button_text =
                com.valralor.therock.R.string.app_disabled_dialog_exit_button_text;
    }
}
