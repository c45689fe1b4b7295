/*
 * Turns a quantity picked in a number view into cart requests for one item, keeping it within what
 * can be bought. setValue compares the picked count with the view's upper value and sends it to
 * add or sub. add picks topicAdd for topic type 4 and nTopicAdd otherwise. Each caps the count
 * with caculateCanBuyNum or caculateNotTopPriceCanbuyNum and rounds it to the buy multiple through
 * addMultiple or getNotTopNum. Requests go through HappyBuyNetClient with the stored token, and
 * successful changes end in updataCartNum, which posts the cart total as a CartNumHolder event.
 */
package com.valnonia.happybuylibs;

import com.valnonia.component.widgets.merchView.ChangeTextChooseNumView;
import com.valnonia.component.widgets.merchView.MerchChooseNumView;
import com.valnonia.cms.cms.CartNumHolder;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.presenter.BasePresenter;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuylibs.bean.merch.MerchDetail;
import com.valnonia.happybuylibs.bean.merch.MerchDiscount;
import com.valnonia.happybuylibs.bean.merchTopic.ProdTopic;
import com.valnonia.happybuylibs.bean.merchTopic.SaleGiftTopic;

import java.util.ArrayList;

public class MerchCartNumPresenter extends BasePresenter {

    /**
     * Callbacks to the screen: onAddCartAnimation fires on paths that add to the cart, and
     * onShowReminder receives the integer codes 0 to 3 chosen by the capping and rounding code
     * below.
     */
    public interface CartNumListener {
        /**
         * 添加购物车动画
         */
        void onAddCartAnimation();

        void onShowReminder(int type);
    }

    public MerchCartNumPresenter(BaseActivity baseActivity,
                                 CartNumListener cartNumListener) {
        super(baseActivity);
        listener = cartNumListener;
    }

    /**
     * May be null; every call site checks it before use, so a null listener only silences the
     * callbacks.
     */
    private CartNumListener listener;

    /**
     * Entry point for a number view change. If the picked count is at or above the view's upper
     * value, ADD plays the animation and calls add with m_bAddCart 1, and any other status calls
     * add with 0. Below that value, LESS calls sub with the upper value as the old count, and
     * other statuses call add with 0. With no detail the topic type and multiple both fall back to
     * 0.
     */
    public void setValue(long mCartNum, MerchChooseNumView.MerchChooseNumViewStatus chooseNumViewStatus,
                         MerchDetail merchDetail, ChangeTextChooseNumView num_view, String merchColor, String itemId) {
        final ProdTopic prodTopic = merchDetail != null ? merchDetail.getProdTopic() : null;
        final int topicType = prodTopic != null ? (prodTopic.getTopicType()) : 0;
        final int buyMutliple = merchDetail != null ? merchDetail.getBuyMultiple() : 0;
        // num_view is read without a null check, so callers must always pass a view.
        long tempValue = num_view.getUpTempValue();
        if (mCartNum >= tempValue) {
            if (chooseNumViewStatus == MerchChooseNumView.MerchChooseNumViewStatus.ADD) {
                if (listener != null) {
                    listener.onAddCartAnimation();
                }
                add(prodTopic, topicType, mCartNum, buyMutliple, 1, merchDetail, num_view, merchColor, itemId);

            } else {
                add(prodTopic, topicType, mCartNum, buyMutliple, 0, merchDetail, num_view, merchColor, itemId);
            }
        } else {
            if (chooseNumViewStatus == MerchChooseNumView.MerchChooseNumViewStatus.LESS) {
                sub(prodTopic, topicType, merchDetail, tempValue, mCartNum, buyMutliple, num_view, merchColor, itemId);
            } else {
                add(prodTopic, topicType, mCartNum, buyMutliple, 0, merchDetail, num_view, merchColor, itemId);
            }
        }
    }

    /**
     * Does nothing when the count is unchanged. The cap comes from the topic-only range for type 4
     * and from the combined range otherwise, and it is then lowered to newCartNum. For example,
     * cap 10 and new count 3 give 3. The request itself carries no count; the value is only used
     * to compare against the count the server returns.
     */
    public void sub(final ProdTopic prodTopic, final int topicType, MerchDetail mMerchDetail, long oldCartNum,
                    long newCartNum, int buyMutliple, ChangeTextChooseNumView num_view, String merchColor, String itemId) {
        long loctempValue;
        //如果减之前和减至后的值一样，不必做任何减操作
        if (oldCartNum != newCartNum) {
            //取得当前最大的CanbuyNum
            if (prodTopic != null) {
                if (topicType == 4) {
                    loctempValue = caculateCanBuyNum(mMerchDetail);
                } else {
                    loctempValue = caculateNotTopPriceCanbuyNum(mMerchDetail, topicType);
                }
            } else {
                //取得非专区价的购买数量
                loctempValue = caculateNotTopPriceCanbuyNum(mMerchDetail, topicType);
            }
            if (newCartNum < loctempValue) {
                loctempValue = newCartNum;
            }

            // With multiple 5 and a value of 3, the view is set to 5, but 3 is still the value
            // compared in subProCart.
            if (buyMutliple > 1) {
                if (loctempValue < buyMutliple) {
                    num_view.setNum(buyMutliple);//设置最小的购买起始数量
                }
            }
            final long tempValue = loctempValue;
            //减少操作
            subProCart(itemId, merchColor, num_view, tempValue);
        }
    }


    /**
     * 数量\库存 操作
     */
    public void add(final ProdTopic prodTopic, final int topicType, long oldCartNum, int buyMutliple, int m_bAddCart,
                    MerchDetail mMerchDetail, ChangeTextChooseNumView num_view, String merchColor, String itemId) {

        // Without a topic, -1 is passed as the type, so the topicType == 2 branch of
        // caculateNotTopPriceCanbuyNum is never taken on this path.
        if (prodTopic != null) {
            //在专区
            if (topicType == 4) {
                //专区添加购物车
                topicAdd(oldCartNum, buyMutliple, m_bAddCart, mMerchDetail, num_view, merchColor, itemId);
            } else {
                //不是专区价格
                nTopicAdd(oldCartNum, buyMutliple, topicType, m_bAddCart, mMerchDetail, num_view, merchColor, itemId);
            }
        } else {
            //不在专区中买
            nTopicAdd(oldCartNum, buyMutliple, -1, m_bAddCart, mMerchDetail, num_view, merchColor, itemId);
        }
    }


    //数字增加处理
    public void addMultiple(long tempValue, int buyMutliple, int type, ChangeTextChooseNumView num_view,
                            String merchColor, String itemId) {
        // tempValue is a cap that has already been reached. Type 2, passed only by topicAdd,
        // always reports reminder 2. Otherwise the code is 1 when rounding to a multiple applies,
        // 0 when the cap is below the multiple, and 3 when there is no multiple.
        if (buyMutliple > 1) {
            if (tempValue >= buyMutliple) {
                if (tempValue % buyMutliple == 0) {
                    //最终数量
                    modifyCartProd(tempValue, num_view.getValue(), itemId, merchColor, num_view);
                    num_view.setNum(tempValue);
                    if (listener != null) {
                        listener.onShowReminder(type == 2 ? 2 : 1);
                    }
                } else {
                    //取不超过数量的最大倍数
                    long i = (int) tempValue / buyMutliple;
                    long newtempValue = i * buyMutliple;
                    modifyCartProd(newtempValue, num_view.getValue(), itemId, merchColor, num_view);
                    num_view.setNum(newtempValue);
                    if (listener != null) {
                        listener.onShowReminder(type == 2 ? 2 : 1);
                    }
                }
            } else {
                // A cap smaller than the multiple is sent unchanged, so cap 3 with multiple 5
                // sends 3.
                modifyCartProd(tempValue, num_view.getValue(), itemId, merchColor, num_view);
                num_view.setNum(tempValue);
                if (listener != null) {
                    listener.onShowReminder(type == 2 ? 2 : 0);
                }
            }
        } else {
            modifyCartProd(tempValue, num_view.getValue(), itemId, merchColor, num_view);
            num_view.setNum(tempValue);
            if (listener != null) {
                listener.onShowReminder(type == 2 ? 2 : 3);
            }
        }
    }

    /**
     * 专区购物车加减处理
     */
    public void topicAdd(long oldCartNum, int buyMutliple, int m_bAddCart, MerchDetail mMerchDetail,
                         ChangeTextChooseNumView num_view, String merchColor, String itemId) {
        // A count at or above the topic cap is clamped to the cap. With a multiple greater than 1,
        // the clamp is delegated to addMultiple with type 2, which rounds it down. A count below
        // the cap is sent unchanged, with no rounding to the multiple.
        long tempValue = caculateCanBuyNum(mMerchDetail);
        if (oldCartNum >= tempValue) {
            //超过专区限购
            if (buyMutliple > 1) {
                addMultiple(tempValue, buyMutliple, 2, num_view, merchColor, itemId);
            } else {
                //处理正常逻辑
                //加
                if (m_bAddCart == 1) {
                    if (listener != null) {
                        listener.onAddCartAnimation();
                    }
                }
                if (listener != null) {
                    listener.onShowReminder(2);
                }


                //提交购物车数量
                modifyCartProd(tempValue, num_view.getValue(), itemId, merchColor, num_view);
                num_view.setNum(tempValue);
            }
        } else {
            //加
            if (m_bAddCart == 1) {
                if (listener != null) {
                    listener.onAddCartAnimation();
                }
            }
            modifyCartProd(oldCartNum, num_view.getValue(), itemId, merchColor, num_view);
            num_view.setNum(oldCartNum);
        }
    }

    /**
     * 非专区购物车加减处理
     */
    public void nTopicAdd(long about_choose_num, int multiple, int topicType, int m_bAddCart, MerchDetail merchDetail,
                          ChangeTextChooseNumView tempNumView, String merchColor, String itemId) {
        // Same flow as topicAdd but uses the combined topic and regular range. A clamp with no
        // multiple sends no reminder. Below the cap, adding calls addProCart, which lets the
        // server add, while other changes send the count rounded up by getNotTopNum.
        long tempValue;
        tempValue = caculateNotTopPriceCanbuyNum(merchDetail, topicType);
        if (about_choose_num >= tempValue) {
            if (multiple > 1) {
                addMultiple(tempValue, multiple, 0, tempNumView, merchColor, itemId);
            } else {
                //提交购物车数量
                modifyCartProd(tempValue, tempNumView.getValue(), itemId, merchColor, tempNumView);
                tempNumView.setNum(tempValue);
            }
        } else {
            //在库存数以内，正常加减处理
            //加
            if (m_bAddCart == 1) {
                if (listener != null) {
                    listener.onAddCartAnimation();
                }
                //添加购物车
                addProCart(itemId, merchColor, tempNumView);
            } else {
                //修改购物车
                modifyCartProd(getNotTopNum(about_choose_num, multiple, tempValue), tempNumView.getValue(), itemId, merchColor, tempNumView);
                //改变数值
                tempNumView.setNum(getNotTopNum(about_choose_num, multiple, tempValue));
            }
        }
    }

    /**
     * 计算非专区情况下加减操作数值处理
     */
    public long getNotTopNum(long about_choose_num, int multiple, long tempValue) {
        // Rounds a count up to the next multiple of multiple, checked against the cap tempValue.
        // For example, 7 with multiple 5 and cap 20 gives 7 / 5 = 1, then 2 × 5 = 10, which fits
        // and reports reminder 0. A count that is already a multiple, or a multiple of 1 or less,
        // is returned as is with no reminder.
        long total_num = about_choose_num;
        //当购买数非multiple倍数
        if (multiple > 1 && total_num % multiple != 0) {
            //约等于
            int tempnum = (int) total_num / multiple;
            tempnum++;
            long resultNum = tempnum * multiple;
            // When rounding up passes the cap tempValue, a cap that is a multiple is used as is;
            // otherwise the cap is rounded down to a multiple. Example: cap 12, multiple 5 gives 10,
            // and a cap below the multiple is used as is.
            if (resultNum > tempValue) {
                if (tempValue % multiple == 0) {
                    if (listener != null) {
                        listener.onShowReminder(1);
                    }
                    resultNum = tempValue;
                } else {
                    int h = (int) tempValue / multiple;
                    if (listener != null) {
                        listener.onShowReminder(1);
                    }
                    // h is 0 when the cap is below the multiple: cap 3 with multiple 5 gives 3.
                    resultNum = h > 0 ? (long) h * multiple : tempValue;
                }

            } else {
                if (listener != null) {
                    listener.onShowReminder(0);
                }
            }
            return resultNum;
        }
        return total_num;
    }

    /**
     * add to cart api
     */
    public void addProCart(String itemId, String color, final ChangeTextChooseNumView num_view) {
        // Sends no count, so the server decides the new quantity; an item id that fails
        // StringNotNull is sent as an empty string. On success the returned data is parsed as the
        // item's count and shown. A parse failure is only printed, and the cart total is refreshed
        // either way.
        CommonMode<String> commonMode = new CommonMode<>();
        DataCallback supportCallBack = new DataCallback<CommonMode<String>>(commonMode, getCtrl()) {
            @Override
            public void onSuccess(CommonMode<String> stringCommonMode, int errno) {
                //得到新的cartNum新的值
                try {
                    int newNum = Integer.parseInt(stringCommonMode.getData());
                    if (num_view != null) {
                        num_view.setNum(newNum);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //更新购物车头部数量
                updataCartNum();
            }
        };
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(supportCallBack).addCartProd(AppPreferences.getToken(getContext()), color, !StringUtils2.StringNotNull(itemId) ? "" : itemId);
    }

    /**
     * 减少购物车商品数量
     */
    public void subProCart(String itemId, String color, final ChangeTextChooseNumView num_view, final long oldNum) {
        // oldNum is the count the caller expected after the decrease. If the server returns more,
        // for example 5 against 3, reminder 2 is raised before the view shows the server's count.
        // Parse failures are printed and the total is still refreshed.
        CommonMode<String> commonMode = new CommonMode<>();
        DataCallback supportCallBack = new DataCallback<CommonMode<String>>(commonMode, getCtrl()) {
            @Override
            public void onSuccess(CommonMode<String> stringCommonMode, int errno) {
                try {
                    int newNum = Integer.parseInt(stringCommonMode.getData());
                    if (num_view != null) {
                        if (newNum > oldNum) {
                            if (listener != null) {
                                listener.onShowReminder(2);
                            }
                        }
                        num_view.setNum(newNum);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //更新购物车头部数量
                updataCartNum();
            }
        };
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(supportCallBack).subCartProd(AppPreferences.getToken(getContext()), color, itemId);
    }

    /**
     * 操作商品列表的修改购物车数量
     *
     * @param cartNum      本次变化的数量值
     * @param previousNum  原数量显示值 用于失败回滚
     * @param chooseNumVie 出错重置数值
     */
    public void modifyCartProd(long cartNum, long previousNum, String goodsId, String colorUuiid, final ChangeTextChooseNumView chooseNumVie) {
        // Does nothing unless checkLogin passes. Callers read getValue before calling setNum, so
        // previousNum is the count shown before the change. Callers then set the new count right
        // away, and onError restores previousNum. The count is sent as a decimal string, and the
        // view must be non-null for the rollback.
        if (checkLogin()) {
            final long num = previousNum;
            CommonMode<String> commonMode = new CommonMode<>();
            DataCallback supportCallBack = new DataCallback<CommonMode<String>>(commonMode, getCtrl()) {
                @Override
                public void onSuccess(CommonMode<String> stringCommonMode, int errno) {
                    updataCartNum();
                }

                @Override
                public void onError(String errmsg, String errno) {
                    super.onError(errmsg, errno);
                    chooseNumVie.setNum(num);
                }
            };
            HappyBuyNetClient.getInstance().getIHappyBuyNetApi(supportCallBack).modifyCartProd(colorUuiid, AppPreferences.getToken(getContext()), String.valueOf(cartNum), goodsId);
        }
    }


    /**
     * Replaces the listener given to the constructor; passing null turns all callbacks off.
     */
    public void setOnMerchDetailChangeNum(CartNumListener cartNumListener) {
        this.listener = cartNumListener;
    }

    /**
     * 计算专区价购买范围
     */
    public long caculateCanBuyNum(MerchDetail merchDetail) {
        // Returns 0 with no detail, no topic, or topic stock of 0 or less. With a positive limit,
        // the result is the smaller of limit minus bought and topic stock. For example, limit 5,
        // bought 2 and stock 10 give 3, while stock 2 gives 2. With no limit, the result is the
        // topic stock.
        long tempValue = 0;
        if (merchDetail != null && merchDetail.getProdTopic() != null && merchDetail.getProdTopic().getStockNum() > 0) {
            if (merchDetail.getProdTopic() != null && merchDetail.getProdTopic().getLimitBuy() > 0) {
                //限购数减去已购数
                long tempPartValue = merchDetail.getProdTopic().getLimitBuy() - merchDetail.getProdTopic().getHasBuy();
                //当前可买剩余数量大于库存 取库存
                if (tempPartValue > merchDetail.getProdTopic().getStockNum()) {
                    tempPartValue = merchDetail.getProdTopic().getStockNum();
                }
                tempValue = tempPartValue;
            } else {
                tempValue = merchDetail.getProdTopic().getStockNum();
            }
        }
        return tempValue;
    }

    /**
     * 非专区价的购买范围
     */
    public long caculateNotTopPriceCanbuyNum(MerchDetail merchDetail, int topicType) {
        // With topic stock above 0, the topic range is worked out as in caculateCanBuyNum and the
        // item's regular stock is added to it. For example, limit 5, bought 2, topic stock 10 and
        // regular stock 4 give 3 + 4 = 7. Otherwise, type 2 with a topic gives limit minus bought,
        // and any other case gives the regular stock. A null detail gives 0.
        long tempValue = 0;
        if (merchDetail != null) {
            if (merchDetail.getProdTopic() != null && merchDetail.getProdTopic().getStockNum() > 0) {
                if (merchDetail.getProdTopic() != null && merchDetail.getProdTopic().getLimitBuy() > 0) {
                    //限购数减去已购数
                    long tempPartValue = merchDetail.getProdTopic().getLimitBuy() - merchDetail.getProdTopic().getHasBuy();
                    //当前可买剩余数量大于库存 取库存
                    if (tempPartValue > merchDetail.getProdTopic().getStockNum()) {
                        tempPartValue = merchDetail.getProdTopic().getStockNum();
                    }
                    //加上是非专区的库存，就是一般价格的库存
                    tempValue = tempPartValue + merchDetail.getStockNum();
                } else {
                    tempValue = merchDetail.getProdTopic().getStockNum() + merchDetail.getStockNum();
                }
            } else {
                if (topicType == 2) {
                    if (merchDetail.getProdTopic() != null) {
                        tempValue = merchDetail.getProdTopic().getLimitBuy() - merchDetail.getProdTopic().getHasBuy();
                    }
                } else {
                    tempValue = merchDetail.getStockNum();
                }
            }
        }
        return tempValue;
    }


    /**
     * 取得库存
     */
    public boolean getStockState(MerchDetail merchDetail) {
        //库存不足修改
        boolean isEmpty = false;
        // merchDetail must be non-null. Returns true when nothing can be bought. Topic type 4
        // always returns false without checking stock. The -1 type keeps the topicType == 2 branch
        // out of the check.
        final ProdTopic prodTopic = merchDetail.getProdTopic();
        if (prodTopic != null) {
            if (prodTopic.getTopicType() == 4) {
                //专区价格
                isEmpty = false;
            } else {
                //非专区价格
                if (caculateNotTopPriceCanbuyNum(merchDetail, -1) <= 0) {
                    //库存不足
                    isEmpty = true;
                }
            }
        } else {
            //无专区价
            if (caculateNotTopPriceCanbuyNum(merchDetail, -1) <= 0) {
                //库存不足
                isEmpty = true;
            }
        }
        return isEmpty;
    }

    /**
     * update cart number
     */
    public void updataCartNum() {
        // Does nothing unless logged in. Fetches the cart total, parses it, and posts it as a
        // CartNumHolder through EventBusUtils. If the parse fails, the error is printed and no
        // event is posted.
        if (checkLogin()) {
            CommonMode<String> commonMode = new CommonMode<>();
            DataCallback supportCallBack = (DataCallback) new DataCallback<CommonMode<String>>(commonMode, getCtrl()) {
                @Override
                public void onSuccess(CommonMode<String> stringCommonMode, int errno) {
                    try {
                        int tempNum = Integer.parseInt(stringCommonMode.getData());
                        EventBusUtils.post(new CartNumHolder(tempNum));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.setNeedDialog(false);
            HappyBuyNetClient.getInstance().getIHappyBuyNetApi(supportCallBack).getCartProdNum(AppPreferences.getToken(getContext()));
        }
    }


    /**
     * merchDetail must be non-null. A sale gift topic is copied into a new MerchDiscount and added
     * at the end of the list, and a null list is created first. Child rows are set only when
     * ListNotNull accepts them. With no gift topic the input is returned untouched, including
     * null.
     */
    public ArrayList<MerchDiscount> changeListStructure(MerchDetail merchDetail, ArrayList<MerchDiscount> discounts) {
        final SaleGiftTopic saleGiftTopic = merchDetail.getSaleGiftTopic();
        if (saleGiftTopic != null) {
            MerchDiscount discount = new MerchDiscount();
            discount.setType(saleGiftTopic.getType());
            discount.setTopicId(saleGiftTopic.getTopicId());
            discount.setTitle(saleGiftTopic.getTitle());
            discount.setDescription(saleGiftTopic.getDescription());
            if (StringUtils2.ListNotNull(saleGiftTopic.getRows())) {
                discount.setChildRows(saleGiftTopic.getRows());
            }
            if (discounts == null) {
                discounts = new ArrayList<>();
            }
            discounts.add(discount);
        }
        return discounts;
    }
}
