/*
 * Rebuilds a MessageDetail from a Parcel through its Parcel constructor and allocates
 * MessageDetail arrays; the untyped createFromParcel and newArray just delegate to these typed
 * methods.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {

    public final MessageDetail[] newTypedArray(int i) {
        return new MessageDetail[i];
    }

    public final MessageDetail fromParcel(Parcel parcel) {
        return new MessageDetail(parcel);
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
