package com.valnonia.core.utils;

import java.math.BigDecimal;

/** 
 * 解决Double进行运算会出现多余的位数的问题
 */
public class DoubleMath {
	private DoubleMath(){
		
	}
	 /** 
     * 提供精确的加法运算。 
     * @param v1 被加数 
     * @param v2 加数 
     * @return 两个参数的和 
     */ 
	public static double add(double v1,double v2){
		// Going through Double.toString uses the shortest decimal form, so 0.1 + 0.2 gives 0.3
		// rather than 0.30000000000000004.
		BigDecimal b1=new BigDecimal(Double.toString(v1));
		BigDecimal b2=new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}
	 /** 
     * 提供精确的减法运算。 
     * @param v1 被减数 
     * @param v2 减数 
     * @return 两个参数的差 
     */ 
	public static double sub(double v1,double v2){
		BigDecimal b1=new BigDecimal(Double.toString(v1));
		BigDecimal b2=new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}
	 /** 
     * 提供精确的乘法运算。 
     * @param v1 被乘数 
     * @param v2 乘数 
     * @return 两个参数的积 
     */ 
	public static double mul(double v1,double v2){
		// The exact product is turned back into a double, so results with more digits than a
		// double can hold get rounded again.
		BigDecimal b1=new BigDecimal(Double.toString(v1));
		BigDecimal b2=new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}
	
	

}
