/*
 * Holds an app id and app key pair and carries it across process boundaries as a Parcelable.
 * writeToParcel writes the id and then the key, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.unionpay.tsmservice.mi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName: AppID
 * @Description: 应用id appkey信息
 */
public class AppID implements Parcelable {
	public static final Parcelable.Creator CREATOR = new AppIdCreator();

	String appId = "";
	String appKey = "";

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads must stay in the order writeToParcel writes, id before key, or the two values come
	 * back swapped.
	 */
	public AppID(Parcel parcel) {
		appId = parcel.readString();
		appKey = parcel.readString();
	}

	/**
	 * 构造函数
	 */
	public AppID(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public String getAppKey() {
		return this.appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppId() {
		return this.appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(appId);
		parcel.writeString(appKey);
	}
}
