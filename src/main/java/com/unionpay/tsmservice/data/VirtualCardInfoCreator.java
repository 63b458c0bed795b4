/*
 * Parcelable.Creator for VirtualCardInfo: the untyped createFromParcel and newArray delegate to
 * typed helpers that call VirtualCardInfo's Parcel constructor or allocate an array of the
 * requested size.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class VirtualCardInfoCreator implements Parcelable.Creator {
  public final VirtualCardInfo readFromParcel(Parcel data) {
    return new VirtualCardInfo(data);
  }

  public final VirtualCardInfo[] newTypedArray(int size) {
    return new VirtualCardInfo[size];
  }

  @Override
  public final Object createFromParcel(Parcel source) {
    return this.readFromParcel(source);
  }

  @Override
  public final Object[] newArray(int size) {
    return this.newTypedArray(size);
  }
}
