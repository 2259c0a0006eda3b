/*
 * Fills each home_cell1 row from one DataModel, showing only a rounded, center-cropped image and
 * the title.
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

public class HomeAdapater1 extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapater1(List<DataModel> data) {
        super(R.layout.home_cell1, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel model) {
        // The crop runs before the 20-pixel rounding, so the corners follow the cropped image. The
        // launcher icon shows while the image loads.
        Glide.with(getContext())
                .load(model.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))) //圆角
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.name,model.getTitle());
    }
}
