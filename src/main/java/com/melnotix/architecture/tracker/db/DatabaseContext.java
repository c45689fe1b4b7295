/*
 * Wraps a Context so SQLite database files go under a databases folder in the app's external files
 * directory, or in its cache directory when that directory is unavailable. getDatabasePath builds
 * the path and creates the folder and an empty file if needed. Both openOrCreateDatabase overrides
 * open whatever file getDatabasePath returns. When external storage is not mounted,
 * getDatabasePath returns null and both opens return null.
 */
package com.melnotix.architecture.tracker.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.melnotix.architecture.tracker.utils.LogUtil;

import java.io.File;
import java.io.IOException;

/**
 * 功能描述：  定义数据库存放位置的context
 */
public class DatabaseContext extends ContextWrapper {
    public DatabaseContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
        File result = null;
        // When storage is not mounted, no path is built and null is returned; DbManager only uses
        // this class when storage is mounted.
        boolean sdExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());//判断SD卡是否存在

        if (!sdExist) {
            LogUtil.e("SD卡管理：", "SD卡不存在，请加载SD卡");

        } else {
            // For name tracker-db.db this gives the files path followed by
            // /databases/tracker-db.db.
            String dbDir = getFilePath() + "/databases";
            String dbPath = dbDir + "/" + name;
            LogUtil.e("创建的数据库路径：", dbPath);
            File dirFile = new File(dbDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File dbFile = new File(dbPath);
            if (!dbFile.exists()) {
                try {
                    dbFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (dbFile.exists())
                result = dbFile;
            else
                LogUtil.e("创建文件：", "创建Track数据库文件失败");

        }
        return result;
    }

    /**
     * 功能描述：获取file路径
     * 有SD卡时优先使用外部的files目录，否则使用私有的cache目录
     */
    public String getFilePath() {
        String directoryPath;
        //判断是否存在sd卡
        boolean isHaveSd = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (isHaveSd) {
            //获取外部的files目录
            File fileExternal = getApplicationContext().getExternalFilesDir("files");
            // getExternalFilesDir returns null when shared storage cannot be used, so the private
            // cache directory is the fallback.
            if (fileExternal != null) {
                directoryPath = fileExternal.getPath();
            } else {
                //获取私有的cache目录
                directoryPath = getApplicationContext().getCacheDir().getPath();
            }
        } else {
            directoryPath = getApplicationContext().getCacheDir().getPath();
        }
        return directoryPath;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        SQLiteDatabase result = null;
        // getDatabasePath runs twice here, rechecking storage and the file each time; the file
        // from the second call is the one opened.
        if (getDatabasePath(name) == null) {
            LogUtil.e("数据库创建失败");
        } else {
            result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
        }
        return result;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        SQLiteDatabase result = null;
        if (getDatabasePath(name) == null) {
            LogUtil.e("数据库创建失败");
        } else {
            result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
        }
        return result;
    }
}
