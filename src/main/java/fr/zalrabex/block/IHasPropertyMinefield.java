/*
 * Contract for objects that expose a single PropertyMinefield through getMinefieldProperty.
 */
package fr.zalrabex.block;

public interface IHasPropertyMinefield
{
    PropertyMinefield getMinefieldProperty();
}
