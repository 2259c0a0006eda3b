/*
 * Tests SettingActivity against a local config HTTP server. About and Feedback open at once. The
 * policy entry fetches HTML and opens ArticleDetailActivity2 with it. Server failures show a toast
 * instead. The personal switch is saved and passed on to the ad SDK. up() starts ConfigServer on a
 * free port and hands it to LaunchTest.point. down() stops the server and clears the api.baseUrl
 * system property, so no later test reads this run's address.
 */
package tian.han.tian;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sun.net.httpserver.HttpServer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.ConfigServer;
import tian.han.tian.activty.*;
import tian.han.tian.ad.TTAdManagerHolder;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    HttpServer s;

    @Before public void up() throws Exception {
        // Port 0 lets the OS choose a free port, so parallel or repeated runs do not collide.
        s = ConfigServer.start(0);
        LaunchTest.point(s);
    }

    @After public void down() {
        s.stop(0);
        System.clearProperty("api.baseUrl");
    }

    static Activity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Returns the class name of the next started activity; it throws a NullPointerException if the
     * click started nothing.
     */
    static String click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test public void opensAboutFeedbackAndPolicy() throws Exception {
        Activity a = open();
        assertEquals(AboutActivity.class.getName(), click(a, R.id.about));
        assertEquals(FeedbackActivity.class.getName(), click(a, R.id.feedback));
        a.findViewById(R.id.policy).performClick();
        // The one-element array is a mutable holder, because a lambda can only capture effectively
        // final locals.
        Intent[] n = {null};
        // The policy reply comes from the HTTP server rather than the main looper, so the test
        // waits on a condition instead of idling once.
        LaunchTest.await(() -> (n[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(ArticleDetailActivity2.class.getName(), n[0].getComponent().getClassName());
        assertEquals("隐私政策", n[0].getStringExtra("mingzi"));
        // The lianjie extra must equal the raw file decoded as UTF-8, so the HTML is passed
        // through unchanged.
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/server/data/policy.html")), UTF_8),
                n[0].getStringExtra("lianjie"));
    }

    @Test public void policyFailuresToast() throws Exception {
        Activity a = open();
        // Each case holds an HTTP status, a response body and the expected toast: a code 0 reply
        // shows its msg, while a 500 shows the generic network error text.
        String[][] cases = {{"200", "{\"code\":0,\"msg\":\"无此政策\"}", "无此政策"}, {"500", "{}", "网络错误，请稍后重试"}};
        for (String[] c : cases) {
            HttpServer h = LaunchTest.serve(Integer.parseInt(c[0]), c[1], new AtomicInteger());
            a.findViewById(R.id.policy).performClick();
            LaunchTest.await(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
            // Each case's server is stopped before the next case starts its own.
            h.stop(0);
        }
        // Neither failure may start an activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test public void switchIsSavedAndReachesSdk() {
        Switch w = open().findViewById(R.id.personalSwitch);
        assertTrue(w.isChecked());
        w.performClick();
        // One click turns the switch off, which clears the notice state and sets the SDK config
        // data to the form AdHolderTest.data builds for "0".
        assertFalse(TTAdManagerHolder.getNoticeState());
        assertEquals(AdHolderTest.data("0"), TTAdSdk.getAdConfig().getData());
        // A fresh activity reads the saved state, so the switch now starts off.
        assertFalse(((Switch) open().findViewById(R.id.personalSwitch)).isChecked());
    }
}
