/*
 * Parcelable.Creator for NinePatchInfo: createFromParcel builds one through its Parcel
 * constructor, and newArray returns an empty NinePatchInfo array of the requested size via the
 * typed helpers.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
	public final NinePatchInfo readFromParcel(Parcel data) {
		return new NinePatchInfo(data);
	}

	public final NinePatchInfo[] newTypedArray(int size) {
		return new NinePatchInfo[size];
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
