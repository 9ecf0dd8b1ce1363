/*
 * Rebuilds SeAppDetail objects for Android's Parcelable machinery: createFromParcel and newArray
 * hand off to typed helpers that call the SeAppDetail Parcel constructor or allocate a SeAppDetail
 * array of the requested size.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return readSeAppDetail(parcel);
  }
  
  public final SeAppDetail readSeAppDetail(Parcel parcel)
  {
    return new SeAppDetail(parcel);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return newSeAppDetailArray(size);
  }
  
  public final SeAppDetail[] newSeAppDetailArray(int size)
  {
    return new SeAppDetail[size];
  }
}
