/*
 * Shows a local document file inside a Tencent TBS reader view, under a top bar and two banner ad
 * slots. Callers start it through the companion's show, which passes the title and path as intent
 * extras. init reads those extras, builds the reader, fills the container with it and opens the
 * file. onDestroy stops the reader, so init must have run first because tbsReaderView is lateinit.
 */
package tian.han.tian.activty

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.widget.FrameLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tencent.smtt.sdk.TbsReaderView
import org.jetbrains.anko.startActivity
import tian.han.tian.R
import tian.han.tian.ad.AdActivity

class TbsPrewActivity : AdActivity() {

    private lateinit var tbsReaderView: TbsReaderView

    companion object {
        fun show(context:Context,title:String,path:String)
        {
            context.startActivity<TbsPrewActivity>("title" to title,"path" to path)
        }
    }
    override fun getContentViewId(): Int {
        return R.layout.activity_tbs_prew;
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle(intent.getStringExtra("title"))
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { finish() }
        showSecondPageAd_TwoBanner(findViewById<FrameLayout>(R.id.bannerView),findViewById<FrameLayout>(R.id.bannerView2))
        tbsReaderView = TbsReaderView(activity, TbsReaderView.ReaderCallback { integer, o, o1 -> })
        findViewById<FrameLayout>(R.id.containerView).addView(tbsReaderView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT))
        // The !! throws if the activity was started without a "path" extra.
        val path=intent.getStringExtra("path")!!
        showFile(path)
    }

    private fun showFile(path:String)
    {
        val bundle = Bundle();

        bundle.putString("filePath", path);
        // The reader's temp directory, in the storage root
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getAbsolutePath() + "/TbsReaderTemp");
        // The type is taken from the file's suffix. If preOpen returns false, only a message is
        // printed and the container stays empty.
        val result = tbsReaderView.preOpen(getFileType(path), false);
        if (result) {
            System.out.print("准备成功");
            tbsReaderView.openFile(bundle);
        } else {
            System.out.print("准备失败");
        }
    }

    /**
     * Matches are case-sensitive suffix checks, tried in order. For example, "report.xlsx" gives
     * "xlsx", while "a.PDF" matches nothing and falls through to "epub".
     */
    private fun getFileType(path: String): String {
        if (path.endsWith("doc")) {
            return "doc";
        } else if (path.endsWith("docx")) {
            return "docx";
        } else if (path.endsWith("ppt")) {
            return "ppt";
        } else if (path.endsWith("pptx")) {
            return "pptx";
        } else if (path.endsWith("xls")) {
            return "xls";
        } else if (path.endsWith("xlsx")) {
            return "xlsx";
        } else if (path.endsWith("pdf")) {
            return "pdf";
        } else if (path.endsWith("txt")) {
            return "txt";
        } else {

            return "epub";
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the reader after the base class has finished its own teardown.
        tbsReaderView.onStop()
    }

}
