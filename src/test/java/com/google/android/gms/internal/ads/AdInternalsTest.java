/*
 * Exercises the ad package's binder callback classes that MobileAds.initialize uses to report
 * completion. o00 is the local callback, y5 turns a binder into a callback, and n00 proxies i4
 * calls across a binder. A status list sent through n00 must reach the callback's i4 with its i00
 * fields intact. A further test checks the pair that ll1's b returns.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import welbeto.app.saran110080.thirumuraiListview;

@RunWith(RobolectricTestRunner.class)
public class AdInternalsTest {
    /**
     * Written into the parcel so that the refused transaction differs from a valid one only in its
     * code, 2.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.initialization.IInitializationCallback";

    /**
     * Keeps the last list handed to i4 so that the test can read it after the transaction.
     */
    private static final class RecordingCallback extends o00 {
        List statuses;

        @Override
        public void i4(List statuses) {
            this.statuses = statuses;
        }
    }

    @Test
    public void chapterListsInitializeReachesItsListenerThroughO00() {
        Robolectric.buildActivity(thirumuraiListview.class).setup();
        // Expects the chapter list's startup to call MobileAds.initialize. Its callback logs the
        // size of the empty list that initialize sends through n00, and that log line is the only
        // sign the round trip ran.
        assertEquals("Initialization complete: 0 adapters", ShadowLog.getLogsForTag("MobileAds").get(0).msg);
    }

    @Test
    public void y5GivesNullTheLocalCallbackOrAProxy() {
        RecordingCallback local = new RecordingCallback();
        assertNull(o00.y5(null));
        // A binder from a local callback resolves to that same object, and any other binder gets
        // an n00 proxy.
        assertSame(local, o00.y5(local.asBinder()));
        assertTrue(o00.y5(new Binder()) instanceof n00);
    }

    @Test
    public void transactionOneHandsTheStatusListToI4AndOtherCodesAreRefused() throws Exception {
        RecordingCallback callback = new RecordingCallback();
        // Both statuses must survive the trip, so the second one's name, flag and message are
        // checked afterwards.
        new n00(callback).i4(Arrays.asList(new i00("adapter.A", true, "ready"), new i00("adapter.B", false, "timeout")));
        assertEquals(2, callback.statuses.size());
        i00 second = (i00) callback.statuses.get(1);
        assertEquals("adapter.B", second.a);
        assertFalse(second.b);
        assertEquals("timeout", second.c);

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        assertFalse(callback.transact(2, data, Parcel.obtain(), 0));
    }

    @Test
    public void ll1PairsTheProvidedValueWithTheExecutor() {
        x91 pair = (x91) new ll1(new kl1(), new jl1()).b();
        assertTrue(pair.a instanceof il1);
        assertSame(fg0.e, pair.b);
    }
}
