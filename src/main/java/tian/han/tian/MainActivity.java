/*
 * Hosts the app's three main tabs in a pager and shows ads when opened. init wires the three
 * bottom icons, builds the pages and then requests the ads. Each icon moves the pager to its page
 * and also swaps all three icon backgrounds, so the highlighted icon and the visible page change
 * together. Swiping is switched off, so the icons are the only way to change page and the
 * highlight cannot drift from the page shown.
 */
package tian.han.tian;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import tian.han.tian.ad.AdActivity;
import tian.han.tian.ad.AdConfig;
import tian.han.tian.ad.AdManager;
import tian.han.tian.base.BaseFragment;
import tian.han.tian.fragment.HomeFrament;
import tian.han.tian.fragment.Tab2Frament;
import tian.han.tian.fragment.Tab3Frament;

public class MainActivity extends AdActivity {

    /**
     * Built once in initPages in tab order. Positions 0, 1 and 2 are the indices the icon click
     * handlers pass to the pager.
     */
    private ArrayList<BaseFragment> mPages;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.shouye)
    ImageView shouye;
    @BindView(R.id.paihang)
    ImageView paihang;
    @BindView(R.id.fenlei)
    ImageView fenlei;


    @Override
    protected void init() {
        shouye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler sets the highlighted image on its own icon and the plain image on
                // the other two, so after any click exactly one icon looks selected.
                shouye.setBackgroundResource(R.mipmap.shouyeanyabg1);
                paihang.setBackgroundResource(R.mipmap.paihangbg);
                fenlei.setBackgroundResource(R.mipmap.fenleibg);
                viewPager.setCurrentItem(0);
            }
        });


        paihang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paihang.setBackgroundResource(R.mipmap.paihanganyabg1);
                shouye.setBackgroundResource(R.mipmap.shouyebg);
                fenlei.setBackgroundResource(R.mipmap.fenleibg);
                viewPager.setCurrentItem(1);
            }
        });

        fenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fenlei.setBackgroundResource(R.mipmap.fenleanyabg1);
                paihang.setBackgroundResource(R.mipmap.paihangbg);
                shouye.setBackgroundResource(R.mipmap.shouyebg);
                viewPager.setCurrentItem(2);
            }
        });

        // Uses fade animations for the pending transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initPages();
        showDialogAd();
    }

    private void showDialogAd() {
        // When ads are turned off nothing is loaded, including the two banners below.
        if(AdConfig.adDisable){
            return;
        }
        // Only a vacation value of 2 also loads the full-screen video ad. The banners load for any
        // value.
        if(AdConfig.vacation==2){
            AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        }
        // The second banner container has no bound field, so it is looked up directly from the
        // layout.
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void initPages() {
        mPages = new ArrayList<>();

        mPages.add(new HomeFrament());
        mPages.add(new Tab2Frament());
        mPages.add(new Tab3Frament());

        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), mPages));
        // Without this, a swipe would change page without updating the icon backgrounds.
        viewPager.setSwipeable(false);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * Hands out the fragments created in initPages instead of creating new ones, so getItem(1)
     * returns the same Tab2Frament instance that is held in the list.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }


}
