/*
 * Binds GengDuoActivity1's top bar and list fields to views found by id under a root view, which
 * defaults to the window's decor view. findRequiredViewAsType fails at bind time if a view is
 * missing or has the wrong type. unbind nulls both fields and throws if called twice.
 */
package tian.han.tian.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tian.han.tian.R;

public class GengDuoActivity1_ViewBinding implements Unbinder {
  private GengDuoActivity1 target;

  public GengDuoActivity1_ViewBinding(GengDuoActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public GengDuoActivity1_ViewBinding(GengDuoActivity1 target, View source) {
    this.target = target;

    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topBarLayout, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GengDuoActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.list = null;
  }
}
