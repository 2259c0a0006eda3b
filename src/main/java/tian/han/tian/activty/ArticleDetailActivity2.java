/*
 * Shows an article built from a raw HTML string and a title, both passed as intent extras by
 * showDetail. getArticle applies the same Jsoup cleanup as ArticleDetailActivity on a new thread.
 * It skips that class's removal of reply and page-navigation blocks and has no catch block. It
 * then posts the HTML back to the main thread to hide the loading dialog and load the WebView. Two
 * banner ads are requested at the end of init.
 */
package tian.han.tian.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tian.han.tian.R;
import tian.han.tian.ad.AdActivity;
import tian.han.tian.view.ProgressWebView;

public class ArticleDetailActivity2 extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent =getIntent();
        // Reads the extras "lianjie" (the HTML, parsed by Jsoup) and "mingzi" (the title) set by
        // showDetail.
        String html=intent.getStringExtra("lianjie");
        String title=intent.getStringExtra("mingzi");
        getArticle(html);
        topBar.setTitle(title);
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }
    /**
     * Starts this screen from any Context. Both values travel only as string extras, so nothing
     * else has to be prepared first.
     */
    public static void showDetail(Context context, String title, String html) {
        Intent intent = new Intent(context, ArticleDetailActivity2.class);
        intent.putExtra("mingzi",title);
        intent.putExtra("lianjie",html);
        context.startActivity(intent);

    }
    private void getArticle(String html){
        showLoading("加载中...");
        new Thread(){
            @Override
            public void run() {
                super.run();
                // Runs off the main thread. The views are only touched inside the runnable posted
                // below.
                Document document = Jsoup.parse(html);
                document.select("div.pingf").remove();
                Elements imgs = document.getElementsByTag("img");
                for (Element element : imgs) {
                    element.removeAttr("style");
                    String src=element.attr("src");
                    if(!src.startsWith("https:")){
                        element.attr("src",(src.startsWith("http:")?"":"https:")+src).attr("width","100%").attr("height","auto");
                    }
                }
                Elements a = document.getElementsByTag("a");
                for (Element element : a){
                    // Removing href leaves the link text but stops taps from navigating the
                    // WebView.
                    element.removeAttr("href");
                }

                String content = document.html();

                // Every occurrence is removed, since String.replace replaces all matches.
                if(content.contains("更多")){
                    content=content.replace("更多", "");
                }

                // Example: "A剧情吧注B详细介绍C" becomes "A详细介绍C". The text is left whole unless both
                // markers are present.
                if(content.contains("剧情吧注")&&content.contains("详细介绍")){//去除剧情吧注
                    String substring = content.substring(0, content.indexOf("剧情吧注"));
                    String substring1 = content.substring(content.indexOf("详细介绍"), content.length());
                    content=substring+substring1;
                }
                final String finalResult = content;
                // Posting through the view moves the UI work back to the main thread.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // The null base URL is why image sources were made absolute above.
                        webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8",null);
                    }
                });
            }
        }.start();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }
}
