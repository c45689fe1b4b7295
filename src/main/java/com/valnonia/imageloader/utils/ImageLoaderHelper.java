/*
 * Sets up a process-wide Universal Image Loader singleton and hands out display option sets for
 * it. initImageLoader or getImageLoader pushes the configuration from getConfiguration into
 * ImageLoader.getInstance(), which must happen before disPlayImage or any other display call.
 * getOptions and both getRoundOptions overloads return finished option objects that use one
 * drawable id as the loading, empty-URI and failure image. getLocalBuilder returns an unfinished
 * builder for callers to extend.
 */
package com.valnonia.imageloader.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.IOException;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class ImageLoaderHelper {
	
	
	/** 
	 * 初始化图片加载库<br>
	 * 需要在初始化时 先调用ImageLoaderHelper.initImageLoader(this);
	 * @param context
	 */
	public static void initImageLoader(Context context) {
        ImageLoader.getInstance().init(getConfiguration(context));
    }

	/**
	 * 获取配置文件
	 * @param context
	 * @return
	 */
	public static ImageLoaderConfiguration getConfiguration(Context context){
		// Three worker threads at priority NORM_PRIORITY - 2 (5 - 2 = 3) run tasks
		// last-in-first-out, so the most recently requested image is fetched first. The disc cache
		// sits in "valnonia/Cache" and is capped at 50 * 1024 * 1024 = 52,428,800 bytes and 100
		// files with MD5-hashed names.
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
    	config.threadPoolSize(3);
    	config.threadPriority(Thread.NORM_PRIORITY - 2);
    	config.tasksProcessingOrder(QueueProcessingType.LIFO);
    	config.denyCacheImageMultipleSizesInMemory();
    	config.discCacheFileNameGenerator(new Md5FileNameGenerator());
    	config.discCacheSize(50 * 1024 * 1024);
    	config.discCacheFileCount(100);
    	config.tasksProcessingOrder(QueueProcessingType.LIFO);
    	try {
    		config.discCache(new LruDiscCache(StorageUtils.getOwnCacheDirectory(context.getApplicationContext(), "valnonia/Cache"), null, new Md5FileNameGenerator(), 50 * 1024 * 1024, 100));
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	// Caps the memory cache at 2 * 1024 * 1024 = 2,097,152 bytes, evicting the least recently
    	// used bitmaps first.
    	config.memoryCache(new LRULimitedMemoryCache(2 * 1024 * 1024));
    	config.memoryCacheSize(2 * 1024 * 1024);
    	return config.build();
	}
	/**
	 * 获取 经过配置文件配置后的ImageLoader
	 * @param context
	 * @return
	 */
	public static ImageLoader getImageLoader(Context context){
		// Re-inits the shared singleton with a freshly built configuration on every call, so all
		// callers get the same ImageLoader instance.
		ImageLoader imgloader = ImageLoader.getInstance();
		ImageLoaderConfiguration config = ImageLoaderHelper.getConfiguration(context);
		imgloader.init(config);
		return imgloader;
	}
	
	/**
	 * 获取 DisplayImage的options
	 * @param id
	 * @return
	 */
	public static DisplayImageOptions getOptions(int id){
		// Memory caching is off and disc caching is on. RGB_565 uses 2 bytes per pixel instead of
		// 4, and IN_SAMPLE_INT shrinks by an integer factor while decoding.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
        .showImageOnLoading(id) 
        .showImageForEmptyUri(id)  
        .showImageOnFail(id)
        .cacheInMemory(false)
        .cacheOnDisc(true)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)  
        .imageScaleType(ImageScaleType.IN_SAMPLE_INT)  
        .build(); 
		return options;
	}
	
	/**
	 * 获取带圆角的options
	 * @param id
	 * @param roundPx
	 * @return
	 */
	public static DisplayImageOptions getRoundOptions(int id,int roundPx){
		// Passes isHttp as true, which turns on both memory and disc caching.
		return getRoundOptions(id, roundPx, true);
	}
	

	/**
	 * 获取带圆角的options
	 */
	public static DisplayImageOptions getRoundOptions(int id,int roundPx,boolean isHttp){
		// isHttp switches both caches together. For example, getRoundOptions(id, 8, false) draws
		// corners of radius 8 and caches nothing.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
        .showImageOnLoading(id) 
        .showImageForEmptyUri(id)  
        .showImageOnFail(id)
        .cacheInMemory(isHttp)
        .cacheOnDisc(isHttp)
        .considerExifParams(true)
        .displayer(new RoundedBitmapDisplayer(roundPx))
        .bitmapConfig(Bitmap.Config.RGB_565)  
        .imageScaleType(ImageScaleType.IN_SAMPLE_INT)  
        .build(); 
		return options;
	}
	
	/**
	 * 获取 ImageLoaderOptions用于快速的扩展
	 * @return
	 */
	public static DisplayImageOptions.Builder getLocalBuilder(){
		// Left unbuilt so callers can chain more settings before build(). resetViewBeforeLoading
		// clears the view before each load.
		return new DisplayImageOptions.Builder()  
	    .cacheInMemory()    
	    .cacheOnDisc() 
	    .resetViewBeforeLoading()
	    .bitmapConfig(Bitmap.Config.RGB_565);  
	}
	

	/**
	 * Uses the singleton directly, so initImageLoader or getImageLoader must have run first.
	 */
	public static void disPlayImage(String url, ImageView imageView, DisplayImageOptions options){
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}

}
