/*
 * Parcelable.Creator for SeAppListItem: createFromParcel constructs one from the Parcel through
 * SeAppListItem's Parcel constructor, and newArray returns a typed array of the requested size.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppListItemCreator implements Parcelable.Creator {
	public final SeAppListItem readFromParcel(Parcel data) {
		return new SeAppListItem(data);
	}

	public final SeAppListItem[] newTypedArray(int size) {
		return new SeAppListItem[size];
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
