package com.renvolia.framework.download;

/**
 * The download part's resource ids. A library's build would generate this class with the ids the
 * app's merged resources give these names; here its fields point at the same resources in the
 * app's R (or the platform's, for the cancel label).
 */
public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int app_name = com.valralor.therock.R.string.app_name;
        public static final int download_notification_text_files_downloading =
                com.valralor.therock.R.string.download_notification_text_files_downloading;
        public static final int cancel = android.R.string.cancel;
    }

    public static final class drawable {
        private drawable() {}

        public static final int download_notification_small_icon =
                com.valralor.therock.R.drawable.download_notification_small_icon;
        public static final int ic_cancel_black_24dp = com.valralor.therock.R.drawable.ic_cancel_black_24dp;
    }
}
