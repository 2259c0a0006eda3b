/*
 * Home tab screen that shows two lists of DataModel records and routes each tap through a video ad
 * before navigating. Each click handler stores a numeric type code in a shared field, and item
 * taps also store the tapped record; the handler then calls showVideoAd(). fragmentAdClose later
 * reads those fields to choose the destination and then clears them. The top bar settings button,
 * the gengduo text and taps in either list all follow this same set-then-show order.
 */
package tian.han.tian.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tian.han.tian.R;
import tian.han.tian.activty.ArticleDetailActivity;
import tian.han.tian.activty.ArticleDetailActivity2;
import tian.han.tian.activty.GengDuoActivity;
import tian.han.tian.activty.SettingActivity;
import tian.han.tian.ad.AdFragment;
import tian.han.tian.adapter.HomeAdapater;
import tian.han.tian.adapter.HomeAdapater1;
import tian.han.tian.entity.DataModel;
import tian.han.tian.util.SQLdm;
import tian.han.tian.view.RecyclerCoverFlow;

public class HomeFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.vrclow)
    RecyclerCoverFlow coverFlow;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.gengduo)
    TextView gengduo;

    /**
     * Holds the record picked before the ad; fragmentAdClose uses it and then clears it.
     */
    private DataModel dataModel;
    private HomeAdapater homeAdapater;
    private HomeAdapater1 homeAdapater1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        topbar.addLeftTextButton("首页",R.id.topbar_right_btn)
                .setTextColor(Color.parseColor("#ffffff"));
        topbar.addRightImageButton(R.mipmap.shezhibg,
                R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type= 1;
                dataModel=null;
                showVideoAd();
            }
        });
        // The cover-flow and the grid are filled from queryHomeTopList with different argument
        // pairs, (0,20) and (21,70).
        homeAdapater = new HomeAdapater(SQLdm.queryHomeTopList(0,20));
        coverFlow.setAdapter(homeAdapater);
        homeAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                dataModel = (DataModel) adapter.getItem(position);
                type = 3;
                showVideoAd();
            }
        });
        homeAdapater1 = new HomeAdapater1(SQLdm.queryHomeTopList(21,70));
        list.setLayoutManager(new GridLayoutManager(getContext(),2));
        list.setAdapter(homeAdapater1);
        homeAdapater1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                dataModel = (DataModel) adapter.getItem(position);
                type = 4;
                showVideoAd();
            }
        });
        gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                dataModel = null;
                showVideoAd();
            }
        });
    }
    /**
     * Pending action code: 1 opens settings, 2 opens GengDuoActivity, 3 opens
     * ArticleDetailActivity with the record, and 4 opens ArticleDetailActivity2 with its title and
     * content. -1 means nothing is pending.
     */
    private int type =-1;

    @Override
    protected void fragmentAdClose() {
        // Posting queues the navigation on the list's UI thread message loop instead of starting
        // it inside the callback.
        list.post(() -> {
                    if (this.type == 3) {
                        ArticleDetailActivity.showDetail(getContext(), dataModel);
                    } else if(this.type == 1){
                        startActivity(new Intent(getContext(),SettingActivity.class));
                    }else if(this.type == 2){
                        startActivity(new Intent(getContext(),GengDuoActivity.class));
                    }else if(this.type == 4){
                        // Only the title and content are passed here, not the whole record as in
                        // the type 3 branch.
                        ArticleDetailActivity2.showDetail(requireContext(),dataModel.getTitle(),dataModel.getContent());

                    }
                    // Reset so that a later ad close without a new tap opens nothing. For example,
                    // after type 2 opens GengDuoActivity, type becomes -1 and no branch matches.
                    dataModel = null;
                    type = -1;
                }

        );
    }
}
