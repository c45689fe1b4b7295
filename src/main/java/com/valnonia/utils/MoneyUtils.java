/*
 * Formats money and count values as display text: it splits amounts into ten-thousand units with a
 * localized suffix, trims trailing decimal zeros, adds thousands separators and fixed or optional
 * decimals, and turns scientific notation into plain digits. The methods are static and keep no
 * state. The ten-thousand formatter chains getMoneyByTenThousand and getFractionMoneyByTenThousand
 * into getIntMoneyText.
 */
package com.valnonia.utils;

import android.content.Context;

import com.valnonia.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MoneyUtils {
    public static final int LITTLE_TYPE_TEN_THOUSAND = 0;
    public static final int MORE_TYPE_TEN_THOUSAND = 1;
    public static final int MORE_TYPE_ONE_MILLION = 2;


    /**
     * Only amounts strictly above 10000 count, so 25000 gives 2 and 10000 gives 0.
     */
    public static int getMoneyByTenThousand(double money) {
        return money > 10000 ? (int) (money / 10000) : 0;
    }

    public static double getFractionMoneyByTenThousand(double money) {
        return money % 10000;
    }

    public static String getMoneyStrByThousand(Context context, double money) {
        return getMoneyStrByThousandAndRemovedot(context, money, false);
    }

    /**
     * When there is a unit count, appends the ten_thousand resource and, only while the count is
     * under 99, the raw remainder. For example, 12345 gives 1, the suffix, then 2345.0, which is
     * trimmed to 2345 when isNeedDot is false. From 990000 up the remainder is dropped, and at or
     * below 10000 the plain amount is used.
     */
    public static String getMoneyStrByThousandAndRemovedot(Context context, double money, boolean isNeedDot) {
        int moneyTemp = MoneyUtils.getMoneyByTenThousand(money);
        double faction = MoneyUtils.getFractionMoneyByTenThousand(money);
        String moneyStr = "";
        if (moneyTemp > 0) {
            moneyStr = moneyTemp + context.getResources().getString(R.string.ten_thousand);
            if (faction > 0 && moneyTemp < 99) {
                moneyStr += faction;
            }
        } else {
            moneyStr += money;
        }
        if (!isNeedDot) {
            moneyStr = getIntMoneyText(moneyStr);
        }
        return moneyStr;
    }

    public static String getCountStrByThousand(Context context, int count) {
        return MoneyUtils.getMoneyStrByThousand(context, count);
    }

    /**
     * Gives 1 strictly between 10000 and 100000, 2 strictly between 100000 and 1000000, and 0
     * otherwise, including exactly 100000.
     */
    public static int getMoneyOverTenThousand(double money) {
        int type = 0;
        if (money > 10000 && money < 100000) {
            type = 1;
        } else if (money > 100000 && money < 1000000) {
            type = 2;
        }
        return type;
    }

    public static String getIntMoneyText(String money) {
        String s = null != money ? money : "";
        // Trims only when a dot follows the first character: first trailing zeros, then a dangling
        // dot, so 2345.0 becomes 2345 and 12.50 becomes 12.5.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    public static String getIntMoneyText(double money) {
        String moneyText = "" + CommonUtils.rahToStr(money);
        return getIntMoneyText(moneyText);
    }

    public static String addComma(String str) {
        BigDecimal b = new BigDecimal(str);
        // The negative subpattern wraps negatives in parentheses, so -1234.5 gives (1,234.5);
        // non-numeric text throws from BigDecimal.
        DecimalFormat d1 = new DecimalFormat("#,##0.####;(#)");
        return d1.format(b);
    }

    public static String addComma(long val) {
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat(",###");
        return decimalFormat.format(val);
    }


    public static String converScienceToNomarlNum(String num) {
        BigDecimal db = new BigDecimal(num);
        return db.toPlainString();
    }

    public static String convertToNormal(long num) {
        BigDecimal db = new BigDecimal(num);
        return db.toPlainString();
    }

    public static double converScienceToNomarlNum(double num) {
        // The # pattern rounds half-even to a whole number, so 2.5 gives 2 and 3.7 gives 4; if the
        // output can't be parsed back, the input is returned.
        DecimalFormat df = new DecimalFormat("#");
        String result = df.format(num);
        double resultD;
        try {
            resultD = Double.valueOf(result);
        } catch (Exception e) {
            resultD = num;
        }
        return resultD;

    }

    public static String converScienceToNomarlNum(int val) {
        BigDecimal bd = new BigDecimal(val);
        int intValue = bd.intValue();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化
        return decimalFormat.format(intValue);
    }

    /**
     * Null or empty input gives empty text. Otherwise the value gets exactly two decimals plus len
     * optional ones, so len 2 formats 1.23456 as 1.2346, and with no forced integer digit 0.5
     * gives .50.
     */
    public static String insertComma(String s, int len) {
        String formatted = "";
        if (s == null || s.length() < 1) {
            return formatted;
        }
        double num = Double.parseDouble(s);
        NumberFormat formater = null;
        if (len == 0) {
            formater = new DecimalFormat("###,###.00");
        } else {
            StringBuffer buff = new StringBuffer();
            buff.append("###,###.00");
            for (int i = 0; i < len; i++) {
                buff.append("#");
            }
            formater = new DecimalFormat(buff.toString());
        }

        formatted = formater.format(num);
        return formatted;
    }

    /**
     * Zero yields 0.00, and other values get grouping and two decimals, so 1234.5 gives 1,234.50;
     * text from CommonUtils that can't be parsed is returned as is.
     */
    public static String rahToStr(double val) {
        String tempValStr = CommonUtils.rahToStr(val);
        String valStr = null;
        try {
            double value = Double.valueOf(tempValStr);
            if (value == 0) {
                valStr = "0.00";
            } else {
                DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
                valStr = decimalFormat.format(value);
            }

        } catch (Exception e) {
            valStr = tempValStr;
        }

        return valStr;
    }

    /**
     * NaN and infinities give empty text. Otherwise the exact value is rounded half-up to two
     * places and printed without trailing zeros, so 3.14159 gives 3.14 and 7.0 gives 7.
     */
    public static String convertNumToInt(double  val) {
        BigDecimal bigDecimal;
        String s;
        if (!(Double.isNaN(val)||val==Double.NEGATIVE_INFINITY||val==Double.POSITIVE_INFINITY)){
            bigDecimal = new BigDecimal (val);
            double intNumDouble = bigDecimal.setScale(2, 4).doubleValue();//四舍五入
            DecimalFormat decimalFormat = new DecimalFormat("0.##");//保留两位小数
            s = decimalFormat.format(intNumDouble);
            return s;
        }else{
            s="";
            return s;
        }

    }

}
