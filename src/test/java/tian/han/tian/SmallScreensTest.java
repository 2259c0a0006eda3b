/*
 * Covers three small screens: AboutActivity, FeedbackActivity and the TbsPrewActivity file
 * preview. title() reads the QMUI top bar's title, and text() gathers the text of a view tree.
 * preview() writes a temporary file holding fixed body text. It asks
 * TbsPrewActivity.Companion.show to open that file from a bare activity. It then builds
 * TbsPrewActivity from the intent that call started. The preview tests check the title, both
 * banners and what the container shows for each file suffix.
 */
package tian.han.tian;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import tian.han.tian.activty.AboutActivity;
import tian.han.tian.activty.FeedbackActivity;
import tian.han.tian.activty.TbsPrewActivity;
import tian.han.tian.ad.AdConfig;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    /**
     * TemporaryFolder deletes its files after each test, and newFile fails on a name already used,
     * so every preview in one test needs a distinct name.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static String title(Activity a, int id) {
        return ((QMUITopBarLayout) a.findViewById(id)).getTopBar().getTitle().toString();
    }

    /**
     * Works depth first and returns a TextView's own text without descending into it, while other
     * leaf views add "". For example, a group holding TextView "x" and a group containing TextView
     * "y" yields "xy".
     */
    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        String s = "";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += text(((ViewGroup) v).getChildAt(i));
        return s;
    }

    Activity preview(String name) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), "正文".getBytes(StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        // show needs an activity to start from, so a bare Activity is built only for that; the
        // intent it fires is taken from the application shadow.
        TbsPrewActivity.Companion.show(Robolectric.buildActivity(Activity.class).setup().get(), "文档", f.getPath());
        Activity a = Robolectric.buildActivity(TbsPrewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        return a;
    }

    @Test
    public void aboutShowsVersionAndBackCloses() {
        Activity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", title(a, R.id.topBar));
        // The version view is read through text(), so the check holds whether it is a TextView or
        // a group.
        assertEquals("V1.9", text(a.findViewById(R.id.version)));
        // The top bar's right button finishes the activity.
        a.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackSubmitToastsClearsAndCloses() {
        Activity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText e = a.findViewById(R.id.etContent);
        e.setText("很好");
        // One submit must do three things: show the success toast, clear the input and finish the
        // activity.
        a.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", e.getText().toString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void previewShowsTxtWithBanners() throws Exception {
        // Enables ads and sets a banner code id, so both banner containers get the "广告" view.
        AdConfig.adDisable = false;
        AdConfig.setBannerCodeId("b");
        Activity a = preview("a.txt");
        assertEquals("文档", title(a, R.id.topbar));
        assertEquals("广告", text(a.findViewById(R.id.bannerView)));
        assertEquals("广告", text(a.findViewById(R.id.bannerView2)));
        // A .txt file shows its name, a blank line, then its content.
        assertEquals("a.txt\n\n正文", text(a.findViewById(R.id.containerView)));
        // Opening a preview also creates the TbsReaderTemp directory under external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "TbsReaderTemp").isDirectory());
    }

    @Test
    public void previewTypeBySuffix() throws Exception {
        // accepted types show the name only (no text); unknown or upper-case suffixes fall back to epub
        for (String n : new String[]{"b.pdf", "c.docx", "d.md", "e.TXT"})
            assertEquals(n, text(preview(n).findViewById(R.id.containerView)));
    }
}
