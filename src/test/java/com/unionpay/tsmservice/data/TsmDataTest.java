/*
 * Checks ErrorCodeMapper's translation of third-party and server error codes into one code space,
 * and the Parcel layout of SeAppListItem.
 */
package com.unionpay.tsmservice.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TsmDataTest {

    @Test
    public void thirdPartyCodesMapIntoTheSharedSpace() {
        assertEquals("20000", ErrorCodeMapper.mapThirdPartyCode(null));
        assertEquals("20000", ErrorCodeMapper.mapThirdPartyCode(""));
        // 000000 maps to an empty string, null or empty input to 20000, the prefix compares
        // case-insensitively, and an unlisted code is kept behind a leading 2.
        assertEquals("", ErrorCodeMapper.mapThirdPartyCode("000000"));
        assertEquals("20001", ErrorCodeMapper.mapThirdPartyCode("third_party_sdk_0001"));
        assertEquals("20044", ErrorCodeMapper.mapThirdPartyCode("THIRD_PARTY_SDK_0002"));
        assertEquals("2123", ErrorCodeMapper.mapThirdPartyCode("123"));
    }

    @Test
    public void serverCodesMapOrKeepTheirDigitsBehindOne() {
        assertEquals("00000", ErrorCodeMapper.mapServerCode(null));
        assertEquals("", ErrorCodeMapper.mapServerCode("0000"));
        // Listed server codes map to fixed values, several may share one target, and an unlisted
        // code keeps its digits behind a leading 1.
        assertEquals("00004", ErrorCodeMapper.mapServerCode("10017"));
        assertEquals("00001", ErrorCodeMapper.mapServerCode("10004"));
        assertEquals("00001", ErrorCodeMapper.mapServerCode("10016"));
        assertEquals("00049", ErrorCodeMapper.mapServerCode("10046"));
        assertEquals("00050", ErrorCodeMapper.mapServerCode("10051"));
        assertEquals("110099", ErrorCodeMapper.mapServerCode("10099"));
    }

    @Test
    public void seAppListItemRoundTripsInWrittenOrder() {
        // Written in the order the creator reads: two strings, then an int.
        Parcel in = Parcel.obtain();
        in.writeString("A0000003");
        in.writeString("Bus card");
        in.writeInt(2);
        in.setDataPosition(0);
        SeAppListItem item = (SeAppListItem) SeAppListItem.CREATOR.createFromParcel(in);
        assertEquals("Bus card", item.appName);

        Parcel out = Parcel.obtain();
        item.writeToParcel(out, 0);
        // Identical bytes show writeToParcel writes every field back in the same order.
        assertArrayEquals(in.marshall(), out.marshall());
        // newArray returns the requested length filled with nulls.
        assertArrayEquals(new Object[3], SeAppListItem.CREATOR.newArray(3));
        in.recycle();
        out.recycle();
    }
}
