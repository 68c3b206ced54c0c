/*
 * BlockWaterPlant casts alga replacements to this and calls getNextVariant repeatedly to step
 * states.
 */
package fr.zalrabex.block;

import unnamed.atl;

public interface IBlockCoatedWithAlga
{
    atl getNextVariant(atl state);
}
