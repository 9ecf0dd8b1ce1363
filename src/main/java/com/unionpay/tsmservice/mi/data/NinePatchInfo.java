/*
 * Moves an image's encoded bytes and its stretch chunk across a Parcel. createByteArray returns
 * null for an array written as null, so either field can be null after reading.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A background image (encoded bytes) and its nine-patch stretch chunk. Fields are read in the
 * order written.
 */
public class NinePatchInfo implements Parcelable {
	public static final Parcelable.Creator CREATOR = new NinePatchInfoCreator();

	byte[] bitmap;
	byte[] chunk;

	NinePatchInfo(Parcel parcel) {
		bitmap = parcel.createByteArray();
		chunk = parcel.createByteArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeByteArray(bitmap);
		parcel.writeByteArray(chunk);
	}
}
