/*
 * Binds each tab3_cell item to a rounded image, a title and a play count. The count is not taken
 * from the model.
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
import tian.han.tian.util.Util;

public class Tab3Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Tab3Adapter(List<DataModel> data) {
        super(R.layout.tab3_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel model) {
        Glide.with(getContext())
                .load(model.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))) //圆角
                .into((ImageView) holder.findView(R.id.image));
        // The count comes from Util.getRandomInt with bounds 10000 and 30000, joined to the "次播放"
        // suffix. A new value is requested on every bind, so the same item can show a different
        // count after it scrolls back into view.
        holder.setText(R.id.count,Util.getRandomInt(10000,30000)+"次播放");
        holder.setText(R.id.title,model.getTitle());
    }
}
