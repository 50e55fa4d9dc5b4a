/*
 * Marker annotation for fields, retained at runtime so reflection can find it on a field.
 */
package com.evlevio.pim.foundation.lang.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Dependency {

}
