package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for SeAppDetail. The raw Creator interface returns Object, so the typed helpers
 * give concrete types.
 */
final class SeAppDetailCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    return readSeAppDetail(paramParcel);
  }
  
  /**
   * The Parcel constructor must read fields in their written order.
   */
  public final SeAppDetail readSeAppDetail(Parcel paramParcel)
  {
    return new SeAppDetail(paramParcel);
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    return newSeAppDetailArray(paramInt);
  }
  
  public final SeAppDetail[] newSeAppDetailArray(int paramInt)
  {
    return new SeAppDetail[paramInt];
  }
}
