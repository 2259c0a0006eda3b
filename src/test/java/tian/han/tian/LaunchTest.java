/*
 * Robolectric tests for the launch flow. LauncherActivity fetches ad config from a local HTTP
 * server, stores the ids and switches in AdConfig and AdActivity, then starts MainActivity and
 * finishes. Each test starts a ConfigServer on a free port and points RxHttp at it through the
 * api.baseUrl property. JSON answers keyed by app id can be placed in a temporary folder named by
 * configServer.data.
 */
package tian.han.tian;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ConfigServer;
import tian.han.tian.activty.LauncherActivity;
import tian.han.tian.ad.AdActivity;
import tian.han.tian.ad.AdConfig;
import tian.han.tian.util.RxHttpManager;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Application app;
    HttpServer s;
    LauncherActivity a;

    @Before public void up() throws Exception {
        app = RuntimeEnvironment.getApplication();
        s = ConfigServer.start(0);
        point(s);
        // Neither value is produced by any answer, so a test can tell whether launch overwrote
        // them.
        AdActivity.AdDelay = 1234;
        AdConfig.vacation = -1;
    }

    @After public void down() {
        s.stop(0);
        System.clearProperty("configServer.data");
        System.clearProperty("api.baseUrl");
    }

    static void point(HttpServer h) {
        // RxHttpManager reads this property, so calling init again sends all later requests to
        // this server's /m/ path.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + h.getAddress().getPort() + "/m/");
        RxHttpManager.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Server that answers every request with the same status and body and counts requests in n, so
     * a test can check retries.
     */
    static HttpServer serve(int code, String body, AtomicInteger n) throws Exception {
        HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        h.createContext("/", e -> {
            n.incrementAndGet();
            byte[] b = body.getBytes(UTF_8);
            e.sendResponseHeaders(code, b.length);
            e.getResponseBody().write(b);
            e.close();
        });
        h.start();
        point(h);
        return h;
    }

    static void await(BooleanSupplier c) throws Exception {
        for (int i = 0; !c.getAsBoolean(); i++) {
            // Fails after 300 rounds, about 6 s of sleeping and 15 s of looper time, if the
            // condition never holds.
            assertTrue(i < 300);
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    void go() throws Exception {
        // Builds whatever activity the manifest marks as launcher, so the cast also checks that
        // LauncherActivity is the entry point.
        Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        a = (LauncherActivity) Robolectric.buildActivity(Class.forName(i.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), i).setup().get();
    }

    void toMain() throws Exception {
        Intent[] n = {null};
        await(() -> (n[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), n[0].getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    void put(String key, String json) throws Exception {
        File d = new File(tmp.getRoot(), "config");
        d.mkdirs();
        // Single quotes become double quotes so answers can be written inline.
        Files.write(new File(d, key + ".json").toPath(), json.replace('\'', '"').getBytes(UTF_8));
        System.setProperty("configServer.data", tmp.getRoot().getPath());
    }

    void run(String json) throws Exception {
        put("tian.han.tian", json);
        go();
        toMain();
    }

    @Test public void launch() throws Exception {
        AdConfig.adDisable = true;
        go();
        FrameLayout c = a.findViewById(R.id.splash_container);
        await(() -> c.getChildCount() > 0);
        // Even with ads off at the start, the splash container gets a 广告 text view before
        // MainActivity starts; the default answer then turns ads back on.
        assertEquals("广告", ((TextView) c.getChildAt(0)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        toMain();
        assertEquals("5001001", AdConfig.getAdAppId());
        assertEquals("887001001", AdConfig.getSplashCodeId());
        assertEquals("945001001", AdConfig.getVideoCodeId());
        assertEquals("945001002", AdConfig.getDialogCodeId());
        assertEquals("945001003", AdConfig.getBannerCodeId());
        assertEquals("945001004", app.getSharedPreferences("AdConfig", 0).getString("feedCodeId", ""));
        assertFalse(AdConfig.adDisable);
        assertEquals(1, AdConfig.vacation);
        assertEquals(60000, AdActivity.AdDelay);
        // second run: the server holds only the stored app id's (differing) config
        put("5001001", "{'code':200,'obj':{'meizu':'2','baidu':'3'},'closeAd':0}");
        go();
        toMain();
        // vacation comes from meizu '2', and AdDelay is 180000 from baidu '3', that is, minutes
        // times 60000. The splash id is absent from this answer and is kept.
        assertEquals(2, AdConfig.vacation);
        assertEquals(180000, AdActivity.AdDelay);
        assertEquals("887001001", AdConfig.getSplashCodeId());
    }

    void off(boolean off, String json) throws Exception {
        AdConfig.adDisable = !off;
        run(json);
        assertEquals(json, off, AdConfig.adDisable);
    }

    @Test public void closeAdAndChannelEntry() throws Exception {
        // When closeAd is present it decides adDisable. Without it, the huawei entry decides:
        // '1.9' turns ads off and '7' leaves them on.
        off(true, "{'code':200,'obj':{'huawei':'1.9'}}");
        off(false, "{'code':200,'obj':{'huawei':'7'}}");
        off(false, "{'code':200,'obj':{'huawei':'1.9'},'closeAd':0}");
        off(true, "{'code':200,'obj':{'huawei':'7'},'closeAd':1}");
    }

    void vac(int v, String json) throws Exception {
        AdConfig.vacation = -1;
        run(json);
        assertEquals(json, v, AdConfig.vacation);
    }

    @Test public void vacationAndDelay() throws Exception {
        // Without status, the vacation field decides. With status '0', vacation is ignored and
        // meizu gives the value, 0 when meizu is missing.
        vac(2, "{'code':200,'obj':{},'vacation':2}");
        vac(0, "{'code':200,'obj':{'status':'0'},'vacation':2}");
        vac(1, "{'code':200,'obj':{'status':'0','meizu':'1'},'vacation':2}");
        vac(2, "{'code':200,'obj':{'status':'0','meizu':'2'}}");
        run("{'code':200,'obj':{'baidu':'5'}}");
        assertEquals(300000, AdActivity.AdDelay);
        // An unparsable baidu value leaves AdDelay at its previous 300000.
        run("{'code':200,'obj':{'baidu':'x'}}");
        assertEquals(300000, AdActivity.AdDelay);
    }

    @Test public void badAnswersKeepIds() throws Exception {
        AdConfig.setSplashCodeId("s1");
        // Code 500 leaves vacation at -1 despite meizu '2', and ends with ads off. A 200 answer
        // without obj then turns ads on through closeAd but keeps the stored splash id and the
        // default app id '1'.
        off(true, "{'code':500,'obj':{'huawei':'9','meizu':'2'},'closeAd':1}");
        assertEquals(-1, AdConfig.vacation);
        off(false, "{'code':200,'closeAd':0}");
        assertEquals("s1", AdConfig.getSplashCodeId());
        assertEquals("1", AdConfig.getAdAppId());
    }

    @Test public void threeTriesThenMainWithoutAds() throws Exception {
        AtomicInteger n = new AtomicInteger();
        HttpServer h = serve(500, "{}", n);
        AdConfig.adDisable = false;
        go();
        toMain();
        h.stop(0);
        // Exactly three requests, then MainActivity with ads off and no splash view added.
        assertEquals(3, n.get());
        assertTrue(AdConfig.adDisable);
        assertEquals(0, ((FrameLayout) a.findViewById(R.id.splash_container)).getChildCount());
    }
}
