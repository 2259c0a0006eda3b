/*
 * Drives MainActivity's three tab fragments, HomeFrament, Tab2Frament and Tab3Frament. It checks
 * their lists and banners and which activity each tap starts. setUp resets the static ad fields
 * with adsOn, which the other test classes also call, then builds MainActivity. tab() clicks a tab
 * button and returns the view of the attached fragment of the given type. viaAd() expects an ad
 * dialog and a start only after one simulated second. now() expects no dialog and an immediate
 * start. adGatedActionRunsAtOnceWithoutAd checks three settings under which a gated tap skips the
 * ad.
 */
package tian.han.tian;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import tian.han.tian.activty.*;
import tian.han.tian.ad.AdActivity;
import tian.han.tian.ad.AdConfig;
import tian.han.tian.entity.DataModel;
import tian.han.tian.fragment.*;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private MainActivity a;

    /**
     * Sets ads on, zeroes vacation, AdDelay and the last-shown times, clears onlyOneVideo, and
     * sets non-empty code ids, so every gated tap shows an ad. These fields are static and outlive
     * a test, so each class calls this before every test.
     */
    static void adsOn() {
        AdConfig.adDisable = false;
        AdConfig.vacation = 0;
        AdActivity.AdDelay = 0;
        AdActivity.lastWatchVideo = 0;
        AdActivity.lastShowDialog = 0;
        AdActivity.onlyOneVideo = false;
        AdConfig.setVideoCodeId("v");
        AdConfig.setDialogCodeId("d");
        AdConfig.setBannerCodeId("b");
    }

    @Before
    public void setUp() {
        adsOn();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Throws an AssertionError naming the class if no fragment of that type is attached after the
     * click.
     */
    private View tab(int tabId, Class<?> c) {
        a.findViewById(tabId).performClick();
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (c.isInstance(f)) return f.getView();
        throw new AssertionError(c);
    }

    /**
     * Depth-first search that returns the first ImageButton, or null; in a top bar this is the
     * button that opens SettingActivity.
     */
    private View gear(View v) {
        if (v instanceof ImageButton) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View g = gear(((ViewGroup) v).getChildAt(i));
            if (g != null) return g;
        }
        return null;
    }

    private View item(RecyclerView r, int p) {
        return r.findViewHolderForAdapterPosition(p).itemView;
    }

    private List<DataModel> data(RecyclerView r) {
        return (List<DataModel>) ((BaseQuickAdapter<?, ?>) r.getAdapter()).getData();
    }

    private List<Long> ids(List<DataModel> d) {
        List<Long> l = new ArrayList<>();
        for (DataModel m : d) l.add(m.getId());
        return l;
    }

    /**
     * Requires a showing dialog and no recorded start, then advances the main looper one second
     * and returns the next started intent, which is null if none.
     */
    private Intent viaAd(View v) {
        v.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return next();
    }

    /**
     * getLatestDialog keeps returning the last dialog shown in the test, so now() only passes
     * before any viaAd call in the same test.
     */
    private Intent now(View v) {
        v.performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        return next();
    }

    private void is(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void home() {
        View v = tab(R.id.shouye, HomeFrament.class);
        RecyclerView cf = v.findViewById(R.id.vrclow), g = v.findViewById(R.id.list);
        assertEquals(asList(1L, 2L, 3L), ids(data(cf)));
        assertEquals(asList(21L, 22L, 23L), ids(data(g)));
        assertEquals(2, ((GridLayoutManager) g.getLayoutManager()).getSpanCount());
        // Row 1 of the vrclow list opens ArticleDetailActivity with the serializable model, whose
        // id is 2.
        Intent i = viaAd(item(cf, 1));
        is(ArticleDetailActivity.class, i);
        assertEquals(2L, (long) ((DataModel) i.getSerializableExtra("model")).getId());
        i = viaAd(item(g, 1));
        is(ArticleDetailActivity2.class, i);
        assertEquals("江南写字楼", i.getStringExtra("mingzi"));
        is(GengDuoActivity.class, viaAd(v.findViewById(R.id.gengduo)));
        is(SettingActivity.class, viaAd(gear(v.findViewById(R.id.topbar))));
        ((HomeFrament) a.getSupportFragmentManager().getFragments().get(0)).showVideoAd();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(next());
    }

    @Test
    public void ranking() {
        View v = tab(R.id.paihang, Tab2Frament.class);
        RecyclerView l = v.findViewById(R.id.list);
        assertEquals(asList(250L, 251L, 252L, 253L), ids(data(l)));
        // With no item view cache, holders scrolled off go back to the pool and are rebound for
        // later rows.
        l.setItemViewCacheSize(0); // rows scrolled off are reused for later rows
        for (int p = 0; p < 4; p++) {
            // Scrolls 40 px at a time, up to 40 times, until row p is attached; rows 0 to 2 show
            // diyi and row 3 hides it.
            for (int k = 0; k < 40 && l.findViewHolderForAdapterPosition(p) == null; k++) l.scrollBy(0, 40);
            assertEquals(p < 3 ? View.VISIBLE : View.GONE, item(l, p).findViewById(R.id.diyi).getVisibility());
        }
        RecyclerView.ViewHolder h = l.findViewHolderForAdapterPosition(2);
        // After the holder of row 2 is rebound to position 0, the diyi ImageView must have no
        // drawable.
        l.getAdapter().bindViewHolder(h, 0); // the third row's holder reused for the first row
        assertNull(((ImageView) h.itemView.findViewById(R.id.diyi)).getDrawable());
        Intent i = viaAd(item(l, 3));
        is(ArticleDetailActivity2.class, i);
        assertEquals("雪夜密室", i.getStringExtra("mingzi"));
        assertEquals(data(l).get(3).getContent(), i.getStringExtra("lianjie"));
        is(SettingActivity.class, viaAd(gear(v.findViewById(R.id.topbar))));
    }

    @Test
    public void category() {
        View v = tab(R.id.fenlei, Tab3Frament.class);
        RecyclerView l = v.findViewById(R.id.list);
        Banner b = v.findViewById(R.id.banner);
        List<DataModel> bd = new ArrayList<>();
        // Reads only the real items, indexes 0 to getRealCount() - 1, not any extra loop pages.
        for (int k = 0; k < b.getRealCount(); k++) bd.add((DataModel) b.getAdapter().getData(k));
        assertEquals(asList(90L, 91L), ids(bd));
        assertEquals(asList(1L, 120L, 300L), ids(data(l)));
        assertEquals(3, ((GridLayoutManager) l.getLayoutManager()).getSpanCount());
        // The gear is tapped here, before any viaAd in this test, so now()'s no-dialog check
        // holds.
        is(SettingActivity.class, now(gear(v.findViewById(R.id.topbar))));
        int[] btn = {R.id.dongzuo, R.id.xiju, R.id.kehuan, R.id.aiqing, R.id.kongbu, R.id.zhanzheng, R.id.zainan, R.id.xuanyi};
        String[] type = "动作 喜剧 科幻 爱情 都市 偶像 青春 悬疑".split(" ");
        // type[k] pairs with btn[k]: each click must leave a non-empty list holding only that type
        // and highlight only that button.
        for (int k = 7; k >= 0; k--) {
            v.findViewById(btn[k]).performClick();
            assertFalse(data(l).isEmpty());
            for (DataModel m : data(l)) assertEquals(type[k], m.getType());
            for (int j = 0; j < 8; j++)
                assertEquals(j == k ? R.drawable.bg_btn1 : R.drawable.bg_btn2,
                        shadowOf(v.findViewById(btn[j]).getBackground()).getCreatedFromResId());
        }
        // The current page's title is read first; the ViewPager2's first child is its page
        // RecyclerView, whose adapter position equals getCurrentItem.
        String title = ((DataModel) b.getAdapter().getRealData(b.getCurrentItem())).getTitle();
        RecyclerView pages = (RecyclerView) b.getViewPager2().getChildAt(0);
        Intent i = viaAd(item(pages, b.getCurrentItem()));
        is(ArticleDetailActivity2.class, i);
        assertEquals(title, i.getStringExtra("mingzi"));
    }

    @Test
    public void adGatedActionRunsAtOnceWithoutAd() {
        View more = tab(R.id.shouye, HomeFrament.class).findViewById(R.id.gengduo);
        // Three settings each let the tap start GengDuoActivity at once: ads disabled, a last
        // video within AdDelay, or an empty video code id.
        AdConfig.adDisable = true;
        is(GengDuoActivity.class, now(more));
        AdConfig.adDisable = false;
        AdActivity.AdDelay = 60000;
        // The last video time is set to now with a 60000 ms AdDelay, so it falls inside the delay
        // window.
        AdActivity.lastWatchVideo = System.currentTimeMillis();
        is(GengDuoActivity.class, now(more));
        // AdDelay goes back to 0 first, so only the empty code id can explain the skipped ad.
        AdActivity.AdDelay = 0;
        AdConfig.setVideoCodeId("");
        is(GengDuoActivity.class, now(more));
    }
}
