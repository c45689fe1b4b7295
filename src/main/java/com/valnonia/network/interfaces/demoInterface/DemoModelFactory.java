/*
 * Builds a fixed sample model for a numeric request id, so screens can show data without a server
 * reply. DemoService.getResultObject calls it with the id that its DemoRequest set.
 */
package com.valnonia.network.interfaces.demoInterface;

import com.valnonia.core.bean.UserEntity;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.newv.merchDetail.bean.BeanUtils;
import com.valnonia.newv.merchDetail.bean.MerchDetail;
import com.valnonia.core.bean.order.NvOrderInfo;
import com.valnonia.newv.order.bean.NvOrderInfoList;
import com.valnonia.core.bean.orderlist.OrderList;

import java.util.ArrayList;

//该类主要用来定制返回数据格式 根据传入的请求发回指定模型的数据，用来测试界面效果
public class DemoModelFactory {
    /**
     * Each known id builds a new object on every call: 1070 a user entity, 3001 a stall record and
     * 3100 an order info list, while 1002001 and 1041 take their objects from BeanUtils. Any other
     * id matches no case and returns null.
     */
    public static Object createModel(int requestId){
        Object model=null;
        switch (requestId){
            case 1070:
                UserEntity mUserEntity=new UserEntity();
                // The account and user ids are fixed strings, so every call yields the same
                // identity.
                mUserEntity.setAccount_id("4a61dccb-286f-4f34-b720-12f11d7956e3");
                mUserEntity.setUserId("a6698ec0-7a21-45c5-933c-4f54b6823e28");
                mUserEntity.setUser_name("demo_user");
                model= mUserEntity;
                break;
            case 3001:
                StallInfos mStallInfo=new StallInfos();
                mStallInfo.setAddress("武汉市江夏区藏龙岛你妹的发大水发送");
                mStallInfo.setCollectStatus(1);
                mStallInfo.setMainBusiness("水产,干货");
                mStallInfo.setImgUrl("http://img3.imgtn.bdimg.com/it/u=3841157212,2135341815&fm=21&gp=0.jpg");
                mStallInfo.setStallName("你丫的看我店铺");
                mStallInfo.setStallPicUrl("http://pic1.nipic.com/2008-08-12/200881211331729_2.jpg");
                model=mStallInfo;
                break;
            case 1002001:
                MerchDetail merchDetail= BeanUtils.getMerchDetail();
                model=merchDetail;
                break;
            case 3100:
                NvOrderInfoList nvOrderInfoList=new NvOrderInfoList();
                ArrayList<NvOrderInfo> nvOrderInfos=new ArrayList<NvOrderInfo>();
                // The loop adds five order entries with the same main and second attribute, so a
                // list screen gets five equal rows.
                for(int i=0;i<5;i++) {
                    NvOrderInfo nvOrderInfo = new NvOrderInfo();
                    nvOrderInfo.setMainAttr("红色");
                    nvOrderInfo.setSecondAttr("XL");
                    nvOrderInfos.add(nvOrderInfo);
                }
                nvOrderInfoList.setInfos(nvOrderInfos);
                model=nvOrderInfoList;
                break;
            case 1041:
                OrderList orderList= BeanUtils.getOrderList();
                model=orderList;
                break;
        }
        return model;
    }
}
