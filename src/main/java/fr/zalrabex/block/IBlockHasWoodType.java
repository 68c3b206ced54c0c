/*
 * Contract for anything that reports an apn.a value through getWoodType.
 */
package fr.zalrabex.block;

import unnamed.apn;

public interface IBlockHasWoodType
{
    apn.a getWoodType();
}
