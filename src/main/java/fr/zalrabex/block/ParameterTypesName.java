package fr.zalrabex.block;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation permettant d'indiquer le nom des types de
 * paramètres pour qu'ils puissent être converti dans le bon type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ParameterTypesName
{
    /**
     * Type name used for the conversion, readable at runtime.
     */
    String name();
}
