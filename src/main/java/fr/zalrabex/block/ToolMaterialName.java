/*
 * Runtime field annotation with a single name string, available to reflection while running.
 */
package fr.zalrabex.block;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ToolMaterialName
{
    String name();
}
