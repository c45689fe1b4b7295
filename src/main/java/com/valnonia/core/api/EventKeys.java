/*
 * Declares string event names and int codes as interface fields. Java makes every interface field
 * public, static and final even where those words are not written, so each one is a compile-time
 * constant that is copied into the classes that use it. The ints can therefore label switch cases.
 */
package com.valnonia.core.api;

public interface EventKeys {

    public static String ADDRESS_UPDATE = "address_update";
    public static String ADDRESS_LIST_ADD = "address_list_add";
    public static String ADDRESS_LIST_DELETE = "address_list_delete";
    public static String ADDRESS_LIST_EDITOR = "address_list_edtior";
    /**
     * Event names are matched by exact string value, so the sender and every listener should refer
     * to the same field rather than retyping the text.
     */
    public static String EVENT_REFRESH_ACCOUNT_SAFETY = "event_refresh_account_safety";//刷新账户安全页面信息
    public static String EVENT_UPDATE_EMPLOEEINFO = "event_update_emploeeinfo";
    public static String EVENT_UPDATE_EMPLEOEE_LIST = "event_update_empleoee_list";  //修改店员列表
    public static String EVENT_UPDATE_BOX_CLERK_LIST = "event_update_box_clerk_list";
    public static String EVENT_UPDATE_PROPOSER_LIST = "event_update_proposer_list";
    public static String EVENT_UPDATE_MY_GIFTCARD_LIST = "event_update_my_giftcard_list";   //礼品卡我的卡包，刷新列表

    /**
     * CODE_4001 and CODE_4002 equal Constants.VALUE_4001 and VALUE_4002, so a switch that mixes
     * names from both classes can use only one name per number.
     */
    public static int CODE_3002 = 3002;
    public static int CODE_3003 = 3003;
    public static int CODE_3007 = 3007;
    public static int CODE_4001 = 4001;
    public static int CODE_4002 = 4002;
    public static int CODE_8001 = 8001;
    public static int CODE_8002 = 8002;
    public static int CODE_9001 = 9001;
    public static int CODE_19001 = 19001;
    public static int CODE_3523 = 3523;
    public static int CODE_3524 = 3524;
    public static int CODE_12590 = 12590;
    public static int CODE_12598 = 12598;
    public static int CODE_12599 = 12599;
    public static int CODE_36892 = 36892;
    public static int CODE_4096 = 4096;

    /**
     * Like the names above, these two strings are compared by value, so both sides of an event
     * must use the same field.
     */
    public static String EVENT_UPDATE_BOX_BINDING_INFO = "event_update_box_binding_info";
    public static String EVENT_UPDATE_BOX_BINDING_ACCUONT = "event_update_box_binding_accuont";


}
