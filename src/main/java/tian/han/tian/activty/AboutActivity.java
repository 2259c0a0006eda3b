/*
 * Shows a static about screen: a titled top bar whose back button closes it, and a fixed version
 * label.
 */
package tian.han.tian.activty;

import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tian.han.tian.R;
import tian.han.tian.base.BaseActivity;

public class AboutActivity extends BaseActivity {
   @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
   @BindView(R.id.version)
    TextView version;

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        // The version text is a fixed string here, not read from the package.
        version.setText("V1.9");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }
}
