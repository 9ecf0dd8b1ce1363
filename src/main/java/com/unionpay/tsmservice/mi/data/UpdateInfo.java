/*
 * Carries three strings across a Parcel. A field added or moved in only one of the constructor and
 * writeToParcel makes every later read land in the wrong member.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An available update: version, download URL and description. Fields are read in the order
 * written.
 */
public class UpdateInfo implements Parcelable {
	public static final Parcelable.Creator CREATOR = new UpdateInfoCreator();

	String version;
	String downloadUrl;
	String desc;

	UpdateInfo(Parcel parcel) {
		version = parcel.readString();
		downloadUrl = parcel.readString();
		desc = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(version);
		parcel.writeString(downloadUrl);
		parcel.writeString(desc);
	}
}
