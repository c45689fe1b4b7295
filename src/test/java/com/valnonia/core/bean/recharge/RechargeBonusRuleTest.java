/*
 * Checks RechargeList.getMaxSendMoney on offers that Gson builds from four JSON fields, so the
 * fields are set by their JSON names. Each case is worked out in its comment.
 */
package com.valnonia.core.bean.recharge;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/** How much recharge bonus a user can still get: the smaller of what is left overall and per user; -1 for no limit or none left. */
public class RechargeBonusRuleTest {

    private static RechargeList offer(double limitAmount, double currentGive, double perLimitMoney, double currentPerGive) {
        return new Gson().fromJson("{\"limitAmount\":" + limitAmount + ",\"currentGive\":" + currentGive
                + ",\"perLimitMoney\":" + perLimitMoney + ",\"currentPerGive\":" + currentPerGive + "}", RechargeList.class);
    }

    @Test
    public void theBonusLeftIsTheSmallerOfTheOverallAndThePerUserRest() {
        // 1000-700 leaves 300 overall and 50-20 leaves 30 per user; the smaller, 30, is the bonus.
        assertEquals(30, offer(1000, 700, 50, 20).getMaxSendMoney(), 0.001);
        // 1000-980 leaves 20 overall against 30 per user, so the result is 20.
        assertEquals(20, offer(1000, 980, 50, 20).getMaxSendMoney(), 0.001);
    }

    @Test
    public void aMissingLimitLeavesTheOtherAndAnExhaustedOfferGivesNothing() {
        // A limitAmount of -1 drops the overall limit, leaving the per-user 50-20=30.
        assertEquals(30, offer(-1, 0, 50, 20).getMaxSendMoney(), 0.001);
        // A perLimitMoney of -1 drops the per-user limit, leaving the overall 1000-700=300.
        assertEquals(300, offer(1000, 700, -1, 0).getMaxSendMoney(), 0.001);
        // A currentGive of 1000.5 is past the 1000 limit, so nothing is left and the result is -1.
        assertEquals(-1, offer(1000, 1000.5, 50, 0).getMaxSendMoney(), 0.001);
    }
}
