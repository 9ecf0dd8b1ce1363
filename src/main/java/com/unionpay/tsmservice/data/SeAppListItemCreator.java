package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for SeAppListItem. The untyped overrides forward to the typed helpers, and
 * newArray returns an array whose entries are null.
 */
final class SeAppListItemCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel paramParcel) {
		return createItem(paramParcel);
	}

	@Override
	public final Object[] newArray(int paramInt) {
		return createArray(paramInt);
	}
	public final SeAppListItem createItem(Parcel paramParcel) {
		return new SeAppListItem(paramParcel);
	}
	public final SeAppListItem[] createArray(int paramInt) {
		return new SeAppListItem[paramInt];
	}
}
