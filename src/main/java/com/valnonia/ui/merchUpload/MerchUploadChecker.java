/*
 * Validates a goods form and then saves it in up to two network steps. First, pictures that are
 * still on the phone go out in one multipart upload. Then, if the reply has at least one address
 * per file, save builds the product JSON and queues it through RequestManager. A failed check
 * toasts a message and returns false with no request; otherwise the progress dialog shows and true
 * returns before any reply arrives. This class closes the dialog only when the upload fails.
 */
package com.valnonia.ui.merchUpload;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.upload.CheckPicS;
import com.valnonia.core.bean.upload.MerchDesc;
import com.valnonia.core.bean.upload.SaveProducts;
import com.valnonia.core.bean.upload.UploadMerchInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.network.core.RequestManager;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.interfaces.newInterface.NewRequest;
import com.valnonia.network.interfaces.newInterface.NewService;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Checks a goods before it is sent, uploads the pictures that are still files on the phone, then
 * saves the goods. The answer (SaveProducts) reaches the handler under 555014 for a new goods and
 * 555015 for an update of productId.
 */
public class MerchUploadChecker {

    /**
     * from (1 the upload screen, 2 a draft's detail screen) and localId (the draft's pid) only
     * name the caller; the caller itself handles the answer and its draft.
     */
    public static boolean checkDatas(final UploadMerchInfo info, final ArrayList<String> pictures,
                                     final AbstractFragmentActivity activity, final Handler handler,
                                     int from, final String productId, String localId) {
        // Checks run in order and stop at the first problem, so only one message shows. The order
        // is pictures, category, name (blank after trim counts as empty), unit, quote type chosen
        // (-1 is none), then the price rule: type 1 needs step prices, and type 0 needs either a
        // kind attribute list or a price.
        String problem = null;
        if (pictures == null || pictures.isEmpty()) {
            problem = "请上传商品图片";
        } else if (TextUtils.isEmpty(info.classId)) {
            problem = "请选择商品类目";
        } else if (info.merchName == null || TextUtils.isEmpty(info.merchName.trim())) {
            problem = "请输入商品名称";
        } else if (info.merchUnitId == null) {
            problem = "请选择商品单位";
        } else if (info.quoteType == -1) {
            problem = "请选择报价方式";
        } else if (info.quoteType == 1 && (info.stepPrices == null || info.stepPrices.isEmpty())) {
            problem = "请设置阶梯价格";
        } else if (info.quoteType == 0 && (info.kindAttr == null || info.kindAttr.isEmpty())
                && TextUtils.isEmpty(info.price)) {
            problem = "请输入商品价格";
        }
        if (problem != null) {
            ToastUtils.toastShow(activity, problem);
            return false;
        }

        activity.showDialog();
        // files keeps each local picture exactly as given, so save can find it in pictures. paths
        // holds what the upload reads, in the same order, so the n-th returned address belongs to
        // files.get(n).
        final ArrayList<String> files = new ArrayList<String>();
        ArrayList<String> paths = new ArrayList<String>();
        for (String picture : pictures) {
            // Anything starting with http is already on the server and is not uploaded.
            if (!picture.startsWith("http")) {
                files.add(picture);
                // The camera hands in file:// addresses, the album plain paths.
                paths.add(picture.startsWith("file://") ? Uri.parse(picture).getPath() : picture);
            }
        }
        // With no local files, save runs at once with no addresses; it never reads them, since
        // files.contains is then always false.
        if (files.isEmpty()) {
            save(info, pictures, files, null, activity, handler, productId);
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", AppPreferences.getToken(activity));
            params.putAll(ApiClient.getInstance(activity).getNewSystemParams());
            new HttpMultipartPost(activity, "https://app.shop.example/interface/image/uploadImages.json", paths, params,
                    new HttpImageResultCallback() {
                        @Override
                        public void callBack(String result) {
                            MsgBean<ArrayList<String>> msgBean = JsonUtils.fromJson(result, new TypeToken<MsgBean<ArrayList<String>>>() {});
                            // A missing body, missing data or fewer addresses than files stops
                            // everything. For example, 3 files and 2 addresses send no save
                            // request.
                            if (msgBean == null || msgBean.getData() == null || msgBean.getData().size() < files.size()) {
                                activity.closeDialog();
                                ToastUtils.toastShow(activity, "图片上传失败");
                                return;
                            }
                            save(info, pictures, files, msgBean.getData(), activity, handler, productId);
                        }
                    }).execute();
        }
        return true;
    }

    /**
     * Pictures go in their order, the first being the default one; a picture already on the server
     * keeps its id, a file takes the address it was uploaded to.
     */
    private static void save(UploadMerchInfo info, ArrayList<String> pictures, ArrayList<String> files,
                             ArrayList<String> uploadedUrls, AbstractFragmentActivity activity, Handler handler,
                             String productId) {
        ArrayList<CheckPicS> pics = new ArrayList<CheckPicS>();
        // Each picture, in list order, reuses an info.netPics entry with the same address
        // unchanged; if several match, the last one wins. Otherwise a new entry is made.
        for (int i = 0; i < pictures.size(); i++) {
            String picture = pictures.get(i);
            CheckPicS pic = null;
            if (info.netPics != null) {
                for (CheckPicS netPic : info.netPics) {
                    if (picture.equals(netPic.getP_u())) {
                        pic = netPic;
                    }
                }
            }
            if (pic == null) {
                pic = new CheckPicS();
                // Every new entry gets setIsNetPic(1), whether it was uploaded just now or is an
                // http address not found in netPics.
                pic.setIsNetPic(1);
                // A local file takes the address at its index in files, so the second local
                // picture takes uploadedUrls.get(1). An unmatched http address is sent as it is.
                pic.setP_u(files.contains(picture) ? uploadedUrls.get(files.indexOf(picture)) : picture);
            }
            // Only index 0 is the default. This also overwrites is_def on reused netPics entries,
            // so reordering the list moves the default.
            pic.setIs_def(i == 0 ? "1" : "0");
            pics.add(pic);
        }

        LinkedHashMap<String, Object> product = new LinkedHashMap<String, Object>();
        product.put("categoryId", info.classId);
        product.put("productName", info.merchName);
        product.put("unitId", info.merchUnitId);
        product.put("type", info.quoteType);
        product.put("step", info.limitNum);
        product.put("price", info.price);
        product.put("stock", info.stock);
        product.put("shippingType", info.delivery);
        // Only the first description is sent; with none, descInfo is left out.
        if (info.descs != null && !info.descs.isEmpty()) {
            MerchDesc desc = info.descs.get(0);
            product.put("descInfo", desc.getDescInfo());
        }
        product.put("serialInfo", info.SerialInfoToNet);
        product.put("stepPrice", info.stepPrices);
        product.put("picList", pics);

        HashMap params = ApiClient.getInstance(activity).getNewSystemParams();
        params.put("uc_to", AppPreferences.getToken(activity));
        // The same empty-productId test also picks 555014 or 555015 below, so the id is sent
        // exactly when the reply is reported as an update.
        if (!TextUtils.isEmpty(productId)) {
            params.put("pr_id", productId);
        }
        params.put("p_j", JsonUtils.toJson(product));
        int what = TextUtils.isEmpty(productId) ? 555014 : 555015;
        // The reply goes to the caller's handler. On this path the class neither closes the dialog
        // nor reads the answer.
        RequestManager.addRequest(new NewRequest(handler, what,
                NewService.createService("https://app.mall.example/api/productFastPublish/saveOrUpdateFastProduct.json",
                        params, SaveProducts.class)));
    }
}
