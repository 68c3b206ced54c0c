/*
 * Lazily builds a client-side EntityMinetoys used to render this block. On the first
 * getRenderEntity call at which the state at c_2 differs from alv.a.t(), the entity is built from
 * the property value chosen by the state's metadata bits, given a RenderScale parameter of 0.4,
 * placed at the block's horizontal centre and turned by FACING. The same entity is returned after
 * that; until then the result is null.
 */
package fr.zalrabex.block.tileentity;

import fr.zalrabex.block.BlockMinetoys;
import fr.zalrabex.block.IHasPropertyMinefield;
import fr.zalrabex.client.entity.EntityMinetoys;
import fr.zalrabex.plugin.parameters.EnumParameterTypes;
import fr.zalrabex.plugin.parameters.Parameter;

import unnamed.alv;
import unnamed.asc;
import unnamed.atl;

public class TileEntityMinetoys extends asc {
	
	private EntityMinetoys entity;
	
	public EntityMinetoys getRenderEntity()
	{
		atl state = b_2.o(c_2);
		
    	if (entity == null && state != alv.a.t())
    	{
    		IHasPropertyMinefield minetoysBlock = (IHasPropertyMinefield)state.v();
    		// The 0xC mask keeps only bits 2 and 3, so metadata 13 (1101) selects value 12.
    		final int metadata = state.v().e(state) & 0xC; // 1100
    		
			entity = new EntityMinetoys(b_2, minetoysBlock.getMinefieldProperty().byMetadata(metadata).value);
			entity.addOrReplaceParameter(new Parameter(EnumParameterTypes.RenderScale, 0, "", false, 0.4f));
    		// Adding 0.5 to x and z puts the entity in the middle of the block; y is the block's
    		// own.
    		entity.b(c_2.p() + 0.5f, c_2.q(), c_2.r() + 0.5f, 0, 0);

    		int angle = 0;
    		// WEST gives 90, EAST 270, NORTH 180 and SOUTH 0; any other value leaves 0.
    		switch (state.c(BlockMinetoys.FACING))
    		{
    			case WEST:	angle = 90;		break;
    			case EAST:	angle = 270;	break;
    			case NORTH:	angle = 180;	break;
    			case SOUTH:	angle = 0;		break;
    			default:
    		}
    		// The same angle goes into all eight fields before A_() is called once.
    		entity.x = angle;
    		entity.v = angle;
    		entity.aQ = angle;
    		entity.aP = angle;
    		entity.aN = angle;
    		entity.aO = angle;
    		entity.by = angle;
    		entity.bx = angle;
    		
    		entity.A_();
    	}

    	return entity;
	}

}
