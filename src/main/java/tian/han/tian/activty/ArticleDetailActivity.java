/*
 * Shows one article. showDetail passes a serialized DataModel, and init titles the bar from it and
 * hands its HTML content to getArticle. getArticle cleans the HTML with Jsoup on a new thread,
 * then posts the result back through the top bar. That runnable hides the loading dialog and fills
 * the WebView on the main thread. Two banner ads are requested alongside.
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
import tian.han.tian.entity.DataModel;
import tian.han.tian.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {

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
        // Needs the "model" extra that showDetail writes.
        DataModel dataModel= (DataModel) intent.getSerializableExtra("model");
        topBar.setTitle(dataModel.getTitle());
        getArticle(dataModel.getContent());
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }
    public static void showDetail(Context context, DataModel dataModel) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model",dataModel);
        context.startActivity(intent);

    }
    private void getArticle(String html){
        showLoading("加载中...");
        // Parsing and string edits run off the main thread. The views are touched only inside the
        // runnable posted below.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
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
                        // Links keep their text but lose their targets, so taps in the WebView do
                        // not navigate away from the article.
                        element.removeAttr("href");
                    }


                    Elements elementsByClass = document.getElementsByClass("reply-read");
                    if(elementsByClass!=null){
                        elementsByClass.remove();
                    }
                    // Only page-navigation blocks inside the main content container are removed.
                    Elements entity= document.select("div.mainNewsContent");
                    if(entity.select("div.textpage")!=null){
                        entity.select("div.textpage").remove();
                    }
                    String content = document.html();
                    // String.replace removes every occurrence of the text, not just the first.
                    if(content.contains("更多")){
                        content=content.replace("更多", "");
                    }
                    // Cuts from the first 剧情吧注 up to the first 详细介绍 and keeps the latter, e.g.
                    // "A剧情吧注B详细介绍C" becomes "A详细介绍C".
                    if(content.contains("剧情吧注")&&content.contains("详细介绍")){
                        String substring = content.substring(0, content.indexOf("剧情吧注"));
                        String substring1 = content.substring(content.indexOf("详细介绍"), content.length());
                        content=substring+substring1;
                    }
                    final String finalResult = content;
                    // Posting to a view runs the runnable on the main thread, where the dialog and
                    // the WebView may be touched.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With no base URL, image sources need their own scheme. That is why
                            // scheme-relative sources were given https above.
                            webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8",null);
                        }
                    });
                } catch (Exception e) {
                    // On failure nothing is posted, so neither hideLoading nor the WebView load
                    // runs.
                    e.printStackTrace();
                }
            }
        }.start();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }
}
