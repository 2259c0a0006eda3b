/*
 * Builds a category screen with a top bar that has a settings button, a banner filled from
 * SQLdm.queryHomeTopList, and a three-column grid whose rows switch among eight fixed category
 * queries as the buttons t1 to t8 are tapped. Tapping a banner slide or a grid cell stores the
 * chosen DataModel in dataModel and calls showVideoAd. The fragmentAdClose override then reads
 * that field, opens ArticleDetailActivity2 with its title and content, and clears it. init
 * dereferences every bound view, so the bindings must be in place before it runs.
 */
package tian.han.tian.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import tian.han.tian.R;
import tian.han.tian.activty.ArticleDetailActivity2;
import tian.han.tian.activty.SettingActivity;
import tian.han.tian.ad.AdFragment;
import tian.han.tian.adapter.HomeBannerAdapter;
import tian.han.tian.adapter.Tab3Adapter;
import tian.han.tian.entity.DataModel;
import tian.han.tian.util.SQLdm;

/**
 * Overrides getLayoutId, init and fragmentAdClose; showVideoAd, which both click paths call, is
 * not defined here and comes from AdFragment.
 */
public class Tab3Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private HomeBannerAdapter homeBannerAdapter;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Eight category buttons; each click handler set in init gives its own button the bg_btn1
     * background, gives the other seven bg_btn2, and reloads the grid with one fixed category
     * string.
     */
    @BindView(R.id.dongzuo)
    TextView t1;
    @BindView(R.id.xiju)
    TextView t2;
    @BindView(R.id.kehuan)
    TextView t3;
    @BindView(R.id.aiqing)
    TextView t4;
    @BindView(R.id.kongbu)
    TextView t5;
    @BindView(R.id.zhanzheng)
    TextView t6;
    @BindView(R.id.zainan)
    TextView t7;
    @BindView(R.id.xuanyi)
    TextView t8;


    private Tab3Adapter tab3Adapter;
    /**
     * Item chosen by the latest banner or grid tap, held while the ad shows; null means nothing is
     * pending, and fragmentAdClose resets it after each use.
     */
    private DataModel dataModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void init() {

        // The left text button gets a white colour but no click listener, so it acts only as a
        // label.
        topbar.addLeftTextButton("分类", R.id.topbar_right_btn).setTextColor(Color.parseColor("#ffffff"));


        // The right image button opens SettingActivity through a plain explicit Intent.
        topbar.addRightImageButton(R.mipmap.shezhibg, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
            }
        });


        // The banner list is queried once here with the fixed arguments 90 and 100, and nothing in
        // this class reloads it.
        homeBannerAdapter = new HomeBannerAdapter(SQLdm.queryHomeTopList(90, 100));
        banner.setAdapter(homeBannerAdapter);

        banner.setIndicator(new CircleIndicator(getActivity()));//设置默认指示器
        banner.setIndicatorNormalColor(Color.parseColor("#FDFDFB"));//设置默认指示器滑块颜色
        banner.setIndicatorSelectedColor(Color.parseColor("#ffffff"));//设置指示器滑块颜色

        // A banner tap does not open the item directly; it records the item and shows the video ad
        // first.
        homeBannerAdapter.setOnBannerListener(new OnBannerListener<DataModel>() {
            @Override
            public void OnBannerClick(DataModel data, int position) {
                dataModel = data;
                showVideoAd();
            }
        });

        // The grid starts with the same query that t1's handler runs, so the first screen lists
        // the same items a tap on t1 would show.
        tab3Adapter = new Tab3Adapter(SQLdm.queryTypeList("动作"));
        // Three columns per row, so for example 7 items lay out as rows of 3, 3 and 1.
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.setAdapter(tab3Adapter);

        tab3Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // getItem reads from the adapter's current list, which setNewInstance replaces on
                // every category tap, so the position resolves against the category shown at tap
                // time.
                dataModel = tab3Adapter.getItem(position);
                showVideoAd();
            }
        });

        // The eight handlers below differ only in which button is highlighted and which category
        // string is queried.
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t1.setBackgroundResource(R.drawable.bg_btn1);
                t2.setBackgroundResource(R.drawable.bg_btn2);
                t3.setBackgroundResource(R.drawable.bg_btn2);
                t4.setBackgroundResource(R.drawable.bg_btn2);
                t5.setBackgroundResource(R.drawable.bg_btn2);
                t6.setBackgroundResource(R.drawable.bg_btn2);
                t7.setBackgroundResource(R.drawable.bg_btn2);
                t8.setBackgroundResource(R.drawable.bg_btn2);

                // setNewInstance swaps in the whole new list instead of appending, and the query
                // runs again even when the same button is tapped twice.
                tab3Adapter.setNewInstance(SQLdm.queryTypeList("动作"));
            }
        });

        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t2.setBackgroundResource(R.drawable.bg_btn1);
                t1.setBackgroundResource(R.drawable.bg_btn2);
                t3.setBackgroundResource(R.drawable.bg_btn2);
                t4.setBackgroundResource(R.drawable.bg_btn2);
                t5.setBackgroundResource(R.drawable.bg_btn2);
                t6.setBackgroundResource(R.drawable.bg_btn2);
                t7.setBackgroundResource(R.drawable.bg_btn2);
                t8.setBackgroundResource(R.drawable.bg_btn2);

                tab3Adapter.setNewInstance(SQLdm.queryTypeList("喜剧"));
            }
        });

        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t3.setBackgroundResource(R.drawable.bg_btn1);
                t1.setBackgroundResource(R.drawable.bg_btn2);
                t2.setBackgroundResource(R.drawable.bg_btn2);
                t4.setBackgroundResource(R.drawable.bg_btn2);
                t5.setBackgroundResource(R.drawable.bg_btn2);
                t6.setBackgroundResource(R.drawable.bg_btn2);
                t7.setBackgroundResource(R.drawable.bg_btn2);
                t8.setBackgroundResource(R.drawable.bg_btn2);

                tab3Adapter.setNewInstance(SQLdm.queryTypeList("科幻"));
            }
        });

        t4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t4.setBackgroundResource(R.drawable.bg_btn1);
                t1.setBackgroundResource(R.drawable.bg_btn2);
                t3.setBackgroundResource(R.drawable.bg_btn2);
                t2.setBackgroundResource(R.drawable.bg_btn2);
                t5.setBackgroundResource(R.drawable.bg_btn2);
                t6.setBackgroundResource(R.drawable.bg_btn2);
                t7.setBackgroundResource(R.drawable.bg_btn2);
                t8.setBackgroundResource(R.drawable.bg_btn2);

                tab3Adapter.setNewInstance(SQLdm.queryTypeList("爱情"));
            }
        });

        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t5.setBackgroundResource(R.drawable.bg_btn1);
                t1.setBackgroundResource(R.drawable.bg_btn2);
                t3.setBackgroundResource(R.drawable.bg_btn2);
                t4.setBackgroundResource(R.drawable.bg_btn2);
                t2.setBackgroundResource(R.drawable.bg_btn2);
                t6.setBackgroundResource(R.drawable.bg_btn2);
                t7.setBackgroundResource(R.drawable.bg_btn2);
                t8.setBackgroundResource(R.drawable.bg_btn2);

                tab3Adapter.setNewInstance(SQLdm.queryTypeList("都市"));
            }
        });

        t6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t6.setBackgroundResource(R.drawable.bg_btn1);
                t1.setBackgroundResource(R.drawable.bg_btn2);
                t3.setBackgroundResource(R.drawable.bg_btn2);
                t4.setBackgroundResource(R.drawable.bg_btn2);
                t5.setBackgroundResource(R.drawable.bg_btn2);
                t2.setBackgroundResource(R.drawable.bg_btn2);
                t7.setBackgroundResource(R.drawable.bg_btn2);
                t8.setBackgroundResource(R.drawable.bg_btn2);

                tab3Adapter.setNewInstance(SQLdm.queryTypeList("偶像"));
            }
        });

        t7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t7.setBackgroundResource(R.drawable.bg_btn1);
                t1.setBackgroundResource(R.drawable.bg_btn2);
                t3.setBackgroundResource(R.drawable.bg_btn2);
                t4.setBackgroundResource(R.drawable.bg_btn2);
                t5.setBackgroundResource(R.drawable.bg_btn2);
                t6.setBackgroundResource(R.drawable.bg_btn2);
                t2.setBackgroundResource(R.drawable.bg_btn2);
                t8.setBackgroundResource(R.drawable.bg_btn2);

                tab3Adapter.setNewInstance(SQLdm.queryTypeList("青春"));
            }
        });

        t8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t8.setBackgroundResource(R.drawable.bg_btn1);
                t1.setBackgroundResource(R.drawable.bg_btn2);
                t3.setBackgroundResource(R.drawable.bg_btn2);
                t4.setBackgroundResource(R.drawable.bg_btn2);
                t5.setBackgroundResource(R.drawable.bg_btn2);
                t6.setBackgroundResource(R.drawable.bg_btn2);
                t7.setBackgroundResource(R.drawable.bg_btn2);
                t2.setBackgroundResource(R.drawable.bg_btn2);

                tab3Adapter.setNewInstance(SQLdm.queryTypeList("悬疑"));
            }
        });
    }

    /**
     * Opens the item recorded by the last banner or grid tap; if no item is pending, nothing
     * opens.
     */
    @Override
    protected void fragmentAdClose() {
        // View.post queues the work on the main thread's message queue, so the Activity starts
        // from the UI thread after the current callback returns.
        list.post(() -> {
            if (dataModel != null) {
                ArticleDetailActivity2.showDetail(getContext(), dataModel.getTitle(), dataModel.getContent());
            }
            // Clearing the field after every close means a later close with no new tap does not
            // reopen the previous item.
            dataModel = null;
        });
    }

}
