/*
 * Checks that MainActivity's three tab buttons move its ViewPager and swap the tab highlights, and
 * that its two banner containers and its dialog follow AdConfig. Each test builds fresh activities
 * through main(), which runs pending main-looper work before returning, and banners() then counts
 * the children of both containers.
 */
package tian.han.tian;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import tian.han.tian.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() {
        // adsOn resets static ad fields, which would otherwise carry values over from earlier
        // tests in the same JVM.
        TabsTest.adsOn();
    }

    private MainActivity main() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted main-looper work, such as banner loading and dialog display, so the
        // assertions see its results.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private void banners(MainActivity a, int n) {
        for (int id : new int[]{R.id.bannerView, R.id.bannerView2})
            assertEquals(n, ((ViewGroup) a.findViewById(id)).getChildCount());
    }

    @Test
    public void tabsMovePagerAndSwapHighlight() {
        MainActivity a = main();
        ViewPager p = a.findViewById(R.id.pager);
        int[] tabs = {R.id.shouye, R.id.paihang, R.id.fenlei};
        // bg[i][j] is the expected background of tab j while tab i is selected, so only the
        // diagonal entries are highlight resources.
        int[][] bg = {{R.mipmap.shouyeanyabg1, R.mipmap.paihangbg, R.mipmap.fenleibg},
                {R.mipmap.shouyebg, R.mipmap.paihanganyabg1, R.mipmap.fenleibg},
                {R.mipmap.shouyebg, R.mipmap.paihangbg, R.mipmap.fenleanyabg1}};
        for (int i : new int[]{1, 2, 0}) {
            a.findViewById(tabs[i]).performClick();
            assertEquals(i, p.getCurrentItem());
            // getCreatedFromResId tells which resource the background drawable was inflated from.
            for (int j = 0; j < 3; j++)
                assertEquals(bg[i][j], shadowOf(a.findViewById(tabs[j]).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void adsFollowConfig() {
        // With ads disabled, neither container gets a view and no dialog is shown.
        AdConfig.adDisable = true;
        banners(main(), 0);
        assertNull(ShadowDialog.getLatestDialog());
        AdConfig.adDisable = false;
        // vacation 1 fills both banners but shows no dialog, while vacation 2 also shows one;
        // getLatestDialog covers every activity built so far in this test.
        AdConfig.vacation = 1;
        banners(main(), 1);
        assertNull(ShadowDialog.getLatestDialog());
        AdConfig.vacation = 2;
        banners(main(), 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
