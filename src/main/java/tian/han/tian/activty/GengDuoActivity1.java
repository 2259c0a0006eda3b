/*
 * Shows a three-column grid of records read through SQLdm and opens a record's detail page right
 * on click, with no ad in between. It reuses the two-column screen's layout and, once the list is
 * set up, fills two banner ad containers from that layout.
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
import tian.han.tian.adapter.Tab3Adapter1;
import tian.han.tian.entity.DataModel;
import tian.han.tian.util.SQLdm;

public class GengDuoActivity1 extends AdActivity {


    @BindView(R.id.topBarLayout)
    QMUITopBarLayout topBarLayout;


    @BindView(R.id.list)
    RecyclerView list;
    private Tab3Adapter1 tab3Adapter1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gengduo;
    }

    @Override
    protected void init() {
        topBarLayout.setTitle("更多");
        topBarLayout.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> finish());
        // Passes the bounds 190 and 220 to the same query the two-column screen calls with 120 and
        // 170.
        tab3Adapter1 = new Tab3Adapter1(SQLdm.queryHomeTopList(190, 220));
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(tab3Adapter1);
        tab3Adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                DataModel dataModel = (DataModel) baseQuickAdapter.getItem(i);
                ArticleDetailActivity2.showDetail(activity, dataModel.getTitle(), dataModel.getContent());
            }
        });
        // Both container ids must exist in activity_gengduo; findViewById returns null for an id
        // the layout lacks.
        showSecondPageAd_TwoBanner(findViewById(R.id.ad_container), findViewById(R.id.ad_container1));
    }
}
