package tian.han.tian.util;

import java.io.File;

public class FileUtils {

    /**
     * Creates the folder and any missing parents. Returns true when the folder exists afterwards.
     */
    public static boolean createFolder(String path) {
        File file = new File(path);
        return file.isDirectory() || file.mkdirs();
    }
}
