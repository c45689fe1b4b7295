/*
 * Describes one box as the server returns it: ids, sales and goods amounts, a recharge time, a
 * status, three int flags and two counts kept as strings. It also holds optional nested XgUser and
 * ZzUser records, which are filled from the same JSON. parseNetworkResponse parses the response
 * into a ResultData wrapper around this class. The constants name the values 1 and 2 for three
 * YES/NO pairs.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class BoxDetailsResp implements IApiNetMode<BoxDetailsResp> {
    /**
     * Each YES/NO pair uses 1 and 2, not 1 and 0. hasXgUser, hasZzUser and hasRechargedPlan keep
     * the int default 0 when the JSON omits them, and 0 matches neither constant. A test like !=
     * XG_USER_YES therefore counts a missing value as no, while == XG_USER_NO does not.
     */
    public static final int XG_USER_YES=1;
    public static final int XG_USER_NO=2;

    public static final int ZZ_USER_YES=1;
    public static final int ZZ_USER_NO=2;

    public static final int RECHARGED_PLAN_YES=1;
    public static final int RECHARGED_PLAN_NO=2;
    private String boxId;
    private String boxNumber;
    private double goodsFee;
    private double goodsRechargedFee;
    private long goodsRechargedTime;
    private int hasRechargedPlan;
    private int hasXgUser;
    private int hasZzUser;
    private double sellFeeHis;
    private double sellFeeYesterday;
    /**
     * Both counts arrive as strings, so callers must parse them before doing arithmetic. Each
     * stays null unless it is set or present in the JSON.
     */
    private String warningGoodsCounts;
    private String xgHisCounts;

    /**
     * An int whose values this class does not define. It is 0 when never set.
     */
    private int boxStatus;

    public int getBoxStatus() {
        return boxStatus;
    }

    public void setBoxStatus(int boxStatus) {
        this.boxStatus = boxStatus;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getBoxNumber() {
        return boxNumber;
    }

    public void setBoxNumber(String boxNumber) {
        this.boxNumber = boxNumber;
    }

    public double getGoodsFee() {
        return goodsFee;
    }

    public void setGoodsFee(double goodsFee) {
        this.goodsFee = goodsFee;
    }

    public double getGoodsRechargedFee() {
        return goodsRechargedFee;
    }

    public void setGoodsRechargedFee(double goodsRechargedFee) {
        this.goodsRechargedFee = goodsRechargedFee;
    }

    public long getGoodsRechargedTime() {
        return goodsRechargedTime;
    }

    public void setGoodsRechargedTime(long goodsRechargedTime) {
        this.goodsRechargedTime = goodsRechargedTime;
    }

    public int getHasRechargedPlan() {
        return hasRechargedPlan;
    }

    public void setHasRechargedPlan(int hasRechargedPlan) {
        this.hasRechargedPlan = hasRechargedPlan;
    }

    public int getHasXgUser() {
        return hasXgUser;
    }

    public void setHasXgUser(int hasXgUser) {
        this.hasXgUser = hasXgUser;
    }

    public int getHasZzUser() {
        return hasZzUser;
    }

    public void setHasZzUser(int hasZzUser) {
        this.hasZzUser = hasZzUser;
    }

    public double getSellFeeHis() {
        return sellFeeHis;
    }

    public void setSellFeeHis(double sellFeeHis) {
        this.sellFeeHis = sellFeeHis;
    }

    public double getSellFeeYesterday() {
        return sellFeeYesterday;
    }

    public void setSellFeeYesterday(double sellFeeYesterday) {
        this.sellFeeYesterday = sellFeeYesterday;
    }

    public String getWarningGoodsCounts() {
        return warningGoodsCounts;
    }

    public void setWarningGoodsCounts(String warningGoodsCounts) {
        this.warningGoodsCounts = warningGoodsCounts;
    }

    public String getXgHisCounts() {
        return xgHisCounts;
    }

    public void setXgHisCounts(String xgHisCounts) {
        this.xgHisCounts = xgHisCounts;
    }

    public XgUser getXgUser() {
        return xgUser;
    }

    public void setXgUser(XgUser xgUser) {
        this.xgUser = xgUser;
    }

    /**
     * Declared after its getter and setter, which has no effect. It is null when the response has
     * no such object, so callers of getXgUser must check for null.
     */
    private XgUser xgUser;

    public ZzUser getZzUser() {
        return zzUser;
    }

    public void setZzUser(ZzUser zzUser) {
        this.zzUser = zzUser;
    }

    private ZzUser zzUser;

    @Override
    public ResultData<BoxDetailsResp> parseNetworkResponse(String response, int id) {
        ResultData<BoxDetailsResp> obj = null;
        try {
            obj = ApiClient.parseFromJson(response,new TypeToken<ResultData<BoxDetailsResp>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj ;
    }


    /**
     * A non-static inner class, so each instance is tied to an enclosing BoxDetailsResp, and code
     * outside must create one as outerInstance.new XgUser(). It holds building, room, account, id,
     * mobile and name, all strings.
     */
    public class XgUser{
        private String building ;
        private String room ;
        private String userAccount;
        private String userId;
        private String userMobile;
        private String userName;

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Also non-static and tied to an enclosing BoxDetailsResp. It has XgUser's fields except
     * building and room, and it is a different type from the top-level Zzuser that BoxBindingInfo
     * uses.
     */
    public class ZzUser{
        private String userId;
        private String userAccount;
        private String userMobile;
        private String userName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
