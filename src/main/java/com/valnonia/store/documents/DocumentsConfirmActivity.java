/*
 * Hosts a DocumentsConfirmFragment built from URL parameters: getParamData reads document_type,
 * document_info and so_code, then afterViews passes them to the fragment and adds it to the
 * content container. Missing keys leave type 0 and null strings.
 */
package com.valnonia.store.documents;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.store.StoreResources;

import java.util.HashMap;

public class DocumentsConfirmActivity extends ValnoNiaActivity {
    private Fragment fragment;
    private int documentType;
    private String documentInfo;
    private String soCode;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_document_confirm;
    }

    public void getParamData(){
        HashMap<String, String> paramMap = getUrlParam();

        if(paramMap != null) {
            if (paramMap.containsKey("document_type")) {
                // A document_type that is not an integer throws NumberFormatException here.
                documentType = Integer.valueOf(paramMap.get("document_type"));
            }
            if (paramMap.containsKey("document_info")) {
                documentInfo = paramMap.get("document_info");
            }
            if (paramMap.containsKey("so_code")) {
                soCode = paramMap.get("so_code");
            }
        }
    }

    @Override
    public void afterViews() {
        // Parameters must be read before the fragment is created, or it receives the defaults.
        getParamData();
        fragment = DocumentsConfirmFragment.newInstance(documentType, documentInfo, soCode);
        // The fragment is added, not replaced, into the content container.
        getSupportFragmentManager().beginTransaction().add(StoreResources.IdRes2.content, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity from the ShareHelper singleton.
        ShareHelper.getInstance().release(this);
    }
}
