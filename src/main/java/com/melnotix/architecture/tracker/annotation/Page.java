/*
 * Runtime-retained marker for classes; value is an optional string label that defaults to empty.
 */
package com.melnotix.architecture.tracker.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能描述：  页面注解，要被统计的页面都要加上这个注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Page {

    String value() default "";
}
