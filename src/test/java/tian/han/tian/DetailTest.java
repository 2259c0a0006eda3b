/*
 * Robolectric tests for the two article detail screens. Each test calls showDetail from a bare
 * host activity, replays the started intent into the target activity, and checks the HTML loaded
 * into that screen's WebView for kept and removed markup. Content comes from the catalogue row
 * with id 1, and one hand-made row exercises the cleaning rules.
 */
package tian.han.tian;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tian.han.tian.activty.ArticleDetailActivity;
import tian.han.tian.activty.ArticleDetailActivity2;
import tian.han.tian.entity.DataModel;
import tian.han.tian.util.SQLdm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    static final String IMG = "src=\"https://img.example.com/juzhao/1.jpg\" width=\"100%\"";

    static Activity host() { return Robolectric.buildActivity(Activity.class).setup().get(); }

    /**
     * Relies on SQLdm filling the database with a row whose id is 1.
     */
    static DataModel row() { return SQLdm.queryHomeTopList(1, 1).get(0); }

    static Activity start(Class<? extends Activity> c) {
        // Takes the intent that showDetail started, checks it targets the expected class, then
        // builds and starts that activity with it.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static String html(Activity a) throws InterruptedException {
        WebView w = a.findViewById(R.id.webView);
        // Polls up to 250 times, sleeping 20 ms and draining the main looper each time, so the
        // screen gets about 5 s to call loadDataWithBaseURL. A screen that never loads fails on
        // the null data below.
        for (int t = 0; t < 250 && shadowOf(w).getLastLoadDataWithBaseURL() == null; t++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    static void gone(String h, String... parts) {
        for (String p : parts) assertFalse(p, h.contains(p));
    }

    @Test
    public void articleDetailShowsRowCleaned() throws Exception {
        DataModel m = row();
        ArticleDetailActivity.showDetail(host(), m);
        Activity a = start(ArticleDetailActivity.class);
        // The top bar title must be the row's title passed through showDetail.
        assertEquals(m.getTitle(), SmallScreensTest.title(a, R.id.topBar));
        String h = html(a);
        assertTrue(h, h.contains(IMG) && h.contains("详细介绍：《星河旧梦》"));
        // ArticleDetailActivity drops the reply-read and textpage blocks, which
        // ArticleDetailActivity2 keeps in the next test.
        gone(h, "pingf", "style", "href", "reply-read", "textpage", "更多", "剧情吧注", "剧透");
    }

    @Test
    public void articleDetail2KeepsReplyAndTextpage() throws Exception {
        DataModel m = row();
        ArticleDetailActivity2.showDetail(host(), m.getTitle(), m.getContent());
        Activity a = start(ArticleDetailActivity2.class);
        assertEquals(m.getTitle(), SmallScreensTest.title(a, R.id.topBar));
        String h = html(a);
        // The second screen takes title and content as separate strings, not a DataModel, yet
        // applies the same removal of style, href and the listed phrases.
        assertTrue(h, h.contains(IMG) && h.contains("详细介绍") && h.contains("reply-read") && h.contains("textpage"));
        gone(h, "pingf", "style", "href", "更多", "剧情吧注", "剧透");
    }

    @Test
    public void cleanupEdgeRules() throws Exception {
        // https src kept as is; every 更多 dropped; textpage outside mainNewsContent kept; no cut without 详细介绍
        ArticleDetailActivity.showDetail(host(), new DataModel().setTitle("t").setContent(
                "<p>更多a更多</p><img src=\"https://h/i.jpg\" style=\"s\"><div class=\"textpage\">外页</div>"
                        + "<span class=\"reply-read\">r</span><p>剧情吧注b</p>"));
        String h = html(start(ArticleDetailActivity.class));
        // Removing both 更多 must leave an empty <p>a</p>, and the img tag must lose only its style
        // attribute.
        assertTrue(h, h.contains("<p>a</p>") && h.contains("<img src=\"https://h/i.jpg\">")
                && h.contains("外页") && h.contains("剧情吧注b"));
        // The reply-read class name must be gone, while the textpage block's text checked above
        // stays.
        gone(h, "更多", "style", "reply-read");
    }
}
