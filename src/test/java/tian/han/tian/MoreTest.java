/*
 * Checks the two list screens, GengDuoActivity and GengDuoActivity1: grid column count, the ids of
 * the loaded items, and what tapping the first row does. list() builds the activity, checks its
 * layout and data, and returns the RecyclerView. open() taps row 0 and expects
 * ArticleDetailActivity2 to start, behind an ad dialog for GengDuoActivity and at once for
 * GengDuoActivity1, then returns the "mingzi" extra.
 */
package tian.han.tian;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import tian.han.tian.activty.ArticleDetailActivity2;
import tian.han.tian.activty.GengDuoActivity;
import tian.han.tian.activty.GengDuoActivity1;
import tian.han.tian.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    @Before
    public void setUp() {
        TabsTest.adsOn();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * span is the GridLayoutManager column count, and ids must match the adapter's DataModel ids
     * in order.
     */
    private RecyclerView list(Class<? extends Activity> c, int span, Long... ids) {
        Activity a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
        idle();
        RecyclerView l = a.findViewById(R.id.list);
        assertEquals(span, ((GridLayoutManager) l.getLayoutManager()).getSpanCount());
        List<Long> got = new ArrayList<>();
        // The adapter is read through a wildcard, so each element is cast to DataModel to get its
        // id.
        for (Object m : ((BaseQuickAdapter<?, ?>) l.getAdapter()).getData()) got.add(((DataModel) m).getId());
        assertEquals(asList(ids), got);
        return l;
    }

    private String open(RecyclerView l, boolean ad) {
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so row
        // 0 must already be on screen after setup and idle.
        l.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // On the ad path the dialog is up and nothing has started yet; the start is only recorded
        // after the main looper is advanced one second.
        if (ad) {
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNull(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } else {
            assertNull(ShadowDialog.getLatestDialog());
        }
        // If no activity started, i is null and this line fails the test.
        assertEquals(ArticleDetailActivity2.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("mingzi");
    }

    @Test
    public void moreOpensItemAfterAd() {
        // GengDuoActivity shows ids 120 and 121 in two columns, and its first row opens only after
        // the ad.
        assertEquals("追缉者", open(list(GengDuoActivity.class, 2, 120L, 121L), true));
    }

    @Test
    public void more1OpensItemAtOnceAndFillsBanners() {
        RecyclerView l = list(GengDuoActivity1.class, 3, 190L, 191L);
        // The ad containers are looked up from the root view, because list() returns only the
        // RecyclerView.
        ViewGroup root = (ViewGroup) l.getRootView();
        for (int id : new int[]{R.id.ad_container, R.id.ad_container1})
            assertEquals(1, ((ViewGroup) root.findViewById(id)).getChildCount());
        assertEquals("时间裂缝", open(l, false));
    }
}
