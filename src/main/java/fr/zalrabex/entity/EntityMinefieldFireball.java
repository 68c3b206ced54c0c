/*
 * A fireball entity that either starts bare in a world or starts at a shooter's p, q, r
 * coordinates with the given acceleration, keeping the shooter in field a.
 */
package fr.zalrabex.entity;

import unnamed.abf;
import unnamed.ajs;
import unnamed.bdu;
import unnamed.nn;
import unnamed.sw;

public class EntityMinefieldFireball extends abf {

	public EntityMinefieldFireball(ajs worldIn) {
		super(worldIn);
	}
	
	public EntityMinefieldFireball(ajs worldIn, sw shooter, double accelX, double accelY, double accelZ)
    {
        super(worldIn, shooter.p, shooter.q, shooter.r, accelX, accelY, accelZ);
        this.a = shooter;
    }
	
	/**
     * Called when this EntityFireball hits a block or entity.
     */
    protected void a(bdu result)
    {
        // On any hit, calls a with nn.bP, 1.0F and 1.0F, then T().
        this.a(nn.bP, 1.0F, 1.0F);
        this.T();
    }
}
