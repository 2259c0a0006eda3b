/*
 * Supplies the pages of a banner from a list of DataModel items. Each page is a plain ImageView
 * built in code, with no layout inflated, and bind loads the item's image into it through Glide.
 */
package tian.han.tian.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import tian.han.tian.R;
import tian.han.tian.entity.DataModel;

public class HomeBannerAdapter extends BannerAdapter<DataModel, HomeBannerAdapter.BannerViewHolder> {

    public HomeBannerAdapter(List<DataModel> mDatas) {
        super(mDatas);
    }

    /**
     * The ImageView it holds is the whole item view, not a child found inside a layout.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent
        ImageView imageView = new ImageView(parent.getContext());
        // Plain ViewGroup.LayoutParams with MATCH_PARENT on both axes let the image take the full
        // page size, and CENTER_CROP fills it without distortion.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, DataModel data, int position, int size) {
        // Loading into the same ImageView replaces any earlier request on it, so a recycled page
        // does not end up showing a stale image.
        Glide.with(holder.imageView)
                .load(data.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.imageView);
    }
}
