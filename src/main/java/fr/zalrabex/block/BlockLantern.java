/*
 * Lantern block that can pass placement on to a second, rotated lantern block named in JSON, while
 * both variants drop and pick as the base lantern's item. setProperty links the pair in both
 * directions, so the rotated block's baseBlock points back at the block that named it.
 */
package fr.zalrabex.block;

import com.google.gson.JsonElement;

import java.util.Random;

import javax.annotation.Nonnull;

import unnamed.bdt;
import unnamed.alu;
import unnamed.co;
import unnamed.aej;
import unnamed.cv;
import unnamed.sw;
import unnamed.ajw;
import unnamed.atl;
import unnamed.afh;
import unnamed.afj;
import unnamed.azs;
import unnamed.ajs;
import unnamed.aml;

@BlockClass( name = "minefield:BlockLantern" )
public class BlockLantern extends aml {
	

	/**
	 * Bounds run from 9/32 to 23/32 on x and z, giving a centred column 14/32 wide over the full
	 * height.
	 */
	private static final bdt LANTERN_AABB = new bdt( 0.28125, 0.0, 0.28125, 0.71875, 1.0, 0.71875 );
	
	/**
	 * rotatedBlock stays null unless setProperty receives the rotatedBlock key. baseBlock starts
	 * as this and is overwritten only on a rotated partner.
	 */
	private alu rotatedBlock;
	private alu baseBlock;
	
	public BlockLantern(azs material) {
		super(material);
		this.a( aej.c );
		baseBlock = this;
	}
	
	@Override
	public boolean setProperty( @Nonnull String key, Object value )
	{
		if(key.equalsIgnoreCase("rotatedBlock"))
		{
			this.rotatedBlock =  alu.b( ((JsonElement)value).getAsString() );
			if(rotatedBlock instanceof BlockLantern){
				((BlockLantern)rotatedBlock).baseBlock = this;
			}
			return true;
		}
		return super.setProperty( key,  value );
	}
	

	@Override
    public atl a( ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer )
    {
        // Delegates only when a partner exists and placer.bl().k() equals cv.a.X; other cases use
        // the superclass placement.
        if(rotatedBlock != null && placer.bl().k() == cv.a.X)
        {
            return rotatedBlock.a( worldIn, pos, facing, hitX, hitY, hitZ, meta, placer );
        }
        else
        {
            return super.a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);
        }
    }
	
	@Override
	public afh a(atl state, Random rand, int fortune) {
		return afh.a( baseBlock );
	}
	
	@Override
	public afj a( ajs worldIn, co pos, atl state )
	{
		return new afj(afh.a(baseBlock), 1, this.d(state));
	}
	
	@Override
	public bdt b(atl state, ajw source, co pos) {
		return LANTERN_AABB;
	}

	
	@Override
	public boolean c(atl state) {
		return false;
	}
	
	@Override
	public boolean b(atl state) {
		return false;
	}
	
}
