/*
 * Holds one scanned file's display name, byte size, path and formatted date. The size feeds the
 * total and selected sums, and the path is what deletion acts on.
 */
package com.ralrobex.android.boost.phone.activity;

final class LargeFileEntry
{

    public LargeFileEntry(LargeFilesActivity largefilesactivity, String fileName, long fileSize, String filePath, String fileDate)
    {
        activity = largefilesactivity;
        name = fileName;
        size = fileSize;
        path = filePath;
        date = fileDate;
    }

    String name;
    long size;
    String path;
    String date;
    final LargeFilesActivity activity;
}
