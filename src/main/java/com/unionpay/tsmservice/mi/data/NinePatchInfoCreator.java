/*
 * Rebuilds a NinePatchInfo from a Parcel through its Parcel constructor and allocates
 * NinePatchInfo arrays; the untyped createFromParcel and newArray just delegate to these typed
 * methods.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {

    public final NinePatchInfo[] newTypedArray(int i) {
        return new NinePatchInfo[i];
    }

    public final NinePatchInfo fromParcel(Parcel parcel) {
        return new NinePatchInfo(parcel);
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
