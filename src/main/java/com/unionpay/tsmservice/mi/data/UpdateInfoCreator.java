/*
 * Rebuilds an UpdateInfo from a Parcel through its Parcel constructor and allocates UpdateInfo
 * arrays; the untyped createFromParcel and newArray just delegate to these typed methods.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {

    public final UpdateInfo[] newTypedArray(int i) {
        return new UpdateInfo[i];
    }

    public final UpdateInfo fromParcel(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newTypedArray(i);
    }
}
