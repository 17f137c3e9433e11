/*
 * Builds local file paths for the database, images, audio and packs under a storage root, and
 * builds one remote audio address. The root depends on whether external storage is mounted. Each
 * folder helper appends a fixed sub-folder name and a separator to the root. The file helpers then
 * add the text after the last slash of a URL. All members are static and the folder names are
 * fixed fields, so a result depends only on the device's storage state at the time of the call.
 */
package cn.net.torsalix.android.api.common;

import android.os.Environment;

import java.io.File;

public class PathManager
{
    public final static String api_url = ""; // 服务器地址
    
    private static String cachePath = "com.ixvelor.android.LeziyouNew"; // 数据路径（包名）

    private static String appFolder = "teemax/leziyouNew"; // 自定义路径

    public static String getAppRootPath()
    {
        String path = null;
        String sde = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED selects external storage; any other state, such as read-only or
        // removed, falls back to a path under the system data directory.
        if (sde.equals(Environment.MEDIA_MOUNTED))
        {
            path = Environment.getExternalStorageDirectory().getPath();
        } else
        {
            path = Environment.getDataDirectory() + File.separator + "data" + "/" + cachePath + File.separator + appFolder + File.separator;
        }
        // With external storage at /storage/emulated/0 this returns /storage/emulated/0/ followed
        // by appFolder and a separator, so callers can append a name directly.
        return path + File.separator + appFolder + File.separator;
    }
    
    /**
     * The given file name is appended unchanged to a fixed server prefix; no encoding or slash
     * check is done.
     */
    public static String getAudioUrl(String mp3) {
      return "http://admin.tourism.example/dest/"+mp3;
    }

    // 数据库路径
    public static String getDbPath()
    {
        // The file name goes straight after the root, which already ends with a separator.
        String dbPath = getAppRootPath() + "android.dat";
        return dbPath;
    }

    // 获取应用程序的根目录
    public static String getAppRootPath(String ownPath, String appFolder)
    {
        String path = null;
        String sde = Environment.getExternalStorageState();
        if (sde.equals(Environment.MEDIA_MOUNTED))
        {
            path = Environment.getExternalStorageDirectory().getPath();
        } else
        {
            // ownPath and appFolder replace the fields used by the no-argument form, so callers
            // can point at another package folder.
            path = Environment.getDataDirectory() + File.separator + "data" + "/" + ownPath + File.separator + appFolder + File.separator;
        }
        return path + File.separator + appFolder + File.separator;
    }

    /**
     * 获取本地地址 ：图片文件夹
     */
    public static String getImgFolder()
    {
        String filePath = getAppRootPath(cachePath, appFolder) + "img" + File.separator;
        return filePath;
    }

    /**
     * 获取本地地址：图片地址
     */
    public static String getImgLocalPath(String imgURL)
    {
        String filePath = getImgFolder(); // 获取应用程序的根目录
        // For a URL ending in /a/b.jpg, the text after the last slash is b.jpg, giving the image
        // folder plus b.jpg; a null URL or one with no slash yields the bare folder.
        if (imgURL != null && imgURL.lastIndexOf("/") > -1)
        {
            filePath += imgURL.substring(imgURL.lastIndexOf("/") + 1);
        }
        return filePath;
    }

    /**
     * 获取本地地址：绝对正图片地址
     */
    public static String getRealImgLocalPath(String imgURL)
    {
        String filePath = getAppRootPath(cachePath, appFolder) + "img" + File.separator; // 获取应用程序的根目录
        if (imgURL != null && imgURL.lastIndexOf("/") > -1)
        {
            filePath += imgURL.substring(imgURL.lastIndexOf("/") + 1);
        }
        return filePath;
    }

    /**
     * 获取本地地址：大图片地址
     */
    public static String getBigImgLocalPath(String imgURL)
    {
        String filePath = getAppRootPath(cachePath, appFolder) + "big_img" + File.separator; // 获取应用程序的根目录
        if (imgURL != null && imgURL.lastIndexOf("/") > -1)
        {
            filePath += imgURL.substring(imgURL.lastIndexOf("/") + 1);
        }
        return filePath;
    }

    /**
     * 根据给定的URL来获取全景图 本地图片地址
     */
    public static String getPanoramaImgLocalPath(String imgURL, Long id)
    {
        // Each panorama id gets its own sub-folder between panorama_img and the file name.
        String filePath = getAppRootPath(cachePath, appFolder) + "panorama_img" + File.separator + id + File.separator; // 获取应用程序的根目录
        if (imgURL != null && imgURL.lastIndexOf("/") > -1)
        {
            filePath += imgURL.substring(imgURL.lastIndexOf("/") + 1);
        }
        return filePath;
    }

    /**
     * Returns a relative path with no storage root, unlike the other helpers here.
     */
    public static String getDownloadManagenrPath()
    {
        return "teemax/leziyouNew/audio";
    }

    /**
     * 获取音频路径
     * 
     * @return
     */
    public static String getAduioPath()
    {
        Environment.getExternalStorageState();
        String filePath = getAppRootPath(cachePath, appFolder) + "audio" + File.separator; // 获取应用程序的根目录
        return filePath;
    }

    public static String getAudioPath(String audioPath)
    {
        String path = getAduioPath();
        // Same last-slash rule as the image helpers, applied under the audio folder.
        if (audioPath != null && audioPath.lastIndexOf("/") > -1)
        {
            path += audioPath.substring(audioPath.lastIndexOf("/") + 1);
        }
        return path;
    }

    public static String getPackPath(String packUrl)
    {
        String packPath = getAppRootPath(cachePath, appFolder) + "pack" + File.separator; // 获取应用程序的根目录
        if (packUrl != null && packUrl.lastIndexOf("/") > -1)
        {
            packPath += packUrl.substring(packUrl.lastIndexOf("/") + 1);
        }
        return packPath;
    }
}
