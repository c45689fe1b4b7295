/*
 * Base activity that ties an EventBus subscription to the activity lifecycle. It registers in
 * onCreate and unregisters in onDestroy. A Handler forwards messages to the overridable
 * handleMessage. Helpers turn URL strings into ACTION_VIEW intents. URL parsing is delegated to
 * AppContext, and intent rewriting goes to the application object when it is a
 * ValnoniaApplication.
 */
package com.valnonia.appbase;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.valnonia.appbase.utils.AppContext;
import com.valnonia.appbase.utils.EventCode;
import com.valnonia.appbase.utils.ParamsTable;
import com.valnonia.application.ValnoniaApplication;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

@SuppressLint("NewApi")
public class AppBaseActivity extends FragmentActivity implements ParamsTable,EventCode {
    
  

  /**
   * Read only in onCreate to choose between normal and sticky registration. It must therefore be
   * set through setNeedRegisterNormalEvent before super.onCreate runs. Changing it later does not
   * alter the current registration.
   */
  private boolean isNeedRegisteNormalEvent=true;
  
  
      //所有的子类 可以重写HandlerMessage 处理消息
	  //也可以调用getHandler().sendMessage()传递消息
      protected  Handler handler=new Handler(){
    	  
      @Override
      public void handleMessage(Message msg) {
        // Exceptions thrown by the subclass handler are caught and logged under the tag "error",
        // so they do not escape the Looper's dispatch.
        try {
    	   AppBaseActivity.this.handleMessage(msg);
        } catch (Exception e) {
          Log.e("error",e.getStackTrace().toString());
        }
      }
  };
  

  
     /*
   * 根据Zallgo 跳转地址 跳转到相应的地址****************************
   */
  public Intent  urlMap(Intent intent)
  {
	  Application app=this.getApplication();
	  // Intents are rewritten only when the application is a ValnoniaApplication; otherwise the same
	  // intent is returned unchanged.
	  if((app instanceof ValnoniaApplication)){
		   intent=((ValnoniaApplication) app).urlMap(intent);
	}
	return intent;
  }
  
  public void  startActivity(String url)
  {
	  // Builds an implicit ACTION_VIEW intent whose data is the parsed URL and hands it to
	  // startActivity(Intent), so the target is resolved by intent filters.
	  startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
  }
  
  public void  startActivityForResult(String url,int requestcode)
  {
	  startActivityForResult(new Intent(Intent.ACTION_VIEW,Uri.parse(url)),requestcode);
  }
  /*
   * 设置当前 Activity 是否是普通的Event,还是Stickty Event
   *
   */

public  void setNeedRegisterNormalEvent(boolean flag){
	  isNeedRegisteNormalEvent=flag;
	  
  }
  
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

       if(isNeedRegisteNormalEvent){
	      // register does not replay earlier events. registerSticky also delivers the most recent
	      // sticky event of each subscribed type right after registering.
	      EventBus.getDefault().register(this);
      }
      else{
	      EventBus.getDefault().registerSticky(this);
      }
  }
 
  
  
  @Override
  public void finish() {
    super.finish();
  }
  
  
  public Intent getUrlIntent(String url,String from,HashMap param)
  {
	  return AppContext.getUrlIntent(url, from, param);
  }
  

  public HashMap<String,String> getUrlParam()
  {
	  return AppContext.getUrlParam(this);
  }


  /**
   * EventBus finds subscriber methods by the onEvent prefix, so this Object-typed no-op gives
   * every activity at least one subscriber method. It also receives every event posted while the
   * activity is registered.
   */
  public void onEventMainThread(Object event) {

  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Undoes the registration from onCreate, whether it was normal or sticky.
    EventBus.getDefault().unregister(this);
  }
  
  
  //子类可以重写次方法 处理消息队列
  public void handleMessage(Message msg) {
    
  }
  
  public Handler getHandler() {
    return handler;
  }
  
  /**
   * Replaces the handler returned by getHandler. Messages already queued on the previous handler
   * are still handled by that handler.
   */
  public void setHandler(Handler handler) {
    this.handler = handler;
  }
  
}
