/*
 * Robolectric tests for App's storage paths and for VideoModel.getVideos. Each path must equal its
 * expected string and must exist as a directory after the call. The video test checks that each
 * call returns a new list of new items, two of them, each with an .mp4 rawId.
 */
package tian.han.tian;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import tian.han.tian.entity.VideoModel;

import static android.os.Environment.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppPathsTest {
    static void dir(String expected, String got) {
        assertEquals(expected, got);
        // The path is used as the failure message, so a missing directory names itself.
        assertTrue(got, new File(got).isDirectory());
    }

    /**
     * Public external directory of the given type; the app's own folders are expected under it,
     * named after app_name.
     */
    static String pub(String type) { return Environment.getExternalStoragePublicDirectory(type).getAbsolutePath(); }

    @Test
    public void storagePaths() {
        App app = (App) RuntimeEnvironment.getApplication();
        String name = "/" + app.getString(R.string.app_name);
        dir(app.getFilesDir() + "/album/", App.getAlbumDir());
        dir(pub(DIRECTORY_PICTURES) + name, app.getImgPath());
        dir(pub(DIRECTORY_MOVIES) + name, app.getVideoPath());
        dir(pub(DIRECTORY_DOWNLOADS) + name, app.getDownloadPath());
        dir(pub(DIRECTORY_DCIM) + "/Screenshots", app.getSystemScreenshotPath(1));
        dir(pub(DIRECTORY_PICTURES) + "/Screenshots", app.getSystemScreenshotPath(2));
        // Only the audio path is compared as a string. It ends with a slash and is not required to
        // exist.
        assertEquals(app.getExternalFilesDir("ringtones").getPath() + "/", app.getAudioPath());
    }

    @Test
    public void videosFreshEachCall() {
        List<VideoModel> a = VideoModel.getVideos();
        // Changing and clearing this list must not affect the next call's result.
        a.get(0).name = "x";
        a.clear();
        List<VideoModel> b = VideoModel.getVideos();
        assertEquals(2, b.size());
        assertNotEquals("x", b.get(0).name);
        for (VideoModel v : b) assertTrue(v.rawId, v.rawId.contains(".mp4"));
    }
}
