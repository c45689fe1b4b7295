package com.valnonia.market.bean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 说明  汉字转换成拼音
 */
public class PinYinUtil {
    /**
     * One shared format object set up once in the static block; every call reads it and nothing
     * changes it after setup.
     */
    private static HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();  

    static {  
        // Output is uppercase pinyin with no tone marks, and ü is written as v.
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);// 大写  
        format.setVCharType(HanyuPinyinVCharType.WITH_V); // u:的声明  
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);// 不带声调  
    }  
    
    /**
     * Sample entry point that prints the conversion of a mixed string.
     */
    public static void main(String args[]){
    	 String py =covertHanziToPinyin("1传a智播客");
    	 System.out.println(py);
    }
   

    /** 
     * 将字符串中的中文转化为拼音,空白字符去掉,其他字符不变 
     */  
    public static String covertHanziToPinyin(String hanzi) {  
        // Fails with NullPointerException on null input; an empty string gives an empty result.
        StringBuilder sb = new StringBuilder();  
        char[] charArray = hanzi.toCharArray();  
        for (int i = 0; i < charArray.length; i++) {  

            // Spaces are dropped here, before the ASCII check, so a plain space never reaches the
            // output.
            if (Character.isSpaceChar(charArray[i]))  
                continue;  
           
            // ASCII characters are copied unchanged; the lower bound always holds for a char.
            if (charArray[i] >= 0x0000 && charArray[i] <= 0x007f) {  
                sb.append(charArray[i]);  
            } else {  
                try {  
                    // Each char is looked up on its own, so characters outside the basic plane,
                    // stored as two chars, are not converted.
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(charArray[i],  
                            PinYinUtil.format);  
                    // Characters with no pinyin, such as full-width punctuation, are kept as they
                    // are.
                    if (pinyins == null || pinyins.length == 0) {  
                        sb.append(charArray[i]);  
                    } else {  
                        // Only the first reading is taken for a character with several readings,
                        // so the result may not fit the word.
                        sb.append(pinyins[0]);  
                    }  
                } catch (BadHanyuPinyinOutputFormatCombination e) {  
                    // On a format error the character is dropped and the loop goes on.
                    e.printStackTrace();  
                }  
            }  
        }  
        return sb.toString();  
    }
}
