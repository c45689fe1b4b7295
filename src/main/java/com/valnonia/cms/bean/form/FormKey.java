package com.valnonia.cms.bean.form;

/**
 * 表单各项的key
 */
public final class FormKey {
    // 类型一
    public static final String FORM_TEXT = "LocalFormText";
    // 类型二
    public static final String FORM_TEXT_PHONE = "LocalFormTextPhone";
    // 类型三
    public static final String FORM_SINGLE_CHOICE = "LocalFormSingleChoice";
    // 类型四
    public static final String FORM_MULTI_CHOICE = "LocalFormMultiChoice";
    // 类型五
    public static final String FORM_AREA_SELECT = "LocalFormAreaSelect";
    // 类型六
    public static final String FORM_LEVEL_SELECT = "LocalFormLevelSelect";
    // 类型七
    public static final String FIVE_INPUT = "five_input";
    // 头部
    public static final String FORM_HEAD = "LocalFormHead";
    // 其他
    public static final String FORM_OPERATION = "LocalFormOperation";
    // body
    public static final String FORM_BODY = "LocalFormBody";
    // 按钮
    public static final String FORM_BUTTON = "LocalFormButton";
}
