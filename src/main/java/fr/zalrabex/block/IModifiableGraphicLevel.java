/*
 * Implementers receive, through mfSetGraphicsLevel, a boolean saying whether fancy graphics apply.
 */
package fr.zalrabex.block;

public interface IModifiableGraphicLevel
{
    public void mfSetGraphicsLevel(boolean fancy);
}
