/*
 * Checks that three parcelable data classes rebuild from a hand-filled parcel and write the same
 * bytes back. Each case fills a fresh parcel in the order the class reads its fields and hands it
 * to roundTrip. roundTrip decodes through the creator, re-encodes, compares the marshalled bytes,
 * checks that newArray gives nulls and recycles both parcels.
 */
package com.unionpay.tsmservice.mi.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TsmParcelablesTest {

    /** Reads what in holds through the creator, writes it back and checks the same bytes come out. */
    private static Object roundTrip(Parcelable.Creator creator, Parcel in) {
        // Writing leaves the position at the end, so it is rewound before the creator reads.
        in.setDataPosition(0);
        Object item = creator.createFromParcel(in);
        Parcel out = Parcel.obtain();
        ((Parcelable) item).writeToParcel(out, 0);
        assertArrayEquals(in.marshall(), out.marshall());
        assertArrayEquals(new Object[2], creator.newArray(2));
        out.recycle();
        in.recycle();
        return item;
    }

    @Test
    public void dataClassesRoundTripThroughTheirCreators() {
        Parcel p = Parcel.obtain();
        p.writeByteArray(new byte[] {1, 2});
        p.writeByteArray(new byte[] {9});
        NinePatchInfo nine = (NinePatchInfo) roundTrip(NinePatchInfo.CREATOR, p);
        assertArrayEquals(new byte[] {9}, nine.chunk);

        p = Parcel.obtain();
        p.writeString("01.00.40");
        p.writeString("https://127.0.0.1/tsm.apk");
        p.writeString("fixes");
        UpdateInfo update = (UpdateInfo) roundTrip(UpdateInfo.CREATOR, p);
        assertEquals("https://127.0.0.1/tsm.apk", update.downloadUrl);

        p = Parcel.obtain();
        // Ten strings: the asserts show that the fifth becomes lastDigits and the last becomes
        // issuerName.
        for (int i = 0; i < 10; i++) {
            p.writeString(i == 4 ? "1234" : "v" + i);
        }
        SeAppDetail detail = (SeAppDetail) roundTrip(SeAppDetail.CREATOR, p);
        assertEquals("1234", detail.lastDigits);
        assertEquals("v9", detail.issuerName);
    }
}
