/*
 * Rebuilds UpdateInfo objects for Android's Parcelable machinery: createFromParcel and newArray
 * hand off to typed helpers that call the UpdateInfo Parcel constructor or allocate an UpdateInfo
 * array of that size.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return readUpdateInfo(parcel);
  }
  
  public final UpdateInfo readUpdateInfo(Parcel parcel)
  {
    return new UpdateInfo(parcel);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return newUpdateInfoArray(size);
  }
  
  public final UpdateInfo[] newUpdateInfoArray(int size)
  {
    return new UpdateInfo[size];
  }
}
