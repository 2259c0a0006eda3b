/*
 * Shows a feedback form with a text box and a submit button bound by annotation. Submitting shows
 * a success toast, empties the box and closes the screen. The typed text is not read or sent
 * anywhere in this code.
 */
package tian.han.tian.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tian.han.tian.R;
import tian.han.tian.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected void init() {
        topBar.setTitle("意见反馈");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View v) {
        // Only the submit button is routed here, so any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.btnSubmit:
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                etContent.setText("");
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }
}
