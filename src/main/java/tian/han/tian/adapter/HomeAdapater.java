/*
 * Fills each home_cell row of the list from one DataModel. The image is loaded through Glide and
 * five text fields are written into labels.
 */
package tian.han.tian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tian.han.tian.R;
import tian.han.tian.entity.DataModel;

public class HomeAdapater extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapater(List<DataModel> data) {
        super(R.layout.home_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel model) {
        // The crop runs before the rounding, so the 20-pixel corners are cut on the cropped
        // bounds. The launcher icon shows until the image arrives.
        Glide.with(getContext())
                .load(model.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))) //圆角
                .into((ImageView) holder.findView(R.id.img));
        // Every label is written on each bind, so a recycled row never keeps the previous item's
        // text.
        holder.setText(R.id.name,model.getTitle());
        holder.setText(R.id.jishu,model.getShoubo());
        holder.setText(R.id.hanwen,model.getType());
        holder.setText(R.id.daoyan,model.getJishu());
        holder.setText(R.id.yanyuan,model.getActors());
    }
}
