/*
 * Carries one string in a public field that has no accessors.
 */
package com.valnonia.store.event;

/**
 * Descrip:用于传递字符串
 */
public class TextBean {
   public  String text ;
   public TextBean(String text){
       this.text = text;
   }
}
