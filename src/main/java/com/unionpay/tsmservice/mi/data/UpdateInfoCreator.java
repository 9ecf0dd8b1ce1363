package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for UpdateInfo. The raw Creator interface returns Object, so the typed helpers
 * give concrete types.
 */
final class UpdateInfoCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    return readUpdateInfo(paramParcel);
  }
  
  /**
   * The Parcel constructor must read fields in their written order.
   */
  public final UpdateInfo readUpdateInfo(Parcel paramParcel)
  {
    return new UpdateInfo(paramParcel);
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    return newUpdateInfoArray(paramInt);
  }
  
  public final UpdateInfo[] newUpdateInfoArray(int paramInt)
  {
    return new UpdateInfo[paramInt];
  }
}
