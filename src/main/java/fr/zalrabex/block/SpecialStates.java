package fr.zalrabex.block;

import unnamed.bqz;

/**
 * Permet d'enregistrer des états spécifiques.
 * 
 * Allow to register special states.
 */
public class SpecialStates
{
    /**
     * Delegates entirely to BlockList.registerSpecialStates.
     */
    public static void registerSpecialStates(bqz blockModelShapes)
    {
        BlockList.registerSpecialStates(blockModelShapes);
    }
}
