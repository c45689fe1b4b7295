/*
 * Loads existing evaluation data and submits merchant and vendor scores with pictures for the
 * evaluation screen. Every network path reads the token from AppPreferences and returns silently
 * when it is empty. uploadFile sends local images through ApiManager's upload API and joins the
 * returned URLs into one comma-separated string. It then hands that string to sendEvaluate, the
 * same method commintEvaluate calls directly. Results and errors reach the user through
 * AppraiseView.
 */
package com.valnonia.curtain.presenter;

import android.text.TextUtils;

import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.base.ImageUploadCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.AppraiseInfo;
import com.valnonia.curtain.contract.AppraiseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class EvaluatePresenter implements EvaluateContract {
    private AppraiseView view;

    public EvaluatePresenter(AppraiseView view) {
        this.view = view;
    }

    @Override
    public void getEvaluateData(String soCode) {
        String token = AppPreferences.getToken(view.getContext());
        if (TextUtils.isEmpty(token)) {
            return;
        }
        CurtainApiClient apiClient=new CurtainApiClient(new DataCallback<AppraiseInfo>(new AppraiseInfo(), view) {
            @Override
            public void onSuccess(AppraiseInfo appraiseInfo, int i) {
                // A null result is ignored, so the view is only inflated with real data.
                if (appraiseInfo!=null) {
                    view.inflateUI(appraiseInfo);
                }
            }
        });
        apiClient.getEvaluateData(soCode,token);
    }

    @Override
    public void uploadFile(final String merScore, final String venScore, ArrayList<String> pics) {
        String token = AppPreferences.getToken(view.getContext());
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Keys are each picture's position as a string, kept in insertion order, e.g.
        // ["a.jpg","b.jpg"] → {"0":"a.jpg","1":"b.jpg"}.
        final LinkedHashMap<String, String> imgs = new LinkedHashMap<String,String>();
        for (String item : pics) {
            imgs.put(String.valueOf(pics.indexOf(item)), item);
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("type", "prod");
        // The upload is sent with type "prod" and the token read again from preferences.
        params.put("token",AppPreferences.getToken(view.getContext()));
        ApiManager.getInstance().getISystemNetApi(new ImageUploadCallback(view) {
            @Override
            public void onSuccess(ArrayList<String> arrayList, int i) {
                String pics = "";
                if (StringUtils2.ListNotNull(arrayList)) {
                    // Joins the URLs with a comma after every item but the last, e.g.
                    // ["u1","u2","u3"] → "u1,u2,u3".
                    for (int a=0; a<arrayList.size(); a++) {
                        if (a!=arrayList.size()-1) {
                            pics += arrayList.get(a)+",";
                        } else {
                            pics += arrayList.get(a);
                        }
                    }
                    sendEvaluate(merScore,venScore,pics);
                } else {
                    // An empty upload result counts as failure, and no evaluation is sent.
                    view.toastError("上传图片失败");
                }
            }

            @Override
            public void onError(String s, String s1) {

                // On upload error only a message is shown; submission does not happen.
                view.toastError("图片上传失败，请稍后重试");
            }


        }).upLoadFile(params, imgs);
    }

    @Override
    public void commintEvaluate(String merScore, String venScore, String pics) {
        // pics here is already the comma-separated string that sendEvaluate expects.
        sendEvaluate(merScore, venScore, pics);
    }

    private void sendEvaluate(String merScore, String venScore, String pics){
        String token = AppPreferences.getToken(view.getContext());
        if (TextUtils.isEmpty(token)) {
            return;
        }
        CurtainApiClient apiClient=new CurtainApiClient(new DataCallback(null, view) {
            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int i) {
                // Reports success to the view with the value 1.
                view.sendEvaluteSucess(1);
            }

            @Override
            public void onError(String s, String s1) {
                // Shows the server message first, then leaves the rest to DataCallback's own error
                // handling.
                view.toastError(s);
                super.onError(s, s1);
            }
        });
        apiClient.sendEvaluate(merScore, venScore, pics, token);
    }
}
