/*
 * Sets up the process-wide libraries when the application starts and keeps a static Context that
 * other code reads through getContext and getAlbumDir. attachBaseContext runs before onCreate, so
 * multidex is installed before the libraries below are touched. onCreate stores the context first,
 * so the static helpers work once it has run. The path methods build folders under the app's
 * private files area, the public Pictures, Movies, Downloads, DCIM or Pictures Screenshots areas,
 * or the app's external ringtones folder.
 */
package tian.han.tian;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;

import tian.han.tian.ad.AdConfig;
import tian.han.tian.util.FileUtils;
import tian.han.tian.util.RxHttpManager;

public class App extends Application {
    /**
     * Set in onCreate and null until then, so getContext and getAlbumDir need the application to
     * have been created.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library setup below so that any of it can already reach getContext.
        context=App.this;
        XXPermissions.setScopedStorage(true);//启用分区存储
        LitePal.initialize(this);//数据库
        QMUISwipeBackActivityManager.init(this);//侧滑
        RxHttpManager.init(this);//初始化网络请求框架
        //预先初始化友盟
        UMConfigure.preInit(this,AdConfig.UmengId,getString(R.string.channel));

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);//分包
    }
    /**
     * 获取相册目录，不存在时创建
     */
    public static String getAlbumDir() {
        // Example: a files dir of /data/user/0/pkg/files gives /data/user/0/pkg/files/album/,
        // which ends in a slash so callers can append a file name directly.
        String path = context.getFilesDir() + "/album/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }
    public String getImgPath() {
        // The app's display name becomes the subfolder, e.g. Pictures/<app name>. getVideoPath and
        // getDownloadPath use the same scheme under Movies and Downloads.
        String fileName=getText(R.string.app_name).toString();//定义文件名
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/"+fileName;

        System.out.println(FileUtils.createFolder(path));
        return path;
    }
    public String getVideoPath() {
        String fileName=getText(R.string.app_name).toString();//定义文件名
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/"+fileName;

        System.out.println(FileUtils.createFolder(path));
        return path;
    }
    public String getDownloadPath() {
        String fileName=getText(R.string.app_name).toString();//定义文件名
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/"+fileName;

        System.out.println(FileUtils.createFolder(path));
        return path;
    }
    public String getSystemScreenshotPath(int number) {
        // 1 selects DCIM and any other number selects Pictures, e.g. 1 gives .../DCIM/Screenshots
        // and 2 gives .../Pictures/Screenshots.
        String path = Environment.getExternalStoragePublicDirectory(number ==1 ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Screenshots";
        System.out.println("getSystemScreenshotPath: " + path);
        FileUtils.createFolder(path);
        return path;
    }
    public String getAudioPath(){
        // Unlike the public paths above, this is app-specific external storage, and the path is
        // returned with a trailing slash.
        String path=this.getExternalFilesDir("ringtones").getPath()+"/";
        return path;
    }

}
