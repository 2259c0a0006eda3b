/*
 * Settings screen whose init runs after BaseActivity has set the layout and bound views. It wires
 * the top bar's back button, the About and Feedback entries, and a privacy-policy entry that posts
 * to ApiConfig.getPolicy and opens the returned text in ArticleDetailActivity2. It also binds a
 * switch to TTAdManagerHolder's notice state: the switch is filled from the stored state first,
 * and each later toggle is passed to updateNotice.
 */
package tian.han.tian.activty;

import android.content.Intent;
import android.widget.Switch;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

import tian.han.tian.R;
import tian.han.tian.ad.TTAdManagerHolder;
import tian.han.tian.base.BaseActivity;
import tian.han.tian.entity.ApiConfig;
import tian.han.tian.entity.PolicyModel;

/**
 * Settings: About, Feedback, the privacy policy fetched from api/getPolicy, and the personalised
 * ads switch.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("设置");
        // The left image button finishes this screen, returning to whichever screen started it.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        findViewById(R.id.about).setOnClickListener(v -> startActivity(new Intent(activity, AboutActivity.class)));
        findViewById(R.id.feedback).setOnClickListener(v -> startActivity(new Intent(activity, FeedbackActivity.class)));
        findViewById(R.id.policy).setOnClickListener(v -> getPolicy());
        // Set before the listener, so showing the saved state does not save it again.
        Switch personalSwitch = findViewById(R.id.personalSwitch);
        personalSwitch.setChecked(TTAdManagerHolder.getNoticeState());
        personalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> TTAdManagerHolder.updateNotice(isChecked));
    }

    /**
     * 获取隐私政策
     */
    private void getPolicy() {
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle, so the callbacks below can touch views and toast through activity.
        RxHttp.postForm(ApiConfig.getPolicy)
                .asClass(PolicyModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyModel>() {
                    @Override
                    public void onNext(PolicyModel policyModel) {
                        // Only SUCCESSCODE opens the policy text; any other code shows the
                        // server's msg as a short toast.
                        if (policyModel.code == PolicyModel.SUCCESSCODE) {
                            ArticleDetailActivity2.showDetail(activity, "隐私政策", policyModel.obj.privContent);
                        } else {
                            Toast.makeText(activity, policyModel.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures both end here and show one fixed retry
                        // message; the exception text is not shown.
                        Toast.makeText(activity, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
