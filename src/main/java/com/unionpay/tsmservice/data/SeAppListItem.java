/*
 * Carries one secure-element app across a Parcel as two strings and an int status. Changing or
 * reordering a field in only one of the constructor and writeToParcel shifts every later read.
 * describeContents returns 0 because no file descriptors are written.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app on the secure element as the service lists it. Fields are read in the order written.
 */
public class SeAppListItem implements Parcelable {
	public static final Parcelable.Creator CREATOR = new SeAppListItemCreator();

	String appAid;
	String appName;
	int status;

	SeAppListItem(Parcel parcel) {
		appAid = parcel.readString();
		appName = parcel.readString();
		status = parcel.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(appAid);
		parcel.writeString(appName);
		parcel.writeInt(status);
	}
}
