/*
 * Ranking tab that shows DataModel records in a vertical list and plays a video ad before opening
 * either a record's detail or settings. Each click stores its choice in tab2Model and type and
 * then calls showVideoAd(). fragmentAdClose reads these fields to decide where to go. A stored
 * record takes precedence over type, which is why the settings button clears tab2Model.
 */
package tian.han.tian.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tian.han.tian.R;
import tian.han.tian.activty.ArticleDetailActivity2;
import tian.han.tian.activty.SettingActivity;
import tian.han.tian.ad.AdFragment;
import tian.han.tian.adapter.Tab2Adapter;
import tian.han.tian.entity.DataModel;
import tian.han.tian.util.SQLdm;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;

    private Tab2Adapter tab2Adapter;

    private DataModel tab2Model;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        topbar.addLeftTextButton("排行榜", R.id.topbar_right_btn)
                .setTextColor(Color.parseColor("#ffffff"));
        topbar.addRightImageButton(R.mipmap.shezhibg,
                R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                tab2Model = null;
                showVideoAd();
            }
        });
        // Records come from queryHomeTopList(250, 290), a different argument pair from the ones
        // the home tab uses.
        tab2Adapter = new Tab2Adapter(SQLdm.queryHomeTopList(250, 290));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(tab2Adapter);
        tab2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                tab2Model = (DataModel) adapter.getItem(position);
                // type is set to -1, so only the non-null tab2Model decides the destination.
                type = -1;
                showVideoAd();
            }
        });
    }

    /**
     * 1 means settings was chosen; -1 means there is no type-driven action.
     */
    private int type = -1;

    @Override
    protected void fragmentAdClose() {
        // Posting queues the navigation on the list's UI thread instead of starting it inside the
        // callback.
        list.post(() -> {
                    // The record branch is checked first; the extras carry the content under
                    // lianjie and the title under mingzi.
                    if (tab2Model != null) {
                        Intent intent = new Intent(getContext(), ArticleDetailActivity2.class);
                        intent.putExtra("lianjie", tab2Model.getContent());
                        intent.putExtra("mingzi", tab2Model.getTitle());
                        startActivity(intent);
                    } else if (type == 1) {
                        startActivity(new Intent(getContext(), SettingActivity.class));
                    }
                }

        );
    }
}
