package com.valnonia.network.interfaces.newInterface;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks whether a model field may be missing or null in the response.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ModelAnnotation {
    /**
     * Only false has an effect: a missing or null field marked with it aborts parsing.
     */
    boolean isNullable() default true;
}
