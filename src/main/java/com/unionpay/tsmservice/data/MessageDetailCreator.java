/*
 * Parcelable.Creator for MessageDetail: createFromParcel passes the Parcel to MessageDetail's
 * Parcel constructor, and newArray allocates a typed MessageDetail array through the helper
 * methods.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
	public final MessageDetail readFromParcel(Parcel data) {
		return new MessageDetail(data);
	}

	public final MessageDetail[] newTypedArray(int size) {
		return new MessageDetail[size];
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
