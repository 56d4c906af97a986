/*
 * Parcelable.Creator that rebuilds AppBean objects through AppBean's Parcel constructor and
 * allocates typed AppBean arrays.
 */
package com.ralrobex.android.boost.phone.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AppBeanCreator implements Parcelable.Creator {

    AppBeanCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AppBean(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppBean[size];
    }
}
