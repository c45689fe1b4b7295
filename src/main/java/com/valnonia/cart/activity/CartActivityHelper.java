/*
 * Builds the cart's activity texts from the tiers of an ActivityHeadRule. getShowText walks the
 * full-cut tiers and then the gift tiers, and formats each one through the private fullReduction
 * and giftAbove helpers. Every amount therefore goes through MoneyUtils.rahToStrNum behind the
 * caller's currency prefix rmb. The first-tier getters pick their tier through first(), the
 * current-tier getters describe a tier already reached, and getTitleDetail joins two finished
 * texts. All methods are static and keep no state, and null input gives an empty string instead of
 * an exception.
 */
package com.valnonia.cart.activity;

import com.valnonia.core.bean.cart.ActivityHeadRule;
import com.valnonia.core.bean.cart.ActivityRuleEntity;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

/**
 * Texts of the stall activities (full reduction, gift for consumption) shown in the cart rows.
 * Full-cut tiers read fullNumber/discount, gift tiers fullNumber, like the cart adapters.
 */
public class CartActivityHelper {

    /**
     * All tiers of the activity; multiLine puts each tier on its own line (detail dialog),
     * otherwise they are joined with commas (one-line row text).
     */
    public static String getShowText(ActivityHeadRule head, String rmb, boolean multiLine) {
        // A null head gives "", so callers can pass the result straight to a text view.
        if (head == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        String separator = multiLine ? "\n" : ",";
        List<ActivityRuleEntity> cutRules = head.getFullCutRule();
        if (StringUtils2.ListNotNull(cutRules)) {
            for (ActivityRuleEntity rule : cutRules) {
                // Null tiers are skipped without leaving an empty slot between two separators.
                if (rule == null) continue;
                // The separator goes before every tier but the first, so the text has no leading
                // or trailing separator. The gift loop checks the same builder, so its first tier
                // is still separated from the last cut tier. Example with multiLine false, one cut
                // tier and one gift tier, where A, B and C are formatted amounts: "满¥A减¥B,满¥C送赠品".
                if (text.length() > 0) text.append(separator);
                text.append(fullReduction(rule, rmb));
            }
        }
        List<ActivityRuleEntity> giftRules = head.getFullGiftRule();
        if (StringUtils2.ListNotNull(giftRules)) {
            for (ActivityRuleEntity rule : giftRules) {
                if (rule == null) continue;
                if (text.length() > 0) text.append(separator);
                text.append(giftAbove(rule, rmb));
            }
        }
        return text.toString();
    }

    public static String getFirstFullReduction(List<ActivityRuleEntity> rules, String rmb) {
        // first() skips null entries, so this can show a later tier; a null, empty or all-null
        // list gives "".
        ActivityRuleEntity first = first(rules);
        return first == null ? "" : fullReduction(first, rmb);
    }

    public static String getFirstGiftForConsumptionAbove(List<ActivityRuleEntity> rules, String rmb) {
        ActivityRuleEntity first = first(rules);
        return first == null ? "" : giftAbove(first, rmb);
    }

    public static String getCurrentFullReduction(ActivityRuleEntity rule, String rmb) {
        if (rule == null) {
            return "";
        }
        // Unlike fullReduction, this wording says the threshold is already met and the discount
        // already taken; the amounts use the same format as the tier list.
        return "已满" + rmb + MoneyUtils.rahToStrNum(rule.getFullNumber()) + ",已减" + rmb + MoneyUtils.rahToStrNum(rule.getDiscount());
    }

    public static String getCurrentGiftForConsumption(ActivityRuleEntity gift, String rmb) {
        if (gift == null) {
            return "";
        }
        // The gift counterpart of the text above: the threshold is met and a gift can be picked,
        // with no discount amount.
        return "已满" + rmb + MoneyUtils.rahToStrNum(gift.getFullNumber()) + ",可选赠品";
    }

    /** The non-empty parts joined with a comma. */
    public static String getTitleDetail(String fullReduction, String gift) {
        boolean hasFull = StringUtils2.StringNotNull(fullReduction);
        boolean hasGift = StringUtils2.StringNotNull(gift);
        // Each part is judged by StringUtils2.StringNotNull. Example: ("满A减B", "送") gives
        // "满A减B,送", and ("", "送") gives "送" with no stray comma.
        if (hasFull && hasGift) {
            return fullReduction + "," + gift;
        }
        return hasFull ? fullReduction : (hasGift ? gift : "");
    }

    /**
     * Button label: with a selected gift tier it leads to the gifts, otherwise to the goods to
     * gather (status 2: the highest tier is reached).
     */
    public static String getGotoAdd(List<ActivityRuleEntity> fullGiftRule, ActivityRuleEntity selectedGift, int fullCutStatus) {
        // The gift label needs both a selected tier and a non-empty gift list; if either is
        // missing, only fullCutStatus decides the label.
        if (selectedGift != null && StringUtils2.ListNotNull(fullGiftRule)) {
            return "选赠品";
        }
        return fullCutStatus == 2 ? "其他商品" : "去凑单";
    }

    /**
     * Returns the first non-null entry, or null for a null, empty or all-null list; callers turn
     * that null into "".
     */
    private static ActivityRuleEntity first(List<ActivityRuleEntity> rules) {
        if (StringUtils2.ListNotNull(rules)) {
            for (ActivityRuleEntity rule : rules) {
                if (rule != null) return rule;
            }
        }
        return null;
    }

    private static String fullReduction(ActivityRuleEntity rule, String rmb) {
        // Shared tier format: threshold and discount each carry the rmb prefix and go through
        // rahToStrNum.
        return "满" + rmb + MoneyUtils.rahToStrNum(rule.getFullNumber()) + "减" + rmb + MoneyUtils.rahToStrNum(rule.getDiscount());
    }

    private static String giftAbove(ActivityRuleEntity rule, String rmb) {
        // Gift tiers show only their threshold; the gift itself is not named.
        return "满" + rmb + MoneyUtils.rahToStrNum(rule.getFullNumber()) + "送赠品";
    }
}
