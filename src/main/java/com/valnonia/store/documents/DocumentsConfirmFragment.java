/*
 * Shows the lines of a business document and submits it together with a buyer's phone number.
 * afterViews picks the source. Type 3 fetches a copied document by so_code, and any other type
 * parses the JSON passed in. Both paths end in showDocument, which fills the list and sets the
 * amount, productIds and buyNums fields that onClick later sends to createBusinessOrder. A commit
 * can only succeed after showDocument has run, because empty productIds blocks it.
 */
package com.valnonia.store.documents;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.store.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认单据：列出单据中的商品规格、数量和金额，填写买家手机号后提交生成单据。
 * 类型 1 的单据内容由选货页以 JSON 传入；类型 3 按 so_code 从服务端取被复制单据的内容。
 */
public class DocumentsConfirmFragment extends BaseUiFragment implements View.OnClickListener {

    private static final String DOCUMENT_TYPE = "document_type";
    private static final String DOCUMENT_INFO = "document_info";
    private static final String SO_CODE = "so_code";

    private LinearLayout goodsLayout;
    private TextView amountText;
    private EditText buyerEdit;

    /**
     * Only showDocument sets these, and onClick reads them. They start empty, so a commit before
     * any document has loaded is refused.
     */
    private double amount;
    private String productIds = "";
    private String buyNums = "";

    /**
     * documentInfo is read only for types other than 3, and soCode only for type 3, so the unused
     * one may be null.
     */
    public static DocumentsConfirmFragment newInstance(int documentType, String documentInfo, String soCode) {
        DocumentsConfirmFragment fragment = new DocumentsConfirmFragment();
        Bundle args = new Bundle();
        args.putInt(DOCUMENT_TYPE, documentType);
        args.putString(DOCUMENT_INFO, documentInfo);
        args.putString(SO_CODE, soCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_documents_confirm;
    }

    @Override
    protected void afterViews() {
        goodsLayout = (LinearLayout) findViewById(R.id.ll_documents_goods);
        amountText = (TextView) findViewById(R.id.tv_documents_amount);
        buyerEdit = (EditText) findViewById(R.id.et_documents_buyer);
        findViewById(R.id.tv_documents_commit).setOnClickListener(this);

        Bundle args = getArguments();
        // Without arguments no document loads, the amount text keeps whatever the layout gives it,
        // and commits are refused because productIds is empty.
        if (args == null) {
            return;
        }
        if (args.getInt(DOCUMENT_TYPE) == 3) {
            loadCopiedDocument(args.getString(SO_CODE));
        } else {
            showDocument(args.getString(DOCUMENT_INFO));
        }
    }

    private void loadCopiedDocument(String soCode) {
        DataCallback callback = new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int id) {
                // The response can arrive after the fragment is detached. Returning early avoids
                // touching its views at that point.
                if (!isAdded()) {
                    return;
                }
                try {
                    JSONObject body = new JSONObject(getResultString());
                    // A missing data object becomes null, and showDocument treats that as an empty
                    // document: no lines and an amount of 0.0.
                    showDocument(body.optJSONObject("data") == null ? null : body.getJSONObject("data").toString());
                } catch (JSONException e) {
                    toastError("单据内容有误");
                }
            }
        };
        ApiManager.getInstance().getBusinessDocumentsNetApi(callback).getCopyDocumentsDetailInfo(getToken(), soCode);
    }

    /**
     * One line per chosen SKU; the ids and counts of all SKUs are kept for the commit, in the same
     * order.
     */
    private void showDocument(String json) {
        // Everything is reset first, so loading a second document replaces the lines, ids and
        // amount instead of adding to them.
        goodsLayout.removeAllViews();
        StringBuilder ids = new StringBuilder();
        StringBuilder nums = new StringBuilder();
        amount = 0;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject document = new JSONObject(json);
                amount = document.optDouble("productAmount", 0);
                JSONArray rows = document.optJSONArray("rows");
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    JSONObject goods = rows.getJSONObject(i);
                    JSONArray products = goods.optJSONArray("products");
                    for (int j = 0; products != null && j < products.length(); j++) {
                        JSONObject sku = products.getJSONObject(j);
                        TextView line = new TextView(getContext());
                        // For example, merchName Shirt, mainAttr Red, secondAttr L, buyNum 2 and
                        // price 59.9 give "Shirt Red L  x2  ¥59.9". Missing fields print as empty
                        // text or 0.
                        line.setText(goods.optString("merchName") + " " + sku.optString("mainAttr") + " " + sku.optString("secondAttr")
                                + "  x" + sku.optLong("buyNum") + "  ¥" + sku.optDouble("price", 0));
                        goodsLayout.addView(line);
                        // A comma goes only between entries. SKUs (11, 2) and (12, 1) give
                        // productIds "11,12" and buyNums "2,1", which keeps the two lists
                        // index-aligned.
                        if (ids.length() > 0) {
                            ids.append(",");
                            nums.append(",");
                        }
                        ids.append(sku.optLong("productId"));
                        nums.append(sku.optLong("buyNum"));
                    }
                }
            } catch (JSONException e) {
                toastError("单据内容有误");
            }
        }
        productIds = ids.toString();
        buyNums = nums.toString();
        // The amount comes from productAmount in the JSON, not from summing the SKU prices.
        amountText.setText("单据金额：¥" + amount);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_documents_commit) {
            return;
        }
        String buyer = buyerEdit.getText().toString().trim();
        if (TextUtils.isEmpty(buyer)) {
            toastInfo("请输入买家手机号");
            return;
        }
        // This is checked after the phone number, so an empty phone number is reported first.
        if (TextUtils.isEmpty(productIds)) {
            toastInfo("单据中没有商品");
            return;
        }
        DataCallback callback = new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int id) {
                // On success, finishing the host activity ends the flow. The check skips this when
                // the fragment or its activity is gone.
                if (isAdded() && getActivity() != null) {
                    toastSuccess("单据已生成");
                    getActivity().finish();
                }
            }
        };
        ApiManager.getInstance().getBusinessDocumentsNetApi(callback).createBusinessOrder(getToken(), amount, buyer, productIds, buyNums);
    }
}
