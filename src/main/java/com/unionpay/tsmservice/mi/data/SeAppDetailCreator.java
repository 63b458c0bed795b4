/*
 * Rebuilds a SeAppDetail from a Parcel through its Parcel constructor and allocates SeAppDetail
 * arrays; the untyped createFromParcel and newArray just delegate to these typed methods.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {

    public final SeAppDetail[] newTypedArray(int i) {
        return new SeAppDetail[i];
    }

    public final SeAppDetail fromParcel(Parcel parcel) {
        return new SeAppDetail(parcel);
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
