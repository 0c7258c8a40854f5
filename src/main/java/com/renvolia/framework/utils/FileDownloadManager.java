package com.renvolia.framework.utils;

/**
 * Types describing a file download.
 */
public final class FileDownloadManager {

    private FileDownloadManager() {
    }

    /**
     * Where one download stands: the id of what is downloaded, its progress (0 to 100) and how it
     * ended.
     */
    public static class DownloadStatus {

        public enum StatusType {
            COMPLETE_SUCCESS, COMPLETE_FAILED
        }

        public String id;
        public int progress;
        /** Null while the download runs. */
        public StatusType status;
    }
}
