/*
 * Abstract application base that resolves custom-scheme URLs to module targets and packs URL
 * parameters into one JSON "body" query value. onCreate sets the static instance and, in the main
 * process, runs plugin setup and AppContext initialization. Schemes are matched case-insensitively
 * against a string resource, and hosts are looked up in the activity table before the fragment
 * table. getUrlIntent writes the body value and getUrlParam reads it back. parseUrl converts
 * ordinary query parameters into the same body form.
 */
package com.valnonia.appbase;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valnonia.R;
import com.valnonia.appbase.utils.AppContext;
import com.valnonia.appbase.utils.ZallAppModule;
import com.valnonia.utils.SharePerfenceUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ZallApplication extends Application {


    /**
     * Assigned at the start of onCreate, so it is null until the application object's onCreate has
     * run.
     */
    private static ZallApplication instance;

    public static ZallApplication getInstance() {
        return instance;
    }


    private static final String STR = "?";
    private static final String LOGGER = "-----VALNONIA-----";
    /**
     * Raw maps from URI host to a target string handed to getUrlStr. Values are cast to String
     * when read, and this class never fills them.
     */
    public HashMap uriMatcherForFragment = new HashMap();
    public HashMap uriMatcherForActivity = new HashMap();
    /**
     * True when this process's name differs from the package name, as with a secondary process
     * whose name adds a suffix to the package.
     */
    private boolean isRemoteProcess = false;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        final String packag = getPackageName();
        // The process check runs only for the com.valnonia package. For any other package name
        // isRemoteProcess stays false and full initialization runs.
        if (packag.equals("com.valnonia")) {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            // Finds this process's entry by pid and stops at the first match. A differing process
            // name marks a secondary process.
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    if (!packag.equals(appProcess.processName)) {
                        isRemoteProcess = true;
                    }
                    break;
                }
            }
        }
        // Secondary processes skip setInstance, InitPlugin and AppContext.init, although instance
        // was already set above.
        if (!isRemoteProcess) {
            setInstance(this);
            if (packag.equals("com.valnonia")) {
                InitPlugin();
            }
            AppContext.init(this);
        }
    }


    /*
    * 根据ZallGo 跳转地址 跳转到响应的地址
    */


   public abstract String getUrlStr(String str);
    public Intent urlMap(Intent intent) {

        // Only intents without an explicit component whose data scheme matches getSchemaName are
        // looked up by host. The intent passed in is the one returned.
        if (intent.getComponent() == null) {
            Uri turi = intent.getData();
            if ((turi != null) && (turi.getScheme() != null)) {

                String schema = turi.getScheme();
                String schemaName = getSchemaName();
                if (schemaName.equalsIgnoreCase(schema)) {
                    String tag = turi.getHost();
                    if (!TextUtils.isEmpty(tag)) {
                        if (!TextUtils.isEmpty(getModuleActivity(tag))) {
                        } else if (!TextUtils.isEmpty(getModuleFragment(tag))) {
                        }
                    }
                }
            }
        }
        return intent;
    }

    public String urlMap(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri turi = Uri.parse(url);
            if ((turi != null) && (turi.getScheme() != null)) {
                String schema = turi.getScheme();
                String schemaName = getSchemaName();
                if (schemaName.equalsIgnoreCase(schema)) {
                    String tag = turi.getHost();
                    if (!TextUtils.isEmpty(tag)) {
                        if (!TextUtils.isEmpty(getModuleActivity(tag))) {
                            url = getUrlStr(getModuleActivity(tag));
                        } else if (!TextUtils.isEmpty(getModuleFragment(tag))) {
                            url = getUrlStr(getModuleFragment(tag));
                        }
                    }
                }
            }
        }
        return url;
    }



    public Intent getUrlIntent(String url, String from, HashMap param) {
	  Intent i=null;
	  String turl;

        if(param!=null&&param.size()>0){
            JSONObject d=new JSONObject(param);
            try {
                String tempUrl=urlMap(url);
                turl=String.format("%s?body=%s", tempUrl, URLEncoder.encode(d.toString(), "utf-8"));
                i=new Intent(Intent.ACTION_VIEW,Uri.parse(turl));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // reached in practice. It would keep the unmapped URL and the raw JSON.
                i=new Intent(Intent.ACTION_VIEW,Uri.parse(String.format("%s?body=%s", url,d.toString())));
                e.printStackTrace();
            }

        }
        else{
	       // A null param and an empty map take this branch the same way: the URL is only mapped.
	       url=urlMap(url);
	       i=new Intent(Intent.ACTION_VIEW,Uri.parse(url));
        }
        return i;
	  
  }


    public String getSchemaName() {
        return getResources().getString(R.string.scheme);
    }

    public List<ZallAppModule> getModuleList() {
        return null;
    }

    /**
     * Returns "" instead of null when the host is absent, so callers can test the result with
     * TextUtils.isEmpty.
     */
    public String getModuleActivity(String tag) {
        if (uriMatcherForActivity.containsKey(tag)) {
            return (String) uriMatcherForActivity.get(tag);
        }
        return "";

    }

    public String getModuleFragment(String tag) {
        if (uriMatcherForFragment.containsKey(tag)) {
            return (String) uriMatcherForFragment.get(tag);
        }

        return "";
    }

    /**
     * Reverses getUrlIntent. getQueryParameter decodes the body value, which is parsed as a JSON
     * object, and each value is stored through getString as its string form. Returns an empty map
     * when the intent has no data or no body. On a JSONException the trace is printed and the
     * entries gathered so far are returned.
     */
    public HashMap getUrlParam(Activity ctx) {
	  HashMap rtn=new HashMap();
	  Uri uri=ctx.getIntent().getData();
	  if(uri!=null)
	  {
		  String urlparam=uri.getQueryParameter("body");
		  if(TextUtils.isEmpty(urlparam)){
			  return rtn;
		  }
		  	try {
	            JSONObject param = new JSONObject(urlparam);
				Iterator objkey=param.keys();
			  	while(objkey.hasNext())
			  	{
				  	String jkey=objkey.next().toString();
				  	rtn.put(jkey, param.getString(jkey));
			  	}
			} catch (JSONException e) {
				e.printStackTrace();
			}
	  }
	  return rtn;
  }

    protected void setInstance(Object obj) {
        instance = (ZallApplication) obj;
    }

    public void InitPlugin() {
    }

    public Intent parseUrl(Intent intent) {
        if (intent != null) {
            Uri turi = intent.getData();
            if ((turi != null) && (turi.getScheme() != null)) {

                String schema = turi.getScheme();
                String host = turi.getHost();
                if (TextUtils.isEmpty(host)) {
                    return intent;
                }
                String url = "";
                HashMap<String, String> paramsMap = null;
                Set<String> querySet = turi.getQueryParameterNames();
                if (querySet != null && querySet.size() != 0) {
                    paramsMap = new HashMap<String, String>();
                } else {
                    return intent;
                }

                String key = "";
                String value = "";
                for (Object keyObject : querySet) {
                    if (keyObject == null)
                        continue;
                    key = (String) keyObject;
                    // Parameters with an empty key or an empty value are skipped rather than sent
                    // as empty strings.
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    value = turi.getQueryParameter(key);
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }
                    paramsMap.put(key, value);
                }

                if (paramsMap.size() == 0) {
                    return intent;
                } else {
                    schema = turi.getScheme();
                    url = schema + "://" + host;
                    intent = getUrlIntent(url, null, paramsMap);
                }
            }
        }

        return intent;
    }


    public Intent parseIntent(Intent intent) {

        // Needs a non-null intent. Explicit intents and URIs with another scheme are returned as
        // given, and only app-scheme URIs reach parseUrl.
        if (intent.getComponent() == null) {
            Uri turi = intent.getData();
            if ((turi != null) && (turi.getScheme() != null)) {
                String schema = turi.getScheme();
                String schemaName = getSchemaName();
                if (schemaName.equalsIgnoreCase(schema)) {
                    intent = parseUrl(intent);
                }
            }
        }
        return intent;
    }


    public boolean isLogined() {
        //本地保存有token即视为已登录
    	String token=SharePerfenceUtil.getInstance(ZallApplication.this).getToken();
      // Null and empty tokens both count as logged out.
      return !TextUtils.isEmpty(token);
    }

}
