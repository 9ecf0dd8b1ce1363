/*
 * Robolectric tests for the address presenters. AddressPresenterImpl is checked loading, caching
 * and updating common addresses and setting the home-company switch. SearchRecordPresenter and
 * SearchRecordBatchPresenter are checked turning search records on and off. Each presenter talks
 * to a local MockWebServer set as AddressModelImpl's base URL and reports to fake views that
 * append one string per call to the shared calls list. Tests queue responses, start an action,
 * wait with await until the list holds the expected number of entries, and then compare its exact
 * order.
 */
package com.sdk.address.address.poiselect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.address.address.model.AddressModelImpl;
import com.sdk.address.address.view.AddressView;
import com.sdk.address.address.view.SearchRecordView;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.GetUserInfoCallback;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommonPoi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AddressPagesTest {
    /**
     * Common-address response: errno 0, a homeCompanySwitch of 1 and one address whose displayName
     * the fake view records.
     */
    private static final String LIST = "{\"errno\":0,\"homeCompanySwitch\":1,\"commonAddresses\":"
            + "[{\"name\":\"Home\",\"displayName\":\"Gate 1\",\"latitude\":39.9}]}";
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Cleared between steps inside a test; JUnit's new instance per test gives each test its own
     * list.
     */
    private final List<String> calls = new ArrayList<>();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Points the model at the server root so requests arrive as /poi/...; tearDown sets it
        // back to null.
        AddressModelImpl.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        AddressModelImpl.setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Idles the main looper and sleeps 10 ms until the condition holds; after five seconds it
     * fails and prints the calls seen so far.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; calls=" + calls, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The callback gives a fixed token and the given id, which is sent as user_id and also picks
     * the local cache entry.
     */
    private AddressParam<Object, Object> param(String uid) {
        AddressParam<Object, Object> p = new AddressParam<>();
        p.getUserInfoCallback = new GetUserInfoCallback() {
            public String getToken() { return "tk"; }
            public String getUserId() { return uid; }
            public String getUserInfo() { return uid; }
        };
        return p;
    }

    /**
     * Records each view call as a short string; showAddresses records the first address's
     * displayName, or null for a null list.
     */
    private final AddressView view = new AddressView() {
        public void showEmptyView() { calls.add("empty"); }
        public void showContentView() { calls.add("content"); }
        public void setHomeCompanySwitch(boolean isOpen) { calls.add("switch " + isOpen); }
        public void showAddresses(ArrayList<RpcCommonPoi> a) { calls.add("list " + (a == null ? null : a.get(0).displayName)); }
        public void showToastError(String m) { calls.add("toast " + m); }
        public String getString(int resId) { return ctx.getString(resId); }
        public void showProgressDialog(boolean c) { calls.add("progress"); }
        public void dismissProgressDialog() { calls.add("dismiss"); }
    };

    /**
     * Records progress, dismiss and the record count, or null for a null list.
     */
    private final SearchRecordView recordView = new SearchRecordView() {
        public void showProgressDialog(boolean c) { calls.add("progress"); }
        public void dismissProgressDialog() { calls.add("dismiss"); }
        public void showRecords(ArrayList<RpcPoi> r) { calls.add("records " + (r == null ? null : r.size())); }
    };

    @Test
    public void commonAddressesLoadCacheAndFail() throws Exception {
        AddressPresenterImpl presenter = new AddressPresenterImpl(ctx, view, false);
        server.enqueue(new MockResponse().setBody(LIST));
        // A good load shows content, then the switch (1 read as true), then the list.
        presenter.loadAddresses(param("u1"));
        await(() -> calls.size() == 3);
        assertEquals("[content, switch true, list Gate 1]", calls.toString());
        RecordedRequest req = server.takeRequest();
        assertEquals("/poi/common/list", req.getRequestUrl().encodedPath());
        assertEquals("u1", req.getRequestUrl().queryParameter("user_id"));

        calls.clear();
        // Local loads answer at once from the cache by user id: u1 has the list from the load
        // above, u2 has nothing.
        presenter.loadLocalAddresses(param("u1"));
        presenter.loadLocalAddresses(param("u2"));
        assertEquals("[list Gate 1, list null]", calls.toString());

        calls.clear();
        // An HTTP 500 shows the empty view and the one-address error text.
        server.enqueue(new MockResponse().setResponseCode(500));
        presenter.loadAddresses(param("u1"));
        await(() -> calls.size() == 2);
        assertEquals("[empty, toast " + ctx.getString(R.string.poi_one_address_error_message) + "]", calls.toString());

        calls.clear();
        server.enqueue(new MockResponse().setBody(LIST));
        // One response serves the update; the presenter shows progress and dismiss, then content
        // with the returned list.
        presenter.updateAddress(param("u1"), "[{\"name\":\"Home\"}]");
        await(() -> calls.size() == 4);
        assertEquals("[progress, dismiss, content, list Gate 1]", calls.toString());
        // Skips the request from the 500 step, which was never taken; the next request is the
        // update, with the given JSON as its body.
        server.takeRequest();
        assertEquals("[{\"name\":\"Home\"}]", server.takeRequest().getBody().readUtf8());

        calls.clear();
        // With the server shut down the request fails at the network level, which gives the net
        // error text instead of the one-address text.
        server.shutdown();
        presenter.loadAddresses(param("u1"));
        await(() -> calls.size() == 2);
        assertEquals("[empty, toast " + ctx.getString(R.string.poi_one_address_error_net) + "]", calls.toString());
    }

    @Test
    public void homeCompanySwitchSetsOrReverts() throws Exception {
        AddressPresenterImpl presenter = new AddressPresenterImpl(ctx, view, true);
        String fail = "toast " + ctx.getString(R.string.backup_server_home_company_fail);
        // errno 0 keeps the requested state: progress, dismiss, then switch true, with the request
        // body sending the switch as 1.
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        presenter.setHomeCompanySwitch(param("u1"), true);
        await(() -> calls.size() == 3);
        assertEquals("[progress, dismiss, switch true]", calls.toString());
        assertEquals("{\"switch\":1}", server.takeRequest().getBody().readUtf8());

        calls.clear();
        // errno 1 fails: a toast, then the switch is shown as the opposite of the requested false,
        // which is true.
        server.enqueue(new MockResponse().setBody("{\"errno\":1}"));
        presenter.setHomeCompanySwitch(param("u1"), false);
        await(() -> calls.size() == 4);
        assertEquals("[progress, dismiss, " + fail + ", switch true]", calls.toString());

        calls.clear();
        // An empty body also fails, and the switch goes back to false, the opposite of the
        // requested true.
        server.enqueue(new MockResponse().setBody(""));
        presenter.setHomeCompanySwitch(param("u1"), true);
        await(() -> calls.size() == 4);
        assertEquals("[progress, dismiss, " + fail + ", switch false]", calls.toString());
    }

    @Test
    public void searchRecordSwitchAnswers() throws Exception {
        SearchRecordSwitchView sw = new SearchRecordSwitchView(ctx);
        List<Boolean> fired = new ArrayList<>();
        // Collects every checked-change callback; the last assertion expects none, from either
        // setSwitchBtn or the presenter.
        sw.setOnCheckedChangeListener((b, checked) -> fired.add(checked));
        SearchRecordPresenter presenter = new SearchRecordPresenter(ctx, recordView, false);
        PoiSelectParam<Object, Object> p = new PoiSelectParam<>();

        // errno 1 on opening shows the open-failure toast and leaves the switch unchecked; calls
        // holds no records step.
        server.enqueue(new MockResponse().setBody("{\"errno\":1}"));
        presenter.setRecordBatchSwitch(p, true, sw);
        await(() -> calls.size() == 2);
        assertEquals("[progress, dismiss]", calls.toString());
        assertEquals(ctx.getString(R.string.search_record_batch_open_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(sw.isChecked());
        assertEquals("/poi/record/switch", server.takeRequest().getRequestUrl().encodedPath());

        calls.clear();
        // Checked first, so the success case can be seen keeping it checked.
        sw.setSwitchBtn(true);
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        // Success answers the switch request and then the list request, and the list's single
        // record is shown.
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"rec_poi_list\":[{\"base_info\":{\"displayname\":\"A\"}}]}"));
        presenter.setRecordBatchSwitch(p, true, sw);
        await(() -> calls.size() == 3);
        assertEquals("[progress, dismiss, records 1]", calls.toString());
        assertEquals(ctx.getString(R.string.search_record_batch_success), ShadowToast.getTextOfLatestToast());
        assertTrue(sw.isChecked());
        server.takeRequest();
        assertEquals("/poi/record/list", server.takeRequest().getRequestUrl().encodedPath());

        calls.clear();
        // The batch presenter shows a second progress and dismiss around its list request, and an
        // empty list gives 'records 0'.
        SearchRecordBatchPresenter batch = new SearchRecordBatchPresenter(ctx, recordView, false);
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"rec_poi_list\":[]}"));
        batch.setRecordBatchSwitch(p, false, sw);
        await(() -> calls.size() == 5);
        assertEquals("[progress, dismiss, progress, dismiss, records 0]", calls.toString());

        calls.clear();
        // With no server, closing fails with the close-failure toast and the switch stays checked.
        server.shutdown();
        batch.setRecordBatchSwitch(p, false, sw);
        await(() -> calls.size() == 2);
        assertEquals(ctx.getString(R.string.search_record_batch_close_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(sw.isChecked());
        assertTrue(fired.isEmpty());
    }
}
