/*
 * Uploads one file or a list of files, with optional text fields, as a multipart POST off the main
 * thread, then hands the response body to an HttpImageResultCallback. The constructor picks the
 * URL, files and fields, and execute() starts the task, on a shared pool of ten threads from API
 * 11. doInBackground returns the body only for HTTP 200 with an entity, else null, and
 * onPostExecute passes that value to the callback on the main thread. As an AsyncTask, each
 * instance can run once.
 */
package com.valnonia.http.help;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.valnonia.utils.CommonHelper;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpMultipartPost extends AsyncTask<String, Integer, String>
		implements CommonHelper {
	private Context context;

	private String filePath;
	/**
	 * The list constructors set filePathList and the single-file constructor sets filePath;
	 * doInBackground checks the list first.
	 */
	private List<String> filePathList;

	private Map<String, String> paramMap;
	private HttpImageResultCallback callback;
	private String fileNames;
	private long totalSize;

	// 配置线程池
	private static ExecutorService sThreadPool = Executors.newFixedThreadPool(10);
	private boolean isCleanCache = true;

	private String url;

	public HttpMultipartPost(Context context, String url,String filePath, Map<String, String> param,
			HttpImageResultCallback callback) {
		this.context = context;
		this.filePath = filePath;
		this.paramMap = param;
		this.callback = callback;
		this.url = url;
	}
	
	
	public HttpMultipartPost(Context context, String url,List<String> filePathList, Map<String, String> param,
			HttpImageResultCallback callback) {
		this.context = context;
		this.filePathList = filePathList;
		this.paramMap = param;
		this.callback = callback;
		this.url = url;
	}

	/**
	 * Both shorter constructors post to the fixed image upload address; this one sends no extra
	 * fields.
	 */
	public HttpMultipartPost(Context context,List<String> filePathList,HttpImageResultCallback callback) {
		this(context, "http://upload-host.example/interface/image/uploadImages.json", filePathList, null, callback);
	}
	public HttpMultipartPost(Context context,List<String> filePathList,Map<String, String> param,HttpImageResultCallback callback) {
		this(context, "http://upload-host.example/interface/image/uploadImages.json", filePathList, param, callback);
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected void onPreExecute() {
	}

	@SuppressWarnings({ "deprecation", "rawtypes" })
	@Override
	protected String doInBackground(String... params) {
		String serverResponse = null;
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			MultipartEntity reqEntity = new MultipartEntity();
			// A non-empty list sends every file under the repeated part name "files"; otherwise
			// filePath goes under "file"; with neither, only the text fields are sent.
			if(filePathList != null && filePathList.size() > 0){
				for(int i = 0 ; i < filePathList.size() ;i++){
					System.out.println("HttpMultipartPost filePathList --- "+filePathList.get(i));
					reqEntity.addPart("files",new FileBody(new File(filePathList.get(i))));
				}
			}else if(filePath != null){
				reqEntity.addPart("file", new FileBody(new File(filePath)));
			}
			
			if(paramMap != null && paramMap.size() > 0){
				Iterator iter = paramMap.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();
					// Entries with null values are left out, and each text part is encoded as
					// UTF-8.
					if (entry.getValue() != null) {
						reqEntity.addPart((String) entry.getKey(),
								new StringBody((String) entry.getValue(), Charset.forName("UTF-8")));
					}
				}
			}
			
			httpPost.setEntity(reqEntity);
			HttpResponse response = httpClient.execute(httpPost);
			System.out.println("HttpMultipartPost response --- "+response);
			// Any status other than 200, or no entity, leaves serverResponse null, the same result
			// the callback gets after an exception.
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				HttpEntity entity = response.getEntity();
				System.out.println("HttpMultipartPost entity --- "+entity);
				if (entity != null) {
					serverResponse = EntityUtils.toString(entity);
					System.out.println("HttpMultipartPost serverResponse --- "+serverResponse);
					// Releases the response stream once the body has been read into a string.
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// Failures such as a missing file or a network error are only printed, so the task
			// returns null.
			e.printStackTrace();
		}
		return serverResponse;
	}

	// 这里的result就是上面doInBackground执行后的返回值
	@Override
	protected void onPostExecute(String result) {
		System.out.println("HttpMultipartPost result: "+result);
		// Runs on the main thread; with no callback the result is only logged.
		if (callback != null) {
			callback.callBack(result);
		}
	}

	// 取消任务时调用
	@Override
	protected void onCancelled() {
		System.out.println("cancle");
	}

	/**
	 * 基于Android版本的异步执行 <br>
	 * 
	 */
	public void execute() {

		// From API 11 tasks go to sThreadPool, so up to ten uploads run at once; older versions
		// use AsyncTask's own execute, and no params are passed since the task reads only its
		// fields.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			executeOnExecutor(HttpMultipartPost.sThreadPool, new String[0]);
		} else {
			execute(new String[0]);
		}
	}

	/**
	 * 是否清除当前方法地址对应的缓存数据 <br>
	 * 
	 * @param isCleanCache
	 */
	public void setCleanCache(boolean isCleanCache) {
		this.isCleanCache = isCleanCache;
	}

	/**
	 * 获取是否清除当前方法地址对应的缓存数据 <br>
	 * 默认为true
	 */
	private boolean getCleanCache() {
		return isCleanCache;
	}

}
