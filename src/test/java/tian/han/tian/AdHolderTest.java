/*
 * Robolectric tests for the personalised-ads notice in TTAdManagerHolder. They check that
 * updateNotice stores the state and passes it to the ad SDK config as a personal_ads_type entry,
 * and that init hands both the stored state and AdConfig's app id to the SDK.
 */
package tian.han.tian;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import tian.han.tian.ad.AdConfig;
import tian.han.tian.ad.TTAdManagerHolder;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdHolderTest {
    /**
     * Expected SDK config data: a one-entry JSON array, e.g. v "0" gives name personal_ads_type
     * with value "0".
     */
    static String data(String v) {
        return "[{\"name\":\"personal_ads_type\",\"value\":\"" + v + "\"}]";
    }

    @Test public void updateNoticeSavesAndHandsToSdk() {
        assertTrue(TTAdManagerHolder.getNoticeState());
        TTAdManagerHolder.updateNotice(false);
        assertFalse(TTAdManagerHolder.getNoticeState());
        assertEquals(data("0"), TTAdSdk.getAdConfig().getData());
        TTAdManagerHolder.updateNotice(true);
        assertTrue(TTAdManagerHolder.getNoticeState());
        assertEquals(data("1"), TTAdSdk.getAdConfig().getData());
    }

    @Test public void initHandsSavedState() {
        TTAdManagerHolder.updateNotice(false);
        TTAdSdk.updateAdConfig(null);
        // Clearing sInit lets init run again in the same process after the SDK config has been
        // reset to null.
        ReflectionHelpers.setStaticField(TTAdManagerHolder.class, "sInit", false);
        TTAdManagerHolder.init(null);
        assertEquals(data("0"), TTAdSdk.getAdConfig().getData());
        assertEquals(AdConfig.getAdAppId(), TTAdSdk.getAdConfig().getAppId());
    }
}
