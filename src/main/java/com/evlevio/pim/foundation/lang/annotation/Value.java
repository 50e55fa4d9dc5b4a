/*
 * Runtime-retained annotation for fields or methods that names a property; type marks it mandatory
 * or optional and defaults to MUST.
 */
package com.evlevio.pim.foundation.lang.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Value {

    enum Type {
        MUST, /* 强制必须 */
        OPTIONAL /* 可选 */;

    }

    /**
     * 属性名
     */
    String value();

    Type type() default Type.MUST;


}
