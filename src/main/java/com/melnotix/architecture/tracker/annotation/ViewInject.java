package com.melnotix.architecture.tracker.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能描述：  通用统计注解，主要应用在事件统计
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ViewInject {

    /**
     * 视图id
     */

    int id();

    /**
     * page,对应看这个页面的annotation
     */
    String page() default "";

    /**
     * 模块，业务事件的annotation
     */
    String module() default "";

    /**
     * 字段，对应字段的annotation
     */
    String field() default "";

    /**
     * 点击时的注解
     */
    String click() default "";

    /**
     * 长按时的注解
     */
    String longClick() default "";

    /**
     * 复选框选中的annotation
     */
    Select select() default @Select(selected = "", noSelected = "");

    /**
     * 列表item点击的注解
     */
    String itemClick() default "";

    /**
     * 列表item长按的注解
     */
    String itemLongClick() default "";

    /**
     * 列表item序号
     */
    int index() default 0;
}
