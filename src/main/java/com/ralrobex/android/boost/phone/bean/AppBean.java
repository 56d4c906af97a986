/*
 * Parcelable record of one app's list data, passed between components as a Parcel. A Parcel
 * carries no field names, so writeToParcel and the Parcel constructor must handle the ten fields
 * in the same order and with the same types. CREATOR is the static field the platform reads to
 * rebuild instances.
 */
package com.ralrobex.android.boost.phone.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One installed app, as a row of the applist table (AppListDbHelper) holds it.
 */
public final class AppBean implements Parcelable {

    public static final Parcelable.Creator CREATOR = new AppBeanCreator();

    public String appName;
    public String packageName;
    public String version;
    /** APP_SIZE: the APK size as shown, e.g. "12.5MB". */
    public String size;
    /** APP_SIZE_VALUE: the APK size in bytes. */
    public long sizeValue;
    public String lastModified;
    public long lastModifiedValue;
    public String apkPath;
    /** APP_TYPE: 1 for a user app, 0 for a system app. */
    public int type;
    public String backupPath;

    public AppBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, a long, a string, a long, a
     * string, an int and a string. A new field must go at the same position in both methods, or
     * every later value is read from the wrong slot.
     */
    AppBean(Parcel in) {
        appName = in.readString();
        packageName = in.readString();
        version = in.readString();
        size = in.readString();
        sizeValue = in.readLong();
        lastModified = in.readString();
        lastModifiedValue = in.readLong();
        apkPath = in.readString();
        type = in.readInt();
        backupPath = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appName);
        out.writeString(packageName);
        out.writeString(version);
        out.writeString(size);
        out.writeLong(sizeValue);
        out.writeString(lastModified);
        out.writeLong(lastModifiedValue);
        out.writeString(apkPath);
        out.writeInt(type);
        out.writeString(backupPath);
    }
}
