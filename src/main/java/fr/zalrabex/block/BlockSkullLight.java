/*
 * Defines a directional custom-model block that spawns one FLAME particle with zero velocity each
 * time a(state, world, pos, rand) runs, at the block's horizontal centre and 0.7 above its base.
 */
package fr.zalrabex.block;

import java.util.Random;

import unnamed.ajs;
import unnamed.atl;
import unnamed.azs;
import unnamed.co;
import unnamed.de;

@BlockClass(name = "minefield:BlockSkullLight")
public class BlockSkullLight extends BlockDirrectionalCustomModel {

    public BlockSkullLight(azs material) {
        super(material);
        this.a(true);
    }

    @Override
    public void a(atl stateIn, ajs worldIn, co pos, Random rand) {
        double posX = pos.p() + 0.5;
        double posY = pos.q() + 0.7;
        double posZ = pos.r() + 0.5;
        worldIn.a(de.FLAME, posX, posY, posZ, 0.0D, 0.0D, 0.0D, new int[0]);
    }

}
