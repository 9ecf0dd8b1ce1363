package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for NinePatchInfo. The raw Creator interface returns Object, so the typed helpers
 * give concrete types.
 */
final class NinePatchInfoCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    return readNinePatchInfo(paramParcel);
  }
  
  /**
   * The Parcel constructor must read fields in their written order.
   */
  public final NinePatchInfo readNinePatchInfo(Parcel paramParcel)
  {
    return new NinePatchInfo(paramParcel);
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    return newNinePatchInfoArray(paramInt);
  }
  
  public final NinePatchInfo[] newNinePatchInfoArray(int paramInt)
  {
    return new NinePatchInfo[paramInt];
  }
}
