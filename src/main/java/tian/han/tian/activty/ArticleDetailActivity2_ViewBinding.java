/*
 * Fills ArticleDetailActivity2's top bar, WebView and first banner container from its layout and
 * clears them on unbind. The one-argument constructor searches the decor view. A missing id or a
 * wrong view type makes the lookup fail there.
 */
package tian.han.tian.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tian.han.tian.R;
import tian.han.tian.view.ProgressWebView;

public class ArticleDetailActivity2_ViewBinding implements Unbinder {
  private ArticleDetailActivity2 target;

  public ArticleDetailActivity2_ViewBinding(ArticleDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailActivity2_ViewBinding(ArticleDetailActivity2 target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity2 target = this.target;
    // Unbind works once; because the target is cleared, any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.webView = null;
    target.bannerView = null;
  }
}
