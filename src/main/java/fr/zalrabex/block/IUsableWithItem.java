package fr.zalrabex.block;

import unnamed.aay;
import unnamed.afj;
import unnamed.ajs;
import unnamed.atl;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;

/**
 * Implemented by blocks that act when right-clicked with a held item.
 */
public interface IUsableWithItem
{
    /**
     * Appelé lors d'un clique droit sur un bloc avec un item
     * 
     * @param key - Une chaîne de caractères permettant de différencier les événements de clique droit
     * @return Retourne true si l'action a réussi ou false sinon
     */
    public boolean onItemUse(String key, atl state, ajs worldIn, co pos, aay playerIn, afj heldItem, ri hand, cv side, float hitX, float hitY, float hitZ);
}
