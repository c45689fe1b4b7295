/*
 * Gathers static helpers for the app's storage: building paths on external storage and in the
 * cache directory, copying a bundled database asset into the database directory, measuring free
 * space and bitmap memory, and probing whether a temporary file can be written. The home-cache
 * pair writes and reads text files under <cache path>/valnonia/Cache/homeCache, and each call
 * first runs checkWrite(Context) and skips the file unless it returns 0. copyZallDb wraps
 * copyDbToApplication and records the outcome in AppPreferences. The class keeps no instance
 * state; COMPRESS_DIR is its only computed shared value, fixed at class load.
 */
package com.valnonia.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CacheStorage {

    public final static String APP_NAME = "valnonia";

    public final static String HOME_CACHE_DIR_NAME = "valnonia_home_cache";
    public final static String HAPPY_BUY_HOME_CACHE_DIR_NAME = "happy_buy_home_cache";

    /**
     * Evaluated once at class load; with no mounted external storage it starts with "null/valnonia".
     */
    public final static String COMPRESS_DIR = getExternalStorePath() + "/" + APP_NAME + "/Compress/";

    // 数据库存放的目录
    private static final String DATABASES_DIR = "/data/data/com.valnonia/databases/";
    private static final String DB_NAME = "ZallDb";
    private static final String DB_VERSION_TIME = "2015-12-25 18:12:59";
    private static final String DB_ASSET_DIR_NAME = "DBFile";
    /**
     * Asset-relative path, built as DB_ASSET_DIR_NAME + "/" + DB_NAME, which copyDbToApplication
     * opens through the AssetManager.
     */
    private static final String DB_ASSET_PATH = DB_ASSET_DIR_NAME + "/" + DB_NAME;

    /**
     * 判断外部存储器是否存在
     *
     * @return
     */
    public static boolean isExistExternalStore() {
        // Only MEDIA_MOUNTED counts, so a read-only mount state also yields false.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        return sdCardExist;
    }

    /**
     * 照片保存上面去的路径
     *
     * @return
     */
    public static File TackPicFilePath() {
        // The name is the current millisecond count, so a clock value of 123456 gives COMPRESS_DIR
        // + "123456.jpg".
        File takePicFile = new File(CacheStorage.COMPRESS_DIR, System.currentTimeMillis() + ".jpg");
        if (!takePicFile.getParentFile().exists()) {
            boolean isExistDir = takePicFile.getParentFile().mkdirs();
            // Callers must handle the null return that occurs when the Compress folder cannot be
            // created.
            if (!isExistDir) {
                // 目录创建失败
                return null;
            }
        }
        return takePicFile;
    }

    /** The folder the camera screen saves its pictures in. */
    public static File TackCamraPicFilePath() {
        // Unlike TackPicFilePath, this neither creates the folder nor adds a file name, and it
        // rebuilds the path on every call.
        return new File(getExternalStorePath() + "/" + APP_NAME + "/Camera/");
    }

    /**
     * 获取外部存储器的路径
     *
     * @return
     */
    public static String getExternalStorePath() {
        // Stays null when storage is not mounted; the path builders in this class concatenate the
        // result without checking it.
        String sdcardPath = null;
        boolean sdCardExist = isExistExternalStore();
        if (sdCardExist) {
            sdcardPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
        }

        return sdcardPath;
    }

    /**
     * 初始化数据库，将作为资源的DB文件拷贝到应用的数据库目录
     *
     * @param context
     */
    public static void copyZallDb(Context context) {
        try {
            copyDbToApplication(context);
            // Reached only after the copy finishes without an exception; it stores
            // DB_VERSION_TIME, converted to milliseconds, under "three_level_address_time".
            AppPreferences.setLongValue(context, "three_level_address_time", DateUtils.getMilliSecondTime(DB_VERSION_TIME));
            AppPreferences.setDbStatus(context, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            AppPreferences.setDbStatus(context, false);
        } catch (IOException e) {
            e.printStackTrace();
            AppPreferences.setDbStatus(context, false);
        }
    }

    /**
     * 将DB文件拷贝到应用数据库目录
     *
     * @param context
     * @throws IOException
     */
    public static void copyDbToApplication(Context context) throws IOException {
        File f = new File(DATABASES_DIR);
        // 如果没有databses目录则创建
        if (!f.exists()) {
            // mkdir creates only the last folder level and returns false if a parent is missing.
            f.mkdir();
        }
        File file = context.getDatabasePath(DB_NAME);
        // 如果没有数据库文件则创建
        if (!file.exists()) {
            file.createNewFile();
        }
        InputStream inputStream = context.getAssets().open(DB_ASSET_PATH);
        // Opening a FileOutputStream truncates any existing file, so each call replaces the
        // previous database contents.
        OutputStream outputStream = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int len = 0;
        // read returns -1 at the end of the asset, which ends the loop; each pass writes only the
        // len bytes actually read.
        while ((len = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, len);
        }
        outputStream.flush();
        outputStream.close();
        inputStream.close();
        // Resets "phone_time" to 0 after every successful copy.
        AppPreferences.setLongValue(context, "phone_time", 0);
    }

    /**
     * 删除文件
     */
    public static void deleteAllFilesOfDir(File path) {
        if (!path.exists())
            return;
        if (path.isFile()) {
            path.delete();
            return;
        }
        File[] files = path.listFiles();
        for (int i = 0; i < files.length; i++) {
            deleteAllFilesOfDir(files[i]);
        }
        // The directory is deleted last because File.delete fails on a folder that still has
        // children.
        path.delete();
    }

    /**
     * SD卡与手机存储空间 检测可用大小之和
     */
    public static long checkStorage() {
        // Sum of the free bytes on external storage (when mounted) and on the data partition.
        long total = 0;
        // 判断是否存在
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            String dir = path.getPath();
            StatFs stat = new StatFs(dir);

            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            long availableBlocks = stat.getAvailableBlocks();

            // 得到SD卡总空间
            long totalSize = blockSize * totalBlocks;
            // 得到SD卡可使用空间
            total = blockSize * availableBlocks;
        }

        // 得到平台存储空间大小
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Free bytes are blockSize times availableBlocks; for example, 4096-byte blocks with
        // 250,000 available blocks add 1,024,000,000 bytes.
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        long availableBlocks = stat.getAvailableBlocks();

        // 设备总空间
        long totalSize = blockSize * totalBlocks;
        // 加上设备可用空间
        total += blockSize * availableBlocks;
        return total;
    }

    public static int getBitmapSize(Bitmap bitmap) {
        int size = 0;
        // getAllocationByteCount reports the whole allocation, which can exceed getByteCount when
        // a bitmap reuses a larger buffer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // api >= 19
            size = bitmap.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {// api >= 12
            size = bitmap.getByteCount();
        } else {// api < 12
            // For example, a 100x50 ARGB_8888 bitmap has 400 row bytes, so 400 * 50 = 20,000
            // bytes.
            size = bitmap.getRowBytes() * bitmap.getHeight();
        }
        return size;
    }

    /**
     * 检测手机中是否有权限对内存中的文件进行读，写操作
     */
    public static int checkWrite(Context context) {
        // The probe file is <cache path>/valnonia/Cache/temp/temp.txt inside the directory that
        // getCachePath selects.
        String localPath = getCachePath(context) + "/" + APP_NAME + "/Cache/temp" + File.separator + "temp.txt";
        int rResult;
        File file = new File(localPath);

        // 存在则删除，否则创建所在目录
        if (file.exists()) {
            // An old probe file is removed so the write below tests a fresh creation.
            file.delete();
        } else {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
        }

        try {
            // 初始化
            FileOutputStream fos = new FileOutputStream(file);

            // 输入测试内容
            fos.write("This is a temporary file!!!".getBytes());
            fos.close();

            // Return codes are 0 when the file is readable and writable, 1 for an IOException, 2
            // when the file cannot be opened, and 3 for any other failure.
            if (file.exists() && file.canRead() && file.canWrite()) {
                rResult = 0;
            } else {
                rResult = 3;
            }
        } catch (FileNotFoundException ex) {
            rResult = 2;
            ex.printStackTrace();
        } catch (IOException ioex) {
            rResult = 1;
            ioex.printStackTrace();
        } catch (Exception e) {
            rResult = 3;
            e.printStackTrace();
        }

        return rResult;
    }

    /**
     * 检测手机中是否有权限对内存中的文件进行读，写操作
     */
    public static int checkWrite() {
        // Same probe and return codes as checkWrite(Context), but it targets the external storage
        // root instead of the app cache.
        int rResult;
        String localPath = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            localPath = path.getPath() + "/" + APP_NAME + "/Cache/temp"
                    + File.separator + "temp.txt";
        }

        File file = new File(localPath);

        // 存在则删除，否则创建所在目录
        if (file.exists()) {
            file.delete();
        } else {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
        }

        try {
            // 初始化
            FileOutputStream fos = new FileOutputStream(file);

            // 输入测试内容
            fos.write("This is a temporary file!!!".getBytes());
            fos.close();

            if (file.exists() && file.canRead() && file.canWrite()) {
                rResult = 0;
            } else {
                rResult = 3;
            }
        } catch (FileNotFoundException ex) {
            rResult = 2;
            ex.printStackTrace();
        } catch (IOException ioex) {
            rResult = 1;
            ioex.printStackTrace();
        } catch (Exception e) {
            rResult = 3;
            e.printStackTrace();
        }
        return rResult;
    }

    /**
     * Returns the external storage root with no app folder appended when it is mounted, and an
     * empty string otherwise.
     */
    public static String needPermissonCachePath() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            return path.getPath();
        }
        return "";
    }

    public static String getCachePath(Context context) {
        String cachePath = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 外部存储可用
            File fileDir = context.getExternalCacheDir();
            // getExternalCacheDir can return null even while the state is mounted, so the internal
            // cache is the fallback.
            if (fileDir != null) {
                cachePath = fileDir.getPath();
            } else {
                // 为空, 按之前的方式取应用cache目录
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            // 外部存储不可用
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static void writeHomeCacheText(Context context, String cacheName, String cacheStr) {
        // Writes only when the probe returns 0; otherwise the call does nothing and reports
        // nothing.
        if (checkWrite(context) == 0) {
            String localPath = getCachePath(context) + "/" + APP_NAME + "/Cache/homeCache" + File.separator + cacheName + ".txt";

            FileOutputStream fos = null;
            File file = new File(localPath);
            try {
                // 不存在则创建，存在则先删除
                if (!file.exists()) {
                    // 初始化
                    File f = new File(file.getParent());
                    f.mkdirs();
                    file.createNewFile();
                } else {
                    // The existing file is deleted here, and the FileOutputStream below creates it
                    // again.
                    file.delete();
                }
                fos = new FileOutputStream(file);
                // The stored text is the output of Base64Utils.encode, which readHomeCacheText
                // reverses with Base64Utils.decode.
                String cacheMd5Str = Base64Utils.encode(cacheStr);
                fos.write(cacheMd5Str.getBytes());
                fos.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static String readHomeCacheText(Context context, String cacheName) {
        if (checkWrite(context) == 0) {
            FileReader fileReader = null;
            BufferedReader in = null;
            /* 读取data */
            StringBuilder strBuild = new StringBuilder();
            String localPath = "";
            String str = "";
            localPath = getCachePath(context) + "/" + APP_NAME + "/Cache/homeCache" + File.separator + cacheName + ".txt";
            File file = new File(localPath);
            if (file.exists()) {
                try {
                    fileReader = new FileReader(file);
                    in = new BufferedReader(fileReader);
                    // readLine strips line terminators, so lines are joined with no separator
                    // before decoding.
                    while ((str = in.readLine()) != null)
                        strBuild.append(str);

                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A missing file or a read error still reaches decode, passing whatever text was
            // collected.
            return Base64Utils.decode(strBuild.toString());
        } else {
            // When the probe fails, this returns an empty string without touching the file.
            return "";
		}
	}
}
