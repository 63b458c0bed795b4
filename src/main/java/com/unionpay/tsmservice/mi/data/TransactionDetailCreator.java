/*
 * Rebuilds a TransactionDetail from a Parcel through its Parcel constructor and allocates
 * TransactionDetail arrays; the untyped createFromParcel and newArray just delegate to these typed
 * methods.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {

    public final TransactionDetail[] newTypedArray(int i) {
        return new TransactionDetail[i];
    }

    public final TransactionDetail fromParcel(Parcel parcel) {
        return new TransactionDetail(parcel);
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
