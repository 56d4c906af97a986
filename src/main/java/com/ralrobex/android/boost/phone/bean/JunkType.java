package com.ralrobex.android.boost.phone.bean;

/**
 * Junk categories. JunkItem resolves APP_SYSTEM_CACHE and PROCESS_MEMORY names to app names.
 */
public enum JunkType {
    ALL_TYPES,
    APP_SYSTEM_CACHE, // app system cache
    APP_SD_CACHE, // app sd card cache
    EMPTY_FILE,
    TMP_FILE,
    LOG_FILE,
    PHOTO_THUMBNAILS,
    PROCESS_MEMORY,
    APK_FILES,
    FAKE_INFO;
}
