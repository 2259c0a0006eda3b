/*
 * Connects the fields of a Tab3Frament to views in an inflated layout and later releases them. The
 * constructor looks up each view by id and casts it to the field's type. unbind sets all of these
 * fields to null again.
 */
package tian.han.tian.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.youth.banner.Banner;

import tian.han.tian.R;

public class Tab3Frament_ViewBinding implements Unbinder {
  private Tab3Frament target;

  @UiThread
  public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.dongzuo, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.xiju, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.kehuan, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.aiqing, "field 't4'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.kongbu, "field 't5'", TextView.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.zhanzheng, "field 't6'", TextView.class);
    target.t7 = Utils.findRequiredViewAsType(source, R.id.zainan, "field 't7'", TextView.class);
    target.t8 = Utils.findRequiredViewAsType(source, R.id.xuanyi, "field 't8'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab3Frament target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding stops referring to the fragment,
    // and the fields are then nulled so the fragment stops holding the views.
    this.target = null;

    target.topbar = null;
    target.banner = null;
    target.list = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;
    target.t6 = null;
    target.t7 = null;
    target.t8 = null;
  }
}
