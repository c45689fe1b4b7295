/*
 * Base fragment that mirrors the activity base. It manages the EventBus subscription lifecycle,
 * forwards Handler messages to an overridable handleMessage, and turns URLs into intents. Unlike
 * the activity, it routes every startActivityForResult call through urlMap first. urlMap reaches
 * the application through the hosting activity, so URL helpers need the fragment to be attached.
 */
package com.valnonia.appbase;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.valnonia.appbase.utils.AppContext;
import com.valnonia.appbase.utils.EventCode;
import com.valnonia.application.ValnoniaApplication;
import com.valnonia.utils.CommonHelper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public  abstract class AppBaseFragment extends Fragment implements CommonHelper,EventCode{

   /**
    * Read only in onCreate. Set it before super.onCreate runs for the sticky choice to take
    * effect.
    */
   private boolean isNeedRegisteNormalEvent=true;


	 protected  Handler handler=new Handler(){
	    	  
	      @Override
	      public void handleMessage(Message msg) {
	        // Any exception from handleMessage is caught and dropped without logging.
	        try {
	        	AppBaseFragment.this.handleMessage(msg);
	        } catch (Exception e) {
	    		 
	        }
	      }
	  };
	  
  
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	       if(isNeedRegisteNormalEvent){
		      EventBus.getDefault().register(this);
	      }
	      else{
		      EventBus.getDefault().registerSticky(this);
	      }
	  }
		  
		  
  public  void setNeedRegisterNormalEvent(boolean flag){
	  isNeedRegisteNormalEvent=flag;
	  
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes whichever registration onCreate made.
    EventBus.getDefault().unregister(this);
  }
  
  public void onEvent(String data,Bundle bundle){
	  
  }
  
  /**
   * No-op Object-typed subscriber. It ensures EventBus finds a subscriber method on every fragment
   * and receives all posted events.
   */
  public void onEventMainThread(Object event) {

  }
  
  //子类可以重写次方法 处理消息队列
  public void handleMessage(Message msg) {
    
  }
  
  
  public Intent getUrlIntent(String url,String from,HashMap<String,String> param)
  {
	  return AppContext.getUrlIntent(url, from, param);
	  
  }
  
  public HashMap<String,String> getUrlParam()
  {
	  // Reads the hosting activity's intent. getActivity returns null while the fragment is
	  // detached.
	  return AppContext.getUrlParam(this.getActivity());
  }

  /*
   * 根据ZallGo 跳转地址 跳转到响应的地址****************************
   */
  public Intent  urlMap(Intent intent)
  {
	   Application app=this.getActivity().getApplication();
	  if((app instanceof ValnoniaApplication)){
		   intent=((ValnoniaApplication) app).urlMap(intent);
	}
	return intent;
  }
  
  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
	   // Each intent started for result through this fragment is passed through urlMap, including
	   // the one built by startActivityForResult(String, int) below.
	   intent=urlMap(intent);
	   super.startActivityForResult(intent, requestCode);
  }
  
  public void  startActivity(String url)
  {
	  startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
  }
  
  public void  startActivityForResult(String url,int requestcode)
  {
	  startActivityForResult(new Intent(Intent.ACTION_VIEW,Uri.parse(url)),requestcode);
  }
  
  
  
  
  
}
