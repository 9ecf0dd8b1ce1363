/*
 * Carries ten strings describing a card app across a Parcel. A new field must go at the same
 * position in both the constructor and writeToParcel; otherwise every field after it is read into
 * the wrong member. describeContents returns 0 because no file descriptors are written.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A card app on the secure element in detail. Fields are read in the order written.
 */
public class SeAppDetail implements Parcelable {
	public static final Parcelable.Creator CREATOR = new SeAppDetailCreator();

	String appAid;
	String appName;
	String appIcon;
	String appVersion;
	String lastDigits;
	String mpan;
	String mpanId;
	String mpanStatus;
	String cardType;
	String issuerName;

	SeAppDetail(Parcel parcel) {
		appAid = parcel.readString();
		appName = parcel.readString();
		appIcon = parcel.readString();
		appVersion = parcel.readString();
		lastDigits = parcel.readString();
		mpan = parcel.readString();
		mpanId = parcel.readString();
		mpanStatus = parcel.readString();
		cardType = parcel.readString();
		issuerName = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(appAid);
		parcel.writeString(appName);
		parcel.writeString(appIcon);
		parcel.writeString(appVersion);
		parcel.writeString(lastDigits);
		parcel.writeString(mpan);
		parcel.writeString(mpanId);
		parcel.writeString(mpanStatus);
		parcel.writeString(cardType);
		parcel.writeString(issuerName);
	}
}
