/*
 * Drives TsmServiceClient against an in-process TsmServiceStub that Robolectric returns on bind:
 * activity callbacks crossing a binder to a pending callback, the default-impl fallback, the
 * request builder, the message callback that starts and stops the connection, and RemoteCallTask's
 * checks before calling the service. Binding completes only when the main looper runs, so tests
 * idle it after connecting; tearDown stops the connection and clears the static default impl so no
 * test sees another's state.
 */
package com.unionpay.tsmservice.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;

import com.unionpay.tsmservice.mi.data.TsmKeys;
import com.unionpay.tsmservice.mi.request.data.RequestData;
import com.unionpay.tsmservice.mi.result.data.ResultData;
import com.unionpay.tsmservice.stub.TsmServiceStub;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TsmClientTest {

    /** Keeps each callback it is given. */
    static class RecordingCallback implements ITsmActivityCallback {
        /**
         * Arguments of each call in order: package, activity, code, extras.
         */
        final List<Object[]> calls = new ArrayList<>();

        @Override
        public void onCallback(String pkg, String act, int code, Bundle extra) {
            calls.add(new Object[] {pkg, act, code, extra});
        }

        @Override
        public IBinder asBinder() {
            // Used only as a local object, so no binder is needed.
            return null;
        }
    }

    private Application app;
    private TsmServiceClient client;
    private final TsmServiceStub service = new TsmServiceStub();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Binding to this component under the client package key returns the stub, so connecting
        // stays in process.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(TsmKeys.miuiTsmClientPackageKey, "TsmService"), service);
        client = new TsmServiceClient(app);
    }

    @After
    public void tearDown() {
        TsmServiceClient.handleStopMessage();
        // sDefaultImpl is static and one test sets it.
        ITsmActivityCallbackProxy.sDefaultImpl = null;
    }

    @Test
    public void appIdRoundTripsThroughItsCreator() {
        Parcel p = Parcel.obtain();
        new AppID("id", "key").writeToParcel(p, 0);
        p.setDataPosition(0);
        AppID back = (AppID) AppID.CREATOR.createFromParcel(p);
        assertEquals("id", back.getAppId());
        assertEquals("key", back.getAppKey());
        assertEquals(2, AppID.CREATOR.newArray(2).length);
        p.recycle();
    }

    @Test
    public void activityCallbackCrossesTheBinderToThePendingCallback() throws Exception {
        RecordingCallback pending = new RecordingCallback();
        // Registers the pending callback under the client's current key so the incoming callback
        // can find it.
        client.getCallbackMap(1000).put(client.getCallbackKey(), pending);
        Bundle extra = new Bundle();
        extra.putString("k", "v");

        // The proxy parcels the call and sends it through ClientCallbackStub's binder, so the
        // extras must survive parceling.
        new ITsmActivityCallbackProxy(new ClientCallbackStub(client)).onCallback("pkg", "act", 3, extra);

        assertEquals(1, pending.calls.size());
        Object[] call = pending.calls.get(0);
        assertEquals("pkg", call[0]);
        assertEquals("act", call[1]);
        assertEquals(3, call[2]);
        assertEquals("v", ((Bundle) call[3]).getString("k"));
        // Delivery removes the pending callback, so each is called at most once.
        assertNull(client.getCallbackMap(1000).get(client.getCallbackKey()));

        client.getCallbackMap(1000).put(client.getCallbackKey(), pending);
        new ITsmActivityCallbackProxy(new ClientCallbackStub(client)).onCallback("pkg", null, -1, null);
        // A null bundle arrives as null.
        assertNull(pending.calls.get(1)[3]);
        // Nothing pending any more: the next callback reaches no one and does not fail.
        new ITsmActivityCallbackProxy(new ClientCallbackStub(client)).onCallback("pkg", "act", 0, null);
        assertEquals(2, pending.calls.size());
    }

    @Test
    public void refusedTransactionFallsBackToTheDefaultImpl() throws Exception {
        RecordingCallback fallback = new RecordingCallback();
        ITsmActivityCallbackProxy.sDefaultImpl = fallback;
        // A bare Binder does not handle the callback transaction, so the proxy falls back to
        // sDefaultImpl.
        new ITsmActivityCallbackProxy(new Binder()).onCallback("pkg", "act", 7, null);
        assertEquals(7, fallback.calls.get(0)[2]);
    }

    @Test
    public void builderMakesRequestWithModeAndFixedTimeout() {
        JSONObject params = new JSONObject();
        RequestOptions options = new RequestOptions();
        RequestSpec spec = new RequestSpec();
        Request legacy = RequestBuilder.create().setLegacyMode().setJsonParams(params)
                .setExtras(null).setOptions(options).setClient(client).setSpec(spec).build();
        // Legacy mode gives mode 111 and the timeout is 1000 whatever else is set; the other
        // setters store the given objects unchanged.
        assertEquals(111, legacy.mode);
        assertEquals(1000, legacy.timeout);
        assertSame(params, legacy.jsonParams);
        assertSame(options, legacy.options);
        assertSame(client, legacy.client);
        assertSame(spec, legacy.spec);
        // Without a mode call the mode stays -1.
        assertEquals(-1, RequestBuilder.create().build().mode);
    }

    @Test
    public void messageCallbackStartsAndStopsTheServiceConnection() throws Exception {
        // Interface id 1 with request "{}" and no data, from this app's package so the caller
        // check passes.
        RemoteCallTask call = new RemoteCallTask(client, 1, app.getPackageName(),
                new RequestData("{}", null), new ResultData());
        // The stub answers with code 0 and no result.
        service.setAnswer(0, null);
        // The handler only serves as message target; the callback under test is invoked directly.
        Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback(client));
        // Message 0 starts the connection, which completes once the main looper runs.
        assertTrue(new MessageCallback(client).handleMessage(Message.obtain(handler, 0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, call.execute());
        // Message 1 stops the connection, after which the call fails with -1; an unknown message
        // such as 5 is not handled.
        assertTrue(new MessageCallback(client).handleMessage(Message.obtain(handler, 1)));
        assertEquals(-1, call.execute());
        assertFalse(new MessageCallback(client).handleMessage(Message.obtain(handler, 5)));
    }

    @Test
    public void remoteCallChecksCallerAndRequestThenAsksTheService() throws Exception {
        String pkg = app.getPackageName();
        RequestData valid = new RequestData("{\"cardType\":\"01\"}", "{\"a\":1}");
        ResultData result = new ResultData();

        // A package other than this app's gives -8; an empty request, a null result or a non-JSON
        // request gives -3.
        assertEquals(-8, new RemoteCallTask(client, 4, "other.app", valid, result).execute());
        assertEquals(-3, new RemoteCallTask(client, 4, pkg, new RequestData("", null), result).execute());
        assertEquals(-3, new RemoteCallTask(client, 4, pkg, valid, null).execute());
        assertEquals(-3, new RemoteCallTask(client, 4, pkg, new RequestData("not json", null), result).execute());
        // Not connected yet.
        assertEquals(-1, new RemoteCallTask(client, 4, pkg, valid, result).execute());

        client.connect();
        shadowOf(Looper.getMainLooper()).idle();
        service.setAnswer(0, "{\"result\":\"ok\"}");
        assertEquals(0, new RemoteCallTask(client, 4, pkg, valid, result).execute());
        assertEquals("{\"result\":\"ok\"}", result.getResult());
        TsmServiceStub.Received got = service.getReceived().get(0);
        JSONObject sent = new JSONObject(got.params);
        // The service receives the request's JSON with interfaceId added, the data string
        // unchanged and a ClientCallbackStub as callback.
        assertEquals(4, sent.getInt("interfaceId"));
        assertEquals("01", sent.getString("cardType"));
        assertEquals("{\"a\":1}", got.data);
        assertTrue(got.callback instanceof ClientCallbackStub);
    }
}
