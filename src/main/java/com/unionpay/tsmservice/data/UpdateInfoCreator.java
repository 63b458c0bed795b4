/*
 * Parcelable.Creator for UpdateInfo: createFromParcel reads one through UpdateInfo's Parcel
 * constructor, and newArray allocates a typed UpdateInfo array via the helper methods.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
	public final UpdateInfo readFromParcel(Parcel data) {
		return new UpdateInfo(data);
	}

	public final UpdateInfo[] newTypedArray(int size) {
		return new UpdateInfo[size];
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
