package com.ralrobex.android.boost.phone.util;

/**
 * * @Fuction: 存储信息类.
 */
public final class StorageInfo {

    /**
     * The type.
     */
    public final int type;


    /**
     * The path - the root directory where this storage is mounted.
     */
    public final String path;

    /**
     * Total number of bytes.
     */
    public long totalBytes;

    /**
     * Number of used bytes.
     */
    public long usedBytes;

    /**
     * 构造方法
     */
    StorageInfo(String path) {
        this.path = path;
        // type is always 0. totalBytes and usedBytes stay 0 until getStorageStats fills them.
        this.type = 0;
    }
}
