/*
 * Reads and writes files for the app. It resolves external storage paths and keeps a device id in
 * a UTF-8 text file under the external valnonia/id folder. On first use it copies a prebuilt
 * database from assets into the app's database directory and records timestamps for it through
 * SharePerfenceUtil. It also copies single files or whole folder trees between paths. The path
 * constants are built once when the class loads, from getExternalStorePath, so they reflect the
 * storage state at that moment. SavedToText and readFromFile share TEXT_PATH and SAVE_FILE_NAME,
 * and copyZallDb is the entry point that calls copyDbToApplication.
 */
package com.valnonia.utils;

import android.content.Context;
import android.os.Environment;

import com.valnonia.network.interfaces.ValnoniaServiceFactory;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtil {
	private static final String DBNAME = "ZallDb";
	private static final String DBFILE = "DBFile/ZallDb";
	private static final String ADDRESS_DB_UPDATE_TIME = "2015-12-25 18:12:59";
	/**
	 * 保存设备唯一id号路径
	 */
	public static final String DEMO_ROOT_STORE ="valnonia";
	public static final String SAVE_FILE_NAME="/deviceid.txt";

	/**
	 * 判断外部存储器SD存储卡否存在
	 */
	public static boolean isExistExternalStore(){
	    if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
	        return true ;
	    }else{
	        return false ;
	    }
	}
	
	/**
	 * 拍照存储路径
	 */
	public static final String TACK_PIC_PATH = FileUtil.getExternalStorePath() + "/valnonia/Compress/" ;
	/**
	 * 返回拍照图片文件
	 */
	public static File TackPicFilePath(){
	    // Names the file by the current time in milliseconds, as <millis>.jpg, and creates the
	    // folder if needed. The file itself is not created, and null is returned only when the
	    // folder cannot be made.
	    File localFile = new File(TACK_PIC_PATH, System.currentTimeMillis() + ".jpg") ;
	    if(!localFile.getParentFile().exists()){
	         if(!localFile.getParentFile().mkdirs()){
	        	 localFile = null ;
	         }
	    }
	    return localFile ;
	}
	
	/**
	 * 获取外部存储器SD卡路径
	 */
	public static String getExternalStorePath(){
	    String sdPath = null ;
	    if(isExistExternalStore()){
	    	sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() ;
	    }
	    return sdPath ;
	}
	
	/**
	 * 存储文件的路径
	 */
	public static final String TEXT_PATH = getExternalStorePath()+"/valnonia/id" ;


	/**
	 * 存入sd
	 *
	 */
	public static void SavedToText(Context ct,String stringToWrite) {
		// Does nothing when storage is not mounted. Otherwise it creates the folder and then
		// overwrites deviceid.txt with the string in UTF-8. Any exception is swallowed, so callers
		// cannot tell whether the write happened.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			String foldername =TEXT_PATH;
			File folder = new File(foldername);
			if (folder == null || !folder.exists())
			{
				folder.mkdirs();
			}
			String targetFilePath = foldername + SAVE_FILE_NAME;
			File targetFile = new File(targetFilePath);
			try
			{
				targetFile.createNewFile();
				OutputStreamWriter osw = new OutputStreamWriter(
						new FileOutputStream(targetFile), "utf-8");
				osw.write(stringToWrite);
				osw.close();

			}
			catch (Exception e)
			{
			}
		}
	}
	/**
	 *
	 * 从sd中读取
	 */
	public static String readFromFile(Context ct) {
		String readedStr = "";
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			String foldername = TEXT_PATH;
			File folder = new File(foldername);
			if (folder != null && folder.exists() )
			{
				String targetFilePath = foldername + SAVE_FILE_NAME;
				File targetFile = new File(targetFilePath);
				try
				{
					if (targetFile.exists())
					{
						InputStream in = new BufferedInputStream(new FileInputStream(
								targetFile));
						BufferedReader br = new BufferedReader(new InputStreamReader(
								in, "UTF-8"));
						String tmp;

						// Lines are joined with no separator, so a file holding "ab" and "cd" on
						// two lines reads back as "abcd".
						while ((tmp = br.readLine()) != null)
						{
							readedStr += tmp;
						}
						br.close();
						in.close();
						return readedStr;
					}
					else
					{
						// A missing file is created empty and "" is returned; unmounted storage or
						// a missing folder also yield "".
						targetFile.createNewFile();
						return "";
					}
				}
				catch (Exception e)
				{
					// On failure an empty string is returned.
					return "";
				}
			}
		}

		return readedStr;
	}
	/**
	 * 获取缓存路径地址
	 * @param context
	 * @param pathName   需要保存缓存数据的文件夹名称
	 * @return
	 */
	public static String getCachePath(Context context,String pathName) {
		String path = "";
		// Mounted storage gives <external root>/<package name>/<pathName>; otherwise the path is
		// <cacheDir>/<pathName>. The folder is created if absent, and the path is returned even if
		// creation fails.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File sd = Environment.getExternalStorageDirectory();
			path = sd.getPath() + File.separator + context.getPackageName() + File.separator + pathName;
		}
		else {
			File cache = context.getCacheDir();
			path = cache.getPath() + File.separator + pathName;
		}
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		return path;
	}

	public static void copyZallDb(Context context) {

		File file = context.getDatabasePath(DBNAME);
		// Copies only when the database file is absent, so an existing database is never
		// overwritten here. On success the fixed update time is parsed to milliseconds and stored
		// as three_level_address_time. On failure the partly written file is deleted, so the next
		// call attempts the copy again.
		if (!file.exists()) {
			try {
				copyDbToApplication(context);
				long time = DateUtils.getMilliSecondTime(ADDRESS_DB_UPDATE_TIME);
				SharePerfenceUtil.getInstance(context).setLongValue("three_level_address_time",time);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				file.delete();
			} catch (IOException e) {
				e.printStackTrace();
				file.delete();
			}
		}
	}

	public static void copyDbToApplication(Context context)
			throws IOException, FileNotFoundException {

		File file = context.getDatabasePath(DBNAME);
		File file1 = file.getParentFile();
		if (!file1.exists())
			file1.mkdir();
		if (!file.exists()) {
			file.createNewFile();
		}

		// The asset name carries the version code: code 12 reads the asset DBFile/ZallDb12. The
		// target file is created empty beforehand, which is why copyZallDb deletes it when this
		// method throws.
		String dbfile = DBFILE + ValnoniaServiceFactory.getInstance(context).getVersionCode();

		InputStream myInput = context.getAssets().open(dbfile);

		OutputStream myOutput = new FileOutputStream(file);
		byte[] buffer = new byte[1024];

		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();

		// Resets phone_time to 0 after each completed copy.
		SharePerfenceUtil.getInstance(context).setLongValue("phone_time",0L);
	}

	/**
	 * 从一个目录下拷贝文件夹到另外一个文件夹下
	 * 
	 * @param fromFile
	 * @param toFile
	 * @return
	 */
	public static int copy(String fromFile, String toFile) {
		// Recursive copy. Names are appended directly to toFile, so toFile must end with a slash:
		// copy("/a/", "/b/") writes /a/x to /b/x and recurses into /a/d/ as /b/d/. Returns -1 only
		// if the source is missing; results of the child copies are ignored, and 0 is returned
		// otherwise.
		File root = new File(fromFile);
		if (!root.exists()) {
			return -1;
		}

		File[] currentFiles;
		currentFiles = root.listFiles();
		File targetDir = new File(toFile);
		if (!targetDir.exists()) {
			targetDir.mkdirs();
		}

		for (int i = 0; i < currentFiles.length; i++) {
			if (currentFiles[i].isDirectory()) {
				copy(currentFiles[i].getPath() + "/", toFile
						+ currentFiles[i].getName() + "/");

			} else {
				copySdcardFile(currentFiles[i].getPath(), toFile
						+ currentFiles[i].getName());
			}

		}
		return 0;

	}

	public static void copyDbToSD() {
		copySdcardFile("/data/data/com.valnonia/databases/ZallDb",
				"/mnt/sdcard/testDb");
	}

	public static void copyFrinedDbToSD() {
		copySdcardFile("/data/data/com.valnonia/databases/myfrend.db",
				"/mnt/sdcard/friend");
	}

	/**
	 * 复制单个文件
	 * 
	 * @param fromFile
	 * @param toFile
	 * @return
	 */
	public static int copySdcardFile(String fromFile, String toFile) {

		// Copies in 1024-byte chunks; returns 0 on success and -1 for any exception, including a
		// missing source or an unwritable target.
		try {
			InputStream fosfrom = new FileInputStream(fromFile);
			OutputStream fosto = new FileOutputStream(toFile);
			byte bt[] = new byte[1024];
			int c;
			while ((c = fosfrom.read(bt)) > 0) {
				fosto.write(bt, 0, c);
			}
			fosfrom.close();
			fosto.close();
			return 0;

		} catch (Exception ex) {
			return -1;
		}
	}

	private static void clearAllOtherDbFile(Context context) {
		File dir = new File("file:///android_asset/DBFile/");
		File files[] = dir.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (!files[i].getName().equals(
					"DBFile/ZallDb"
							+ ValnoniaServiceFactory.getInstance(context)
									.getVersionCode())) {
				files[i].delete();
			}
		}
	}
}
