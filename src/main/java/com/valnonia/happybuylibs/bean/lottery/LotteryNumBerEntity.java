/*
 * Plain holder for an int count and a list of coupon id strings; the setter stores and the getter
 * returns the same list reference.
 */
package com.valnonia.happybuylibs.bean.lottery;

import java.util.List;

public class LotteryNumBerEntity {
  private int canUseNum;
  private List<String> usedCouponId;

  public int getCanUseNum() {
    return canUseNum;
  }

  public void setCanUseNum(int canUseNum) {
    this.canUseNum = canUseNum;
  }

  public List<String> getUsedCouponId() {
    return usedCouponId;
  }

  public void setUsedCouponId(List<String> usedCouponId) {
    this.usedCouponId = usedCouponId;
  }
}
