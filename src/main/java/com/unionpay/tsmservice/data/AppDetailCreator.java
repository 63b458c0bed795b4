/*
 * Parcelable.Creator that rebuilds AppDetail objects through AppDetail's Parcel constructor. The
 * untyped createFromParcel and newArray delegate to the typed readFromParcel and newTypedArray
 * helpers.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator implements Parcelable.Creator {
  public final AppDetail readFromParcel(Parcel data) {
    return new AppDetail(data);
  }

  public final AppDetail[] newTypedArray(int size) {
    return new AppDetail[size];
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
