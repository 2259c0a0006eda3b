/*
 * Shows a two-column grid of records read through SQLdm and opens a record's detail page only
 * after a video ad closes. A click stores the tapped item in dataModel and requests the ad. When
 * the base class calls adCloseCallBack, it reads that field, opens the detail screen and clears
 * it.
 */
package tian.han.tian.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tian.han.tian.R;
import tian.han.tian.ad.AdActivity;
import tian.han.tian.adapter.HomeAdapater1;
import tian.han.tian.entity.DataModel;
import tian.han.tian.util.SQLdm;

public class GengDuoActivity extends AdActivity {


    @BindView(R.id.topBarLayout)
    QMUITopBarLayout topBarLayout;


    @BindView(R.id.list)
    RecyclerView list;
    private HomeAdapater1 homeAdapater1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gengduo;
    }

    @Override
    protected void init() {
        topBarLayout.setTitle("更多");
        topBarLayout.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> finish());
        // Rows are fetched once, with the bounds 120 and 170, and handed to the adapter; nothing
        // in this class reloads them.
        homeAdapater1 = new HomeAdapater1(SQLdm.queryHomeTopList(120, 170));
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.setAdapter(homeAdapater1);
        homeAdapater1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                dataModel = (DataModel) baseQuickAdapter.getItem(i);
                showVideoAd();
            }
        });

    }

    /**
     * Holds the clicked item while the video ad is up; null means no detail page is pending.
     */
    private DataModel dataModel = null;

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // Posting to the list's queue opens the detail screen after the ad-close callback returns.
        // The field is cleared either way, so a later ad close cannot reopen the same item.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (dataModel != null) {
                    ArticleDetailActivity2.showDetail(activity, dataModel.getTitle(), dataModel.getContent());
                }
                dataModel = null;
            }
        });
    }
}
