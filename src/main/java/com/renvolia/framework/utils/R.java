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
        public static final int send_email = com.valralor.therock.R.string.send_email;
        public static final int share_with = com.valralor.therock.R.string.share_with;
    }

    public static final class layout {
        private layout() {}

        public static final int bottom_sheet_share_dialog =
                com.valralor.therock.R.layout.bottom_sheet_share_dialog;
        public static final int share_intent_row = com.valralor.therock.R.layout.share_intent_row;
    }

    public static final class id {
        private id() {}

        public static final int imageView = com.valralor.therock.R.id.imageView;
        public static final int textView = com.valralor.therock.R.id.textView;
        public static final int title = com.valralor.therock.R.id.title;
        public static final int recyclerView = com.valralor.therock.R.id.recyclerView;
    }
}
