package com.melnotix.architecture.tracker.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能描述：  Spinner选择的注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Select {
    /**
     * 选中的时候的annotation
     */
    String selected();

    /**
     * 没选中的时候的annotation，默认是空
     */
    String noSelected() default "";
}
