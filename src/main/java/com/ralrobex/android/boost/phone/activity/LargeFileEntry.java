package com.ralrobex.android.boost.phone.activity;

final class LargeFileEntry
{

    public LargeFileEntry(LargeFilesActivity largefilesactivity, String s, long l, String s1, String s2)
    {
        activity = largefilesactivity;
        name = s;
        size = l;
        path = s1;
        date = s2;
    }

    String name;
    long size;
    String path;
    String date;
    final LargeFilesActivity activity;
}
