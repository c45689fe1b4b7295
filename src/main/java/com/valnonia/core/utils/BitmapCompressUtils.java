/*
 * Decodes a local or remote image at a reduced size, optionally rescales it, and writes it out as
 * JPEG. Each public decode method first picks a BitmapFactory sample size, either by comparing the
 * image's pixel bounds with a requested width and height or by the file's byte size. It then
 * decodes the file with that sample size and compresses the result at a fixed JPEG quality.
 * Failures are caught inside the methods, which return null (or a sample size of 1) instead of
 * throwing.
 */
package com.valnonia.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapCompressUtils {
	/**
	 * 500kb
	 */
	private static final int tinyFileSize = 512 * 1024;
	
	/**
	 * 500kb
	 */
	private static final int smallFileSize = 512 * 1024;
	
	/**
	 * 1mb
	 */
	private static final int mediumFileSize = 1024 * 1024;
	
	/**
	 * 2mb
	 */
	private static final int largeFileSize = 2 * 1024 * 1024;
	
	/**
	 * 通过图片文件大小获取图片压缩比例
	 * @param path
	 * @return
	 */
	public static int getSampleSizeByFileSize(String path){
		// Stays -1 when no file exists at path.
		int sampleSize = -1;
		
		File file = new File(path);
		if(file.exists()){
			// Byte length is checked against the thresholds with strict greater-than, so a
			// 1,572,864-byte file exceeds 1,048,576 but not 2,097,152 and gets 4.
			long fileSize = file.length();
			
			if(fileSize > largeFileSize){
				//图片大于2M
				sampleSize = 6;
			}else if(fileSize > mediumFileSize){
				//图片大于1M
				sampleSize = 4;
			}else if(fileSize > smallFileSize){
				//图片大于500kb
				sampleSize = 3;
			}else if(fileSize > tinyFileSize){
				//图片大于500kb
				sampleSize = 2;
			}else{
				sampleSize = 1;
			}
		}
		
		return sampleSize;
	}
	
	/**
	 * 通过view的宽高得到bitmap的压缩宽高
	 * @param isUrl 图片是否网络地址 True：地址，False文件
	 * @param filepath 图片文件路径
	 * @param reqWidth 压缩图宽
	 * @param reqHeight 压缩图高
	 * @return
	 */
	public static int getSampleSize(boolean isUrl, String filepath, int reqWidth, int reqHeight){
		// The stream comes from either an HTTP connection or a local file, and the finally block
		// closes it on every path, including the early returns.
		InputStream inputStream = null;
		try {
			if (isUrl) {
                URL url = new URL(filepath);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setReadTimeout(10000);    //设置超时为10秒
                connection.setConnectTimeout(5000);
                connection.setDoInput(true);
                inputStream = connection.getInputStream();
            } else {
            	inputStream = new FileInputStream(filepath);
            }
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds set, only outWidth and outHeight are filled in; no pixel
			// memory is allocated.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(inputStream, null, options);
			int width = options.outWidth;
			int height = options.outHeight;

			int xSampleSize = 1;
			int ySampleSize = 1;
			// The ratios use integer division and the smaller one is kept: a 4000x3000 image with
			// a 1000x1000 request gives 4 and 3, so the result is 3. A zero request size throws,
			// which is caught and yields 1.
			if (width > reqWidth || height > reqHeight) {
				xSampleSize = Math.round(width / reqWidth);
				ySampleSize = Math.round(height / reqHeight);
				if (xSampleSize < ySampleSize)
					return xSampleSize;
				return ySampleSize;
			} else
				return 1;
		} catch (Exception e) {
			Log.i("exception", e.getMessage());
		} finally{
			if(inputStream != null){
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		}
		// Reached only after an exception, so callers then decode at full size.
		return 1;
	}

	/**
	 * Scales the picture to fit the requested size and saves it as JPEG
	 * 
	 * @param path
	 * @param cutFilePath
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */

	public static Bitmap getScaleBitmapAndCompress(String path,
			String cutFilePath, int reqWidth, int reqHeight) {
		// The bounds pass opens the file separately, so the file is read twice.
		int sampleSize = getSampleSize(false, path, reqWidth, reqHeight);
		try {
			InputStream ins = new FileInputStream(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.inSampleSize = sampleSize;
			Bitmap bitmap = BitmapFactory.decodeStream(ins, null, options);
			ins.close();
			if (bitmap == null) {
				return null;
			}
			int bw = bitmap.getWidth();
			int bh = bitmap.getHeight();
			Matrix matrix = new Matrix();
			// Requested height over bitmap height and requested width over bitmap width; the
			// smaller ratio keeps the aspect and fits both limits. A decoded 1333x1000 bitmap with
			// a 1000x1000 request gives 1.0 and about 0.75, so it becomes about 1000x750.
			float wScaleValue = (float) reqHeight / bh;
			float hScaleValue = (float) reqWidth / bw;
			float scaleValue = wScaleValue < hScaleValue ? wScaleValue
					: hScaleValue;
			matrix.setScale(scaleValue, scaleValue);
			// The filter flag makes the matrix scaling use bilinear filtering.
			Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			if (newBitmap != null) {
				File cutFile = new File(cutFilePath);
				if (!cutFile.exists()) {
					cutFile.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(cutFile);
				// Written at quality 100; the scaled bitmap, not the decoded one, is returned.
				newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.close();
				return newBitmap;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null after an I/O error or when createBitmap returns null.
		return null;
	}

	/**
	 * 将图片修改成指定尺寸
	 * @param path 原图片路径
	 * @param cutFilePath 存储图片的路径
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public static Bitmap getCompressBitmapLocal(String path,
			String cutFilePath, int reqWidth, int reqHeight) {
		Bitmap newBitmap = null;
		try {
			// Only subsampling is applied here, with no matrix rescale, and the output is written
			// at quality 70.
			int sampleSize = getSampleSize(false, path, reqWidth, reqHeight);
			InputStream ins = new FileInputStream(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.inSampleSize = sampleSize;
			Bitmap bitmap = BitmapFactory.decodeStream(ins, null, options);
			ins.close();
			if (bitmap != null) {
				File cutFile = new File(cutFilePath);
				if (!cutFile.exists()) {
					cutFile.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(cutFile);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
				fos.close();
				newBitmap = bitmap;
			}
		} catch (Exception e) {
		} 
		// Null when decoding fails or any exception was swallowed above.
		return newBitmap;
	}

	/**
	 * 将图片修改成指定尺寸
	 * @param path 原图片路径
	 * @param cutFilePath 存储图片的路径
	 * @return
	 */
	public static Bitmap getCompressBitmapLocal(String path,
			String cutFilePath) {
		Bitmap newBitmap = null;
		try {
			// Sampling here depends on the file's byte size, not on any target dimensions.
			int sampleSize = getSampleSizeByFileSize(path);
			InputStream ins = new FileInputStream(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.inSampleSize = sampleSize;
			Bitmap bitmap = BitmapFactory.decodeStream(ins, null, options);
			ins.close();
			if (bitmap != null) {
				File cutFile = new File(cutFilePath);
				// If cutFilePath has no parent, getParentFile returns null and the resulting
				// exception is caught, so the method returns null.
				if (!cutFile.getParentFile().exists()) {
					cutFile.getParentFile().mkdirs();
				}
				
				cutFile = new File(cutFilePath);
				if (!cutFile.exists()) {
					cutFile.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(cutFile);
				// Quality 30, the lowest of the overloads.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
				fos.close();
				newBitmap = bitmap;
			}
		} catch (Exception e) {
		} 
		return newBitmap;
	}

	/**
	 * 将图片修改成指定尺寸
	 * @param path 原图片路径
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public static Bitmap getCompressBitmapLocal(String path,
			int reqWidth, int reqHeight) {
		Bitmap newBitmap = null;
		InputStream ins = null;
		try {
			// This overload writes the JPEG back to path itself, replacing the source file; ins
			// stays open until the finally block.
			int sampleSize = getSampleSize(false, path, reqWidth, reqHeight);
			ins = new FileInputStream(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.inSampleSize = sampleSize;
			Bitmap bitmap = BitmapFactory.decodeStream(ins, null, options);
			if (bitmap != null) {
				File cutFile = new File(path);
				if (!cutFile.getParentFile().exists()) {
					// mkdir creates only the last directory level, unlike mkdirs above.
					cutFile.getParentFile().mkdir();
				}
				
				cutFile = new File(path);
				if (!cutFile.exists()) {
					cutFile.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(cutFile);
				// Quality 50.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
				fos.close();
				newBitmap = bitmap;
			}
		} catch (Exception e) {
		} finally{
			if(ins != null){
				try {
					ins.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Null if decoding or writing failed.
		return newBitmap;
	}

}
