/*
 * Lets the user pick a leaf product category by drilling down a category tree fetched from the
 * server, and keeps a short per-user list of recent leaf picks for one-tap reuse. onCreate binds
 * views, builds the adapter over productList, restores saved picks from preferences and then
 * requests the top level. Replies arrive through handleMessage and replace the adapter's data.
 * Tapping a non-leaf pushes an entry onto pathStack and loads its children, while the return
 * button pops one entry and reloads that level. Tapping a leaf or a saved pick posts the chosen
 * kind on EventBus with type 5102 and finishes.
 */
package com.valnonia.ui.merchUpload;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.upload.MSaveMerchs;
import com.valnonia.core.bean.upload.MerchKind;
import com.valnonia.core.bean.upload.MerchKindData;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 类描述：上传商品类目Activity
 */
public class UploadKindActivity extends AbstractFragmentActivity implements View.OnClickListener {

    private ListView listKinds;
    private ImageView returnButton;

    private TextView selectedIdView;
    private TextView categoryNameView;

    /**
     * Built over productList in setupAdapter; later levels are swapped in through changeDataUi
     * rather than by rebuilding the adapter.
     */
    private CommonAdapter<MerchKind> kindAdapter;

    /**
     * Items of the level currently shown. onCategoryResult replaces this reference with the list
     * it hands to the adapter, so the item-click position indexes the same rows the user sees.
     */
    private ArrayList<MerchKind> productList = new ArrayList<MerchKind>();
    /**
     * One entry per level drilled into, deepest last; empty means the top level is shown. Each
     * entry copies the tapped kind's id, name and path plus the parentId that was current before
     * the tap.
     */
    private ArrayList<MerchKind> pathStack = new ArrayList<MerchKind>();
    /**
     * Id of the level currently listed; null until the first drill-down.
     */
    private String parentId;

    /**
     * Starts true and is set to false when a tapped leaf's id is already in kindsSave, which skips
     * adding it again.
     */
    private boolean canAdd = true;
    private LinearLayout saveLayout;
    private TextView saveTv1;
    private TextView saveTv2;
    private TextView saveTv3;
    /**
     * Recent leaf picks for the current user, oldest first; null until restored or until the first
     * pick is made.
     */
    private ArrayList<MerchKind> kindsSave;
    /**
     * Wrapper that is stored as JSON under the preferences key "saveMerchs"; null when nothing was
     * stored or parsing failed.
     */
    private MSaveMerchs saveMerchs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must run before setupAdapter, bindListeners and loadSavedKinds because all of
        // them touch the bound views.
        setContentView(R.layout.activity_upload_kind);
        initTitleBarWithTitle(getString(R.string.upload_merch_kind));
        //注册布局控件
        bindViews();
        setupAdapter();
        //设置listener
        bindListeners();
        //读取已保存的类目
        loadSavedKinds();
        //load商品类目
        loadCategories(null);
    }


    /**
     * Restores picks only when the stored userId is non-empty and equals the current
     * "passport_user_name". A missing string, a failed parse or a different user leaves kindsSave
     * null, and the saved row keeps its layout visibility.
     */
    private void loadSavedKinds() {
        String saveMerchString = AppPreferences.getStringValue(this, "saveMerchs");
        if (saveMerchString != null) {
            saveMerchs = JsonUtils.fromJson(saveMerchString, MSaveMerchs.class);
            if (saveMerchs != null) {
                String userId = saveMerchs.getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    String nowUser = AppPreferences.getStringValue(this, "passport_user_name");
                    if (userId.equals(nowUser)) {
                        kindsSave = saveMerchs.getMerchKinds();
                        showSavedKinds(kindsSave);
                    }
                }
            }
        }
    }


    private void bindViews() {
        listKinds = (ListView) findViewById(R.id.lv_kinds);
        returnButton = (ImageView) findViewById(R.id.return_tv);

        selectedIdView = (TextView) findViewById(R.id.mchoseId);
        categoryNameView = (TextView) findViewById(R.id.mcategore_name);

        saveLayout = (LinearLayout) findViewById(R.id.mkindsSave_ll);
        saveTv1 = (TextView) findViewById(R.id.mkindsSave_tv1);
        saveTv2 = (TextView) findViewById(R.id.mkindsSave_tv2);
        saveTv3 = (TextView) findViewById(R.id.mkindsSave_tv3);
    }

    /**
     * 将原来的选择结果设置展示出
     */
    private void showSavedKinds(ArrayList<MerchKind> kindsSave) {
        // A null list hides the row; any non-null list shows it, even an empty one. Only counts 1
        // to 3 fill the text views, so for two picks A and B, tv1 shows A, tv2 shows B and tv3
        // keeps its layout state.
        if (kindsSave != null) {
            int count = kindsSave.size();
            saveLayout.setVisibility(View.VISIBLE);
            if (0 == count) {
                //不展示
            } else if (1 == count) {
                MerchKind kind1 = kindsSave.get(0);
                if (kind1 != null) {
                    saveTv1.setVisibility(View.VISIBLE);
                    saveTv1.setText(kind1.getName());
                } else {
                    saveTv1.setVisibility(View.GONE);
                }
            } else if (2 == count) {
                MerchKind kind1 = kindsSave.get(0);
                MerchKind kind2 = kindsSave.get(1);
                if (kind1 != null) {
                    saveTv1.setVisibility(View.VISIBLE);
                    saveTv1.setText(kind1.getName());
                } else {
                    saveTv1.setVisibility(View.GONE);
                }
                if (kind2 != null) {
                    saveTv2.setVisibility(View.VISIBLE);
                    saveTv2.setText(kind2.getName());
                } else {
                    saveTv2.setVisibility(View.GONE);
                }
            } else if (3 == count) {
                MerchKind kind1 = kindsSave.get(0);
                MerchKind kind2 = kindsSave.get(1);
                MerchKind kind3 = kindsSave.get(2);
                if (kind1 != null) {
                    saveTv1.setVisibility(View.VISIBLE);
                    saveTv1.setText(kind1.getName());
                } else {
                    saveTv1.setVisibility(View.GONE);
                }
                if (kind2 != null) {
                    saveTv2.setVisibility(View.VISIBLE);
                    saveTv2.setText(kind2.getName());
                } else {
                    saveTv2.setVisibility(View.GONE);
                }
                if (kind3 != null) {
                    saveTv3.setVisibility(View.VISIBLE);
                    saveTv3.setText(kind3.getName());
                } else {
                    saveTv3.setVisibility(View.GONE);
                }
            }
        } else {
            saveLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 快速选择目录
     */
    private void postKindAt(int position) {
        MerchKind kind;
        if (kindsSave != null) {
            if (kindsSave.size() > 0) {
                if (position == 0) {
                    kind = kindsSave.get(0);
                    EventBus.getDefault().post(new EventBusObject(kind, 5102));
                } else if (1 == position) {
                    kind = kindsSave.get(1);
                    if (kind != null) {
                        EventBus.getDefault().post(new EventBusObject(kind, 5102));
                    }
                } else if (2 == position) {
                    kind = kindsSave.get(2);
                    if (kind != null) {
                        EventBus.getDefault().post(new EventBusObject(kind, 5102));
                    }
                }
                finish();
            }
        }
    }


    private void bindListeners() {
        returnButton.setOnClickListener(this);
        saveTv1.setOnClickListener(this);
        saveTv2.setOnClickListener(this);
        saveTv3.setOnClickListener(this);

        listKinds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Leaf value 1 ends the selection; any other value drills one level deeper.
                MerchKind kind = productList.get(position);
                if (1 == kind.getLeaf()) {//文末节点，添加设置（最多三个）
                    // With fewer than three picks the leaf is appended unless its id is already
                    // saved. For example, [A,B] plus a tap on C gives [A,B,C], and a tap on A
                    // leaves [A,B]. Either way the list is saved.
                    if (kindsSave != null && kindsSave.size() < 3) {
                        String tempId = kind.getId();
                        for (int i = 0; i < kindsSave.size(); i++) {
                            MerchKind tempKind = kindsSave.get(i);
                            if (tempKind != null) {
                                if (tempId.equals(tempKind.getId())) {
                                    canAdd = false;
                                    break;
                                }
                            }
                        }
                        if (canAdd) {
                            canAdd = true;
                            kindsSave.add(kind);
                        }
                        saveAndFinish(kind);
                    } else {
                        // The first pick creates the list with the leaf as its only entry.
                        if (kindsSave == null) {
                            kindsSave = new ArrayList<MerchKind>();
                            kindsSave.add(kind);
                            saveAndFinish(kind);
                        } else if (kindsSave != null && kindsSave.size() == 3) {
                            String tempId = kind.getId();
                            for (int i = 0; i < kindsSave.size(); i++) {
                                MerchKind tempKind = kindsSave.get(i);
                                if (tempKind != null) {
                                    if (tempId.equals(tempKind.getId())) {
                                        canAdd = false;
                                        break;
                                    }
                                }
                            }
                            if (canAdd) {
                                canAdd = true;
                                kindsSave.remove(kindsSave.get(0));
                                kindsSave.add(kind);
                            }
                            saveAndFinish(kind);
                        }
                    }
                } else {//继续向下查找
                    if (kind != null) {
                        // The copy keeps the old parentId before it is overwritten below, so the
                        // return button can restore the level above.
                        MerchKind pathKind = new MerchKind();
                        pathKind.setParentId(parentId);
                        pathKind.setId(kind.getId());
                        pathKind.setName(kind.getName());
                        pathKind.setPath(kind.getPath());
                        pathStack.add(pathKind);
                        parentId = kind.getId();
                        loadCategories(parentId);
                    }
                }
            }
        });
    }

    /**
     * 保存
     */
    private void saveAndFinish(MerchKind kind) {
        // Reuses the wrapper restored in loadSavedKinds when there is one, so anything else it
        // holds is written back with the new list.
        if (saveMerchs != null) {
            saveMerchs.setMerchKinds(kindsSave);
        } else {
            saveMerchs = new MSaveMerchs();
            saveMerchs.setMerchKinds(kindsSave);
        }
        String userName = AppPreferences.getStringValue(this, "passport_user_name");
        // Stamping the current user here is what lets loadSavedKinds accept the data on a later
        // visit.
        saveMerchs.setUserId(userName);
        String saveDataJson = JsonUtils.toJson(saveMerchs);
        AppPreferences.setStringValue(this, "saveMerchs", saveDataJson);

        // Posts only the tapped kind, not the saved list.
        EventBus.getDefault().post(new EventBusObject(kind, 5102));
        finish();
    }

    private void setupAdapter() {
        kindAdapter = new CommonAdapter<MerchKind>(this, productList, R.layout.item_merch_kind) {
            @Override
            public void convert(ViewHolder holder, MerchKind merchKind) {
                holder.setText(R.id.tv_name, merchKind.getName());
                ImageView more = (ImageView) holder.getView(R.id.iv_more);
                // The "more" arrow is hidden for leaves, which end the selection instead of
                // opening a level.
                more.setVisibility(merchKind.getLeaf() == 1 ? View.GONE : View.VISIBLE);
            }
        };

        listKinds.setAdapter(kindAdapter);

    }

    /**
     * Shows the loading dialog, then requests either the children of categoryId (message 555001)
     * or the top-level list using the stored token (555011). With no token and no id, no request
     * is sent.
     */
    private void loadCategories(String categoryId) {
        showDialog();
        if (categoryId != null) {
            ApiClient.getInstance(this).getProductCategoryList(555001, categoryId, this.handler);
        } else {
            String token = AppPreferences.getToken(this);
            if (token != null) {
                ApiClient.getInstance(this).getManageCategoryList(555011, token, this.handler);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        closeDialog();
        switch (msg.what) {
            case 555001:
            case 555011:
                onCategoryResult((ApiResponse) msg.obj);
                break;
        }
    }

    private void onCategoryResult(ApiResponse res) {
        // The list is replaced only when status is 1 and data is present; otherwise the current
        // level and title stay as they are.
        if (res != null && res.getStatus() == 1) {
            MerchKindData data = (MerchKindData) res.getData();
            if (data != null) {
                productList  = data.getProductCategory();
                refreshList(productList);
            }
        }
    }

    private void refreshList(ArrayList<MerchKind> list) {
        kindAdapter.changeDataUi(list);
        // When at least one level deep, the title shows the path of the deepest pathStack entry
        // and the return button is visible; at the top level the title is cleared and the button
        // is hidden.
        if (pathStack != null && pathStack.size() > 0) {
            returnButton.setVisibility(View.VISIBLE);
            if (pathStack.size() - 1 >= 0) {
                categoryNameView.setText(pathStack.get(pathStack.size() - 1).getPath());
            }
        } else {
            returnButton.setVisibility(View.GONE);
            categoryNameView.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_tv:
                // Pops the current level. If entries remain, the new deepest entry's id is
                // reloaded; otherwise the top-level list is requested again.
                if (pathStack != null) {
                    if (pathStack.size() > 0) {
                        pathStack.remove(pathStack.size() - 1);
                        if (pathStack.size() > 0) {
                            categoryNameView.setText(pathStack.get(pathStack.size() - 1).getPath());
                            parentId = pathStack.get(pathStack.size() - 1).getId();
                            loadCategories(parentId);
                        } else {
                            categoryNameView.setText("");
                            loadCategories(null);
                        }
                    } else {
                        loadCategories(null);
                    }
                }
                break;
            case R.id.mkindsSave_tv1:
                postKindAt(0);
                break;
            case R.id.mkindsSave_tv2:
                postKindAt(1);
                break;
            case R.id.mkindsSave_tv3:
                postKindAt(2);
                break;
        }
    }

}
