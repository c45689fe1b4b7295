/*
 * Carries a user's share count, brokerage amount and ranking, together with three ladder values
 * and two ladder range amounts. Every field is read and written only through plain accessors. The
 * Long fields stay null until set, while the double fields start at 0.0, so an amount that was
 * never set cannot be told apart from zero.
 */
package com.valnonia.core.bean.splitCommission;

public class SplitCommissionInfo {

    /**
     * This field is a boxed Long, like the ranking and ladder fields, so unboxing an unset value
     * into a long throws NullPointerException; check for null before doing arithmetic.
     */
    private Long userShareNum;
    private double userBrokerage;
    private Long userBrokerageRanking;

    private Long ladder1;
    private Long ladder2;
    private Long ladder3;

    private double ladderRangeOne;
    private double ladderRangeTwo;

    public Long getUserShareNum() {
        return userShareNum;
    }

    public void setUserShareNum(Long userShareNum) {
        this.userShareNum = userShareNum;
    }

    public double getUserBrokerage() {
        return userBrokerage;
    }

    public void setUserBrokerage(double userBrokerage) {
        this.userBrokerage = userBrokerage;
    }

    public Long getUserBrokerageRanking() {
        return userBrokerageRanking;
    }

    public void setUserBrokerageRanking(Long userBrokerageRanking) {
        this.userBrokerageRanking = userBrokerageRanking;
    }

    public Long getLadder1() {
        return ladder1;
    }

    public void setLadder1(Long ladder1) {
        this.ladder1 = ladder1;
    }

    public Long getLadder2() {
        return ladder2;
    }

    public void setLadder2(Long ladder2) {
        this.ladder2 = ladder2;
    }

    public Long getLadder3() {
        return ladder3;
    }

    public void setLadder3(Long ladder3) {
        this.ladder3 = ladder3;
    }

    public double getLadderRangeOne() {
        return ladderRangeOne;
    }

    public void setLadderRangeOne(double ladderRangeOne) {
        this.ladderRangeOne = ladderRangeOne;
    }

    public double getLadderRangeTwo() {
        return ladderRangeTwo;
    }

    public void setLadderRangeTwo(double ladderRangeTwo) {
        this.ladderRangeTwo = ladderRangeTwo;
    }

    /**
     * Prints the share, brokerage and three ladder fields, but ladderRangeOne and ladderRangeTwo
     * are left out, so those two never show in this string.
     */
    @Override
    public String toString() {
        return "SplitCommissionInfo{" +
                "userShareNum=" + userShareNum +
                ", userBrokerage='" + userBrokerage + '\'' +
                ", userBrokerageRanking=" + userBrokerageRanking +
                ", ladder1=" + ladder1 +
                ", ladder2=" + ladder2 +
                ", ladder3=" + ladder3 +
                '}';
    }
}
