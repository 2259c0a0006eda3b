/*
 * Binds ranked rows in tab2_cell, each with image, title, episode field and actors. Rows at
 * adapter positions 0, 1 and 2 also get a rank badge picked by position; all other rows hide it.
 */
package tian.han.tian.adapter;

import android.view.View;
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

public class Tab2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Tab2Adapter(List<DataModel> data) {
        super(R.layout.tab2_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel model) {
        Glide.with(getContext())
                .load(model.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))) //圆角
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.name, model.getTitle());
        holder.setText(R.id.jishu, model.getJishu());
        holder.setText(R.id.neirong, model.getActors());
        // The badge depends on the row's place in the adapter, not on any field of the model, so
        // reordering the data moves the badges with the positions.
        int position = holder.getAdapterPosition();
        ImageView imageView = holder.getView(R.id.diyi);//根据position设置不同的图片
        // For example, position 0 gets diyibg, 1 gets dierbg, 2 gets disanbg, and position 3 falls
        // to the else branch.
        if (position == 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.diyibg);
        } else if (position == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.dierbg);
        } else if (position == 2) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.disanbg);
        } else {
            // Hiding is needed because a holder recycled from one of the top three rows would
            // otherwise keep its badge.
            imageView.setVisibility(View.GONE);
        }
    }
}
