/*
 * Downsamples images from a local path or a URL, writes the result as a JPEG at quality 50 and
 * returns the decoded Bitmap, or null when any step throws. Each loader first picks an
 * inSampleSize in one of two ways. One is a bounds-only decode compared with a target width and
 * height (getSampleSize); the other is the file's byte size (getSampleSizeByFileSize). It then
 * opens a second stream for the real decode, because the first stream has already been read. The
 * two size-reporting helpers decode bounds only, so they allocate no pixel memory.
 */
package com.valnonia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * this class is used to set compress bitmap
 * 
 */
public class BitmapCompressUtils {

	/**
	 * Byte thresholds used by getSampleSizeByFileSize to pick a sample size.
	 */
	private static final int IMG100K = 1024 * 512;// 512K
	private static final int IMG512K = 1024 * 512;// 512K
	private static final int IMG1M = 1024 * 1024 * 1;// 1M
	private static final int IMG2M = 1024 * 1024 * 2;// 2M

	/**
	 * 获取资源图片大小信息
	 * @param context
	 * @param id
	 */
	public static void getImageSizeFromDrawable(Context context, int id) {
		// 构造具体的操作对象
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// Bounds-only decode: decodeResource returns no bitmap but fills outWidth, outHeight and
		// outMimeType.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), id, opt);
		int mwidth = opt.outWidth;
		int mheight = opt.outHeight;
		String type = opt.outMimeType;
		System.out.println("width=" + mwidth + " height=" + mheight + "  type="
				+ type);
	}
/**
 * 获取网络图片压缩信息
 * @param netUrl
 */
	public static void getImageSizeFromUrl(String netUrl) {
		InputStream inputStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(netUrl);
			urlConnection = (HttpURLConnection) url.openConnection();
			// Read timeout is 10 s and connect timeout is 5 s, the same values used by every
			// network read in this class.
			urlConnection.setReadTimeout(10000);
			urlConnection.setConnectTimeout(5000);
			urlConnection.setDoInput(true);
			inputStream = urlConnection.getInputStream();
			// 构造具体的操作对象
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(inputStream, null, opt);
			int mwidth = opt.outWidth;
			int mheight = opt.outHeight;
			String type = opt.outMimeType;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Cleanup runs whether or not the request failed; errors while closing are only
			// printed.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (urlConnection != null) {
					urlConnection.disconnect();
				}  
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 根据文件大小获取压缩系数，文件不存在返回-1
	 * 
	 * @param path
	 * @return
	 */
	public static int getSampleSizeByFileSize(String path) {
		File file = new File(path);
		int sampleSize = -1;
		if (!file.exists()) {
			return sampleSize;
		}
		// Example: a 1.5 MB file is above 1 MB but not above 2 MB, giving 4. A 300 KB file falls
		// through to 1, and a missing file has already returned -1.
		long fileSize = file.length();
		if (fileSize > IMG2M) {
			 sampleSize = 6;
		} else if (fileSize > IMG1M) {
			sampleSize = 4;
		} else if (fileSize > IMG512K) {
			sampleSize = 3;
		} else if (fileSize > IMG512K) {
			sampleSize = 2;
		} else {
			sampleSize = 1;
		}
		return sampleSize;
	}
	
	/**
	 * 获取压缩大小 
	 * @param isFromWeb 是否是从网络获取图片
	 * @param path 路径（本地或网络）
	 * @param width 目标宽度
	 * @param height 目标高度
	 * @return
	 */
	public static int getSampleSize(boolean isFromWeb, String path,int width,int height) {
		InputStream inputStream = null;
		HttpURLConnection urlConnection = null;
		// Stays 1 when the image already fits inside width by height, or when anything throws.
		int sampleSize = 1;
		try {
			if(isFromWeb){
				URL url = new URL(path);
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setReadTimeout(10000);
				urlConnection.setConnectTimeout(5000);
				urlConnection.setDoInput(true);
				inputStream = urlConnection.getInputStream();  
			}else{
				inputStream = new FileInputStream(path);
			}
			// 构造具体的操作对象
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(inputStream, null, opt);
			int mwidth = opt.outWidth;
			int mheight = opt.outHeight;
			String type = opt.outMimeType;
			
			// Example: a 1000x800 image with a 400x300 target gives ratios 1000/400=2 and
			// 800/300=2 (integer division, then rounded), and the smaller one, 2, is used. A zero
			// target dimension makes the division throw ArithmeticException, which the catch turns
			// into 1.
			if(mwidth > width || mheight > height){
				int widthRatio = Math.round(mwidth/width);
				int heightRatio = Math.round(mheight/height);
				// 取宽高比率中较小的一个
				if(widthRatio >= heightRatio){
					sampleSize = heightRatio;				
				}else {
					sampleSize = widthRatio;
				}
			}
		} catch (Exception e) {
			Log.i("exception", e.getMessage());
			sampleSize = 1;
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sampleSize;
	}

	/**
	 * 获取网络图片的压缩图(自动计算压缩系数)
	 * 
	 * @param targetDir
	 *            要保存到的目标文件夹路径
	 * @param imageName
	 *            图片保存到文件夹的图片名信息
	 * @param path
	 *            资源路径信息
	 * @param width
	 *            目标宽度
	 * @param height
	 *            目标高度
	 * @return
	 */
	public static Bitmap getCompressBitmapFromWeb(String targetDir,String imageName,String path, int width, int height) {
		Bitmap bitmap = null;
		InputStream inputStream = null;
		HttpURLConnection urlConnection = null;
		try {
			// Measures the image over its own connection; the image is then fetched a second time
			// below for the actual decode.
			int sampleSize = getSampleSize(true,path,width,height);
			URL url = new URL(path);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setReadTimeout(10000);
			urlConnection.setConnectTimeout(5000);
			urlConnection.setDoInput(true);
			inputStream = urlConnection.getInputStream();
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = false;
			opt.inSampleSize = sampleSize;
			// An inSampleSize of 2 yields half the width and half the height, a quarter of the
			// pixels.
			bitmap = BitmapFactory.decodeStream(inputStream,null, opt);
			if(bitmap != null){
				//判断存贮图片文件夹是否存在，不存在则创建
				File mfile = new File(targetDir);
				if (!mfile.exists()) {
					mfile.mkdir();
				} 
				// Joined without a separator, so targetDir must end with one. The mkdir above
				// creates only the last missing directory.
				String filetemp = targetDir + imageName;
				File myfile = new File(filetemp);
				if(!myfile.exists()){
					myfile.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(myfile);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);//此处默认保存质量50
				fos.close();
			}
		} catch (Exception e) {
			// Any failure, including network or file errors, yields null, and the finally block
			// still disconnects and closes the stream.
			return null;
		} finally {
			try {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}  
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The returned bitmap is the downsampled decode, not a reload of the JPEG just written.
		return bitmap;
	}

	/**
	 * 获取本地图片的压缩图(自动计算压缩系数)
	 * 
	 * @param path
	 *            原图片路径
	 * @param compressFilePath
	 *            压缩图保存路径
	 * @param width
	 *            目标宽度
	 * @param height
	 *            目标高度
	 * @return Bitmap 当前的bitmap对象 返回空则表示当前的uri不可用
	 */
	public static Bitmap getCompressBitmapLocal(String path,String compressFilePath, int width, int height) {
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			int sampleSize = getSampleSize(false,path,width,height);
			is = new FileInputStream(path);
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = false;
			opt.inSampleSize = sampleSize;
			bitmap = BitmapFactory.decodeStream(is,null, opt);
			// The input is closed before the output file is opened for writing.
			is.close();
			if(bitmap != null){
				File myfile = new File(compressFilePath);
				if(!myfile.exists()){
					myfile.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(myfile);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);//此处默认保存质量50
				fos.close();
			}
		} catch (Exception e) {
			return null;
		}
		return bitmap;
	}

	/**
	 * 获取图片的压缩图(根据文件大小计算压缩系数)
	 * imageSavePath 图片目标保存地址 
	 * imageTmpPath 图片压缩保存地址
	 * return 当前的bitmap对象 返回空则表示当前的uri不可用
	 */
	public static Bitmap getCompressBitmapLocal(String imageSavePath,String imageTmpPath) {
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			// A missing file yields -1 here; opening it next then throws, and the method returns
			// null.
			int sampleSize = getSampleSizeByFileSize(imageSavePath);
			is = new FileInputStream(imageSavePath);
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = false;
			opt.inSampleSize = sampleSize;
			bitmap = BitmapFactory.decodeStream(is,null, opt);
			is.close();
			if(bitmap != null){
				File parent = new File(imageTmpPath);
				// Creates every missing parent directory of the output path. getParentFile is null
				// for a bare file name, which throws and makes the method return null.
				if (!parent.getParentFile().exists()) {
					parent.getParentFile().mkdirs();
				}
				File myfile = new File(imageTmpPath);
				if(!myfile.exists()){
					myfile.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(myfile);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);//此处默认保存质量50
				fos.close();
			}
		} catch (Exception e) {
			return null;
		}
		return bitmap;
	}

	/**
	 * 获取本地图片的压缩图(自动计算压缩系数)，压缩结果覆盖原文件
	 * 
	 * @param path
	 * @param width 目标宽度
	 * @param height 目标高度
	 * @return
	 */
	public static Bitmap getCompressBitmapLocal(String path, int width, int height) {
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			// The compressed result overwrites the source file at path.
			int sampleSize = getSampleSize(false,path,width,height);
			is = new FileInputStream(path);
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = false;
			opt.inSampleSize = sampleSize;
			bitmap = BitmapFactory.decodeStream(is,null, opt);
			if (bitmap != null) {
				File parent = new File(path);
				// mkdir creates only the immediate parent directory.
				if (parent != null && !parent.getParentFile().exists()) {
					parent.getParentFile().mkdir();
				}
				File myfile = new File(path);
				if(!myfile.exists()){
					myfile.createNewFile();
				}
				// The source stream is still open while the file is rewritten; it is closed only
				// in the finally block.
				FileOutputStream fos = new FileOutputStream(myfile);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
				fos.close();
			}
		} catch (Exception e) {
			return null;
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

}
