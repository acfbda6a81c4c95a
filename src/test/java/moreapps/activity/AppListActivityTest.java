/*
 * Tests AppListActivity against a local HTTP server. Each test starts one on a free port, points
 * Constant.MORE_APPS_URL at it and serves reply with status, recording every query string.
 * openListed serves three apps, the second carrying this app's own package name, and waits until
 * listApp has an adapter. The tests then check that the app's own entry is left out, that offline
 * or failed loads list nothing, and which intent a row click starts.
 */
package moreapps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import moreapps.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import utils.Wait;
import videodownloaderforkwai.kwaisaver.R;

@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {

    static final String APP = "{\"id\":\"%1$s\",\"app_name\":\"App %1$s\",\"package_name\":\"%2$s\",\"icon_url\":\"http://localhost/%1$s.png\","
            + "\"image_url\":\"\",\"company_id\":\"1\",\"company_name\":\"Co\",\"description\":\"About %1$s\"}";

    HttpServer server;
    /**
     * The server answers on its own threads, which is why this list is thread-safe and the fields
     * below are volatile.
     */
    final List<String> queries = new CopyOnWriteArrayList<>();
    volatile int status = 200;
    volatile String reply;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/apps", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte length, not the string length, so non-ASCII replies
            // still fit.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Reassigned in each test, because each server gets a new port.
        Constant.MORE_APPS_URL = "http://localhost:" + server.getAddress().getPort() + "/apps?company_id=";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private AppListActivity open() {
        return Robolectric.buildActivity(AppListActivity.class).setup().get();
    }

    private AppListActivity openListed() throws Exception {
        reply = "{\"data\":[" + String.format(APP, "1", "com.example.one") + ","
                + String.format(APP, "2", RuntimeEnvironment.getApplication().getPackageName()) + ","
                + String.format(APP, "3", "com.example.three") + "]}";
        AppListActivity activity = open();
        assertTrue(Wait.until(() -> activity.listApp.getAdapter() != null));
        return activity;
    }

    @Test
    public void listsTheCompanysOtherApps() throws Exception {
        AppListActivity activity = openListed();

        // Three apps are served but only two rows appear, because the one with this app's package
        // name is dropped.
        assertEquals(2, activity.listApp.getAdapter().getCount());
        assertTrue(activity.arryaApplist.get(0).package_name.startsWith("com.example."));
        assertTrue(activity.arryaApplist.get(1).package_name.startsWith("com.example."));
        assertEquals("company_id=" + Constant.COMPANY_ID, queries.get(0));
    }

    @Test
    public void offlineShowsAToastAndAsksNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network isOnline is false, so no request may be sent.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        open();
        // A plain sleep leaves time for any request to reach the server.
        Thread.sleep(300);

        assertEquals(context.getString(R.string.connection), ShadowToast.getTextOfLatestToast());
        assertEquals(0, queries.size());
    }

    @Test
    public void failedRequestOrBadJsonListsNothing() throws Exception {
        status = 500;
        reply = "{}";
        AppListActivity failed = open();
        status = 200;
        // The data array is never closed, so parsing this body fails.
        reply = "{\"data\":[{\"id\":\"1\"}";
        AppListActivity bad = open();

        assertTrue(Wait.until(() -> queries.size() == 2));
        // Both requests have reached the server; one more second of looper time lets their failure
        // handling run.
        Wait.forMillis(1000);

        assertNull(failed.listApp.getAdapter());
        assertNull(bad.listApp.getAdapter());
    }

    @Test
    public void rowOpensTheStorePageOrElseTheWebPage() throws Exception {
        AppListActivity activity = openListed();
        String pkg = activity.arryaApplist.get(0).package_name;

        // A null convertView builds a fresh row, and performClick runs that row's click listener
        // at once.
        activity.listApp.getAdapter().getView(0, null, activity.listApp).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + pkg), market.getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checks on, starting an intent that no activity resolves throws. Only the
        // web intent has a resolver now, so the market intent fails and the row must fall back to
        // the web address.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.listApp.getAdapter().getView(0, null, activity.listApp).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backFinishes() throws Exception {
        AppListActivity activity = openListed();

        Wait.click(activity.findViewById(R.id.ivBack));

        assertTrue(activity.isFinishing());
    }
}
