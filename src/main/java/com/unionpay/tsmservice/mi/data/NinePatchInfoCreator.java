/*
 * Rebuilds NinePatchInfo objects for Android's Parcelable machinery: createFromParcel and newArray
 * hand off to typed helpers that call the NinePatchInfo Parcel constructor or allocate a
 * NinePatchInfo array of the requested size.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return readNinePatchInfo(parcel);
  }
  
  public final NinePatchInfo readNinePatchInfo(Parcel parcel)
  {
    return new NinePatchInfo(parcel);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return newNinePatchInfoArray(size);
  }
  
  public final NinePatchInfo[] newNinePatchInfoArray(int size)
  {
    return new NinePatchInfo[size];
  }
}
