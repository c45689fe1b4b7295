/*
 * Sends one form request to a fixed endpoint for each smart-cabinet operation of EasyBoxApi. Each
 * method builds a fresh HashMap, copies either its arguments or a request bean's getters into
 * fixed keys, and calls ApiClient.post with the listener inherited from ApiBase. Every reply
 * therefore goes to that one shared listener, whichever method started it. No state is kept
 * between calls, so the methods can be called in any order. All of them except getHistoryBinder
 * send uc_to.
 */
package com.valnonia.core.api3;

import android.text.TextUtils;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.bean.easybox.AddThOrderReq;
import com.valnonia.core.bean.easybox.BoxBindXgReq;
import com.valnonia.core.bean.easybox.BoxDetailsReq;
import com.valnonia.core.bean.easybox.BoxListReq;
import com.valnonia.core.bean.easybox.BoxNowFeeReq;
import com.valnonia.core.bean.easybox.BoxSearchReq;
import com.valnonia.core.bean.easybox.CategoryListReq;
import com.valnonia.core.bean.easybox.CopyMissionProcessReq;
import com.valnonia.core.bean.easybox.CreateCopyMissionReq;
import com.valnonia.core.bean.easybox.GoodsListReq;
import com.valnonia.core.bean.easybox.RecordListLiteReq;
import com.valnonia.core.bean.easybox.RecordListReq;
import com.valnonia.core.bean.easybox.SellDetailsReq;
import com.valnonia.core.bean.easybox.TargetBoxListReq;
import com.valnonia.core.contract.EasyBoxApi;

import java.util.HashMap;

/**
 * 智能柜
 */
public class EasyBoxRequest extends ApiBase implements EasyBoxApi {

    /**
     * Only hands the callback to ApiBase; the class itself holds no fields.
     */
    public EasyBoxRequest(UiCallback callback){
        super(callback);
    }


    @Override
    public void getBoxMainData(String uc_to) {
        // uc_to is the only key sent; HashMap accepts a null value, so a null uc_to is still put.
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",uc_to);
        ApiClient.post("https://app.mall.example/api/easybox/indexData.json",map,listener);
    }

    @Override
    public void getBoxList(BoxListReq req) {
        // All six bean values are put without checks, and the paging values arrive as strings
        // already; getClerkList, by contrast, leaves out empty optional keys.
        HashMap<String, String> map = new HashMap<>();
        map.put("bo_ke",req.getBo_ke());
        map.put("sy_pa",req.getSy_pa());
        map.put("sy_si",req.getSy_si());
        map.put("bo_so",req.getBo_so());
        map.put("bo_ty",req.getBo_ty());
        map.put("uc_to",req.getUc_to());
        ApiClient.post("https://app.mall.example/api/easybox/boxBindXgInfoData.json",map,listener);
    }

    @Override
    public void getClerkList(String uc_to, String uc_lw, String ne_dz) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",uc_to);

        // TextUtils.isEmpty treats null and "" alike, so an empty filter is left out of the form
        // instead of being sent blank; e.g. uc_lw "" with ne_dz "x" sends only uc_to and ne_dz.
        if(!TextUtils.isEmpty(uc_lw)){
            map.put("uc_lw",uc_lw);
        }
        if(!TextUtils.isEmpty(ne_dz)){
            map.put("ne_dz",ne_dz);
        }

        ApiClient.post("https://app.mall.example/api/easybox/zzUserList.json",map,listener);
    }

    @Override
    public void addClerk(String uc_to, String us_ac, String us_mo, String us_na) {
        // All four values are put unconditionally, so null arguments reach the map as null values.
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",uc_to);
        map.put("us_ac",us_ac);
        map.put("us_mo",us_mo);
        map.put("us_na",us_na);
        ApiClient.post("https://app.mall.example/api/easybox/addClerk.json",map,listener);
    }

    @Override
    public void editorClerk(String uc_to,String xg_id, String us_ac, String us_mo, String us_na, String us_bu, String us_ro) {
        // The clerk is picked by xg_id, and us_ac, us_mo, us_na, us_bu and us_ro are each put even
        // when null, so the caller must supply every field it wants sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",uc_to);
        map.put("xg_id",xg_id);
        map.put("us_ac",us_ac);
        map.put("us_mo",us_mo);
        map.put("us_na",us_na);
        map.put("us_bu",us_bu);
        map.put("us_ro",us_ro);
        ApiClient.post("https://app.mall.example//api/easybox/updateXg.json",map,listener);
    }

    @Override
    public void unbindClerk(String uc_to, String xg_id) {
        // Only uc_to and xg_id are sent; boxBindZzUser and getBoxClerkInfo likewise take just
        // uc_to plus bo_id.
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",uc_to);
        map.put("xg_id",xg_id);
        ApiClient.post("https://app.mall.example//api/easybox/unBindingXg.json",map,listener);
    }

    @Override
    public void getBoxClerkInfo(String uc_to, String bo_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",uc_to);
        map.put("bo_id",bo_id);
        ApiClient.post("https://app.mall.example//api/easybox/xgInfoUpdatePage.json",map,listener);
    }

    @Override
    public void getTotalSaleDetail(String uc_to, int pager, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",uc_to);
        // pager and pageSize are sent under the shared paging keys, e.g. 2 and 10 become "2" and
        // "10"; getSellDetails posts the same three keys to this same saleListData endpoint,
        // reading them from a bean.
        map.put("sy_pa",String.valueOf(pager));
        map.put("sy_si",String.valueOf(pageSize));
        ApiClient.post("https://app.mall.example/api/easybox/saleListData.json",map,listener);
    }

    @Override
    public void boxBindZzUser(String uc_to, String bo_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",uc_to);
        map.put("bo_id",bo_id);
        ApiClient.post("https://app.mall.example/api/easybox/boxBindZzUser.json",map,listener);
    }

    @Override
    public void getBoxBaseInfoById(String uc_to, String bo_co) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",uc_to);
        // The box here is given by bo_co rather than the bo_id used by the other box calls.
        map.put("bo_co",bo_co);
        ApiClient.post("https://app.mall.example/api/easybox/boxBaseInfo.json",map,listener);
    }

    @Override
    public void getZxBoxList(String uc_to, String qr_ke, String qr_so, int sy_pa, int sy_si) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",uc_to);
        map.put("qr_ke",qr_ke);
        map.put("qr_so",qr_so);
        // The int paging values are converted the same way as in getTotalSaleDetail, while qr_ke
        // and qr_so are passed through as given.
        map.put("sy_pa",String.valueOf(sy_pa));
        map.put("sy_si",String.valueOf(sy_si));
        ApiClient.post("https://app.mall.example/api/easybox/zxBoxList.json",map,listener);
    }

    @Override
    public void setZxWarningSales(String uc_to, String qr_xl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",uc_to);
        // qr_xl is sent as a string exactly as passed, with no numeric check here.
        map.put("qr_xl",qr_xl);
        ApiClient.post("https://app.mall.example/api/easybox/setSellLine.json",map,listener);
    }

    @Override
    public void getZxBoxDetail(String uc_to, String bo_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",uc_to);
        map.put("bo_id",bo_id);
        ApiClient.post("https://app.mall.example/api/easybox/zxBoxDetail.json",map,listener);
    }

    @Override
    public void getRecordList(RecordListReq req) {
        // Seven keys come straight from the bean; httpRecordListLite adds qu_en and xg_id and
        // drops sy_pa, sy_si and qu_xg.
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",req.getUc_to());
        map.put("qu_st",req.getQu_st());
        map.put("qu_ty",req.getQu_ty());
        map.put("sy_pa",req.getSy_pa());
        map.put("sy_si",req.getSy_si());
        map.put("qu_bo",req.getQu_bo());
        map.put("qu_xg",req.getQu_xg());
        ApiClient.post("https://app.mall.example/api/easybox/recordList.json",map,listener);
    }

    @Override
    public void transferBoxData(String uc_to, String zz_id, String fu_pa, String zz_fu) {
        HashMap<String, String> map = new HashMap<>();
        // All four values are put without checks and posted to switchClerkInfo.
        map.put("uc_to",uc_to);
        map.put("zz_id",zz_id);
        map.put("fu_pa",fu_pa);
        map.put("zz_fu",zz_fu);
        ApiClient.post("https://app.mall.example/api/easybox/switchClerkInfo.json",map,listener);
    }

    @Override
    public void getBoxDetails(BoxDetailsReq req) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",req.getUc_to());
        map.put("bo_id",req.getBo_id());
        ApiClient.post("https://app.mall.example/api/easybox/boxDetailData.json",map,listener);
    }

    @Override
    public void getCategoryList(CategoryListReq req) {
        // Only uc_to is read from the bean, whatever else it holds.
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",req.getUc_to());
        ApiClient.post("https://app.mall.example/api/easybox/selectCategoryList.json",map,listener);
    }

    @Override
    public void getGoodsList(GoodsListReq req) {
        HashMap<String, String> map = new HashMap<>();
        // bo_ci and the paging strings come from the bean unchanged.
        map.put("uc_to",req.getUc_to());
        map.put("bo_ci",req.getBo_ci());
        map.put("sy_pa",req.getSy_pa());
        map.put("sy_si",req.getSy_si());
        ApiClient.post("https://app.mall.example/api/easybox/goodsList.json",map,listener);
    }

    @Override
    public void getHistoryBinder(String bo_id) {
        // The only method here without uc_to: bo_id alone is posted.
        HashMap<String, String> map = new HashMap<>();
        map.put("bo_id",bo_id);
        ApiClient.post("https://app.mall.example/api/easybox/boxBindXgHisData.json",map,listener);
    }

    /**
     * 销售详情
     */
    @Override
    public void getSellDetails(SellDetailsReq req) {
        // Same endpoint and keys as getTotalSaleDetail, except the page values are already strings
        // in the bean.
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to", req.getUc_to());
        map.put("sy_pa", req.getSy_pa());
        map.put("sy_si", req.getSy_si());
        ApiClient.post("https://app.mall.example/api/easybox/saleListData.json", map, listener);
    }

    @Override
    public void getBoxNowFee(BoxNowFeeReq req) {
        // uc_to and bo_id only, posted to boxGoodsFeeData.
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to", req.getUc_to());
        map.put("bo_id", req.getBo_id());
        ApiClient.post("https://app.mall.example/api/easybox/boxGoodsFeeData.json", map, listener);
    }

    @Override
    public void addThOrder(AddThOrderReq req) {
        // pr_in is copied from the bean exactly as it comes back, alongside uc_to and bo_id.
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to", req.getUc_to());
        map.put("pr_in", req.getPr_in());
        map.put("bo_id", req.getBo_id());
        ApiClient.post("https://app.mall.example/api/easybox/addThOrder.json", map, listener);
    }

    @Override
    public void boxBindXg(BoxBindXgReq req) {
        // Carries the same us_ac, us_mo, us_na, us_bu and us_ro keys as editorClerk, but names the
        // box by bo_id and adds op_ty instead of an xg_id.
        HashMap<String, String> map = new HashMap<>();
        map.put("bo_id", req.getBo_id());
        map.put("op_ty", req.getOp_ty());
        map.put("us_ac", req.getUs_ac());
        map.put("us_bu", req.getUs_bu());
        map.put("us_mo", req.getUs_mo());
        map.put("us_na", req.getUs_na());
        map.put("us_ro", req.getUs_ro());
        map.put("uc_to", req.getUc_to());
        ApiClient.post("https://app.mall.example/api/easybox/boxBindXg.json", map, listener);
    }

    @Override
    public void boxSearch(BoxSearchReq req) {
        // sy_kw is sent with bo_ty and paging, every value taken unchanged from the bean.
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to", req.getUc_to());
        map.put("sy_si", req.getSy_si());
        map.put("sy_pa", req.getSy_pa());
        map.put("bo_ty", req.getBo_ty());
        map.put("sy_kw", req.getSy_kw());
        ApiClient.post("https://app.mall.example/api/easybox/boxSearch.json", map, listener);
    }

    @Override
    public void httpRecordListLite(RecordListLiteReq req) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to", req.getUc_to());
        map.put("qu_st", req.getQu_st());
        map.put("qu_en", req.getQu_en());
        map.put("qu_ty", req.getQu_ty());
        map.put("qu_bo", req.getQu_bo());
        map.put("xg_id", req.getXg_id());
        ApiClient.post("https://app.mall.example/api/easybox/recordListLite.json", map, listener);
    }

    @Override
    public void getTargetBoxList(TargetBoxListReq req) {
        // This call, createCopyMission and copyMissionProcess are all keyed by uc_to and bo_id;
        // only createCopyMission adds a second box key, bo_ta.
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to", req.getUc_to());
        map.put("sy_si", req.getSy_si());
        map.put("sy_pa", req.getSy_pa());
        map.put("bo_id", req.getBo_id());
        ApiClient.post("https://app.mall.example/api/easybox/targetBoxList.json", map, listener);
    }

    @Override
    public void createCopyMission(CreateCopyMissionReq req) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to", req.getUc_to());
        map.put("bo_ta", req.getBo_ta());
        map.put("bo_id", req.getBo_id());
        ApiClient.post("https://app.mall.example/api/easybox/createCopyMission.json", map, listener);
    }

    @Override
    public void copyMissionProcess(CopyMissionProcessReq req) {
        // Sends only uc_to and bo_id, the same two keys as getBoxDetails.
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to", req.getUc_to());
        map.put("bo_id", req.getBo_id());
        ApiClient.post("https://app.mall.example/api/easybox/copyMissionProcess.json", map, listener);
    }
}
