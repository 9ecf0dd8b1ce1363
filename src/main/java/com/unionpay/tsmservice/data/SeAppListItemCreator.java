/*
 * Rebuilds SeAppListItem objects from a Parcel for Android's Parcelable machinery. The untyped
 * Creator methods delegate to typed helpers, which call the Parcel constructor or allocate an
 * empty array of the requested size.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppListItemCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return createItem(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return createArray(size);
	}
	public final SeAppListItem createItem(Parcel parcel) {
		return new SeAppListItem(parcel);
	}
	public final SeAppListItem[] createArray(int size) {
		return new SeAppListItem[size];
	}
}
