/*
 * Animates a small mob that wanders around a spawner position, keeping the mob name, a lazily
 * created entity, and a position, yaw and target that the renderer reads through getters.
 * Subclasses supply the world and the position. setEntityName fixes the mob type, and the type
 * picks the scale, the wander range and the y offset. On each updateTick, while isActivated holds
 * and the world's E flag is set, moveToDestination steps the position and yaw, and the yaw and
 * speed are then copied into the cached entity. That entity exists only after getRenderEntity has
 * run.
 */
package fr.zalrabex.client.render.tileentity;

import unnamed.ajs;
import unnamed.co;
import unnamed.kq;
import unnamed.ot;
import unnamed.sn;
import unnamed.sp;
import unnamed.sw;
import unnamed.xh;

public abstract class MobEaterLogic {

    /** The mob ID to spawn. */
    private String mobID;

    /** private Entity to display in the world */
    private sn cachedEntity;

    /** Distance from a player within which this logic is active. */
    private double activatingRangeFromPlayer;

    /** coordinate in 3D */
    private float x, y, z;

    /** coordinate in 3D for previous tick */
    private float prevX, prevZ;

    private float yaw;
    private float pitch;

    /** To store entity's direction to move */
    private float targetX, targetZ;

    /** count tick from entity started to move. */
    private int tickFromStartMoving;

    /**
     * Starts with the mob name "None", so nothing is created or animated until setEntityName picks
     * a mob.
     */
    public MobEaterLogic()
    {
        mobID = "None";
        cachedEntity = null;
        activatingRangeFromPlayer = 50;
    }

    private String getEntityNameToSpawn() {
        return mobID;
    }

    public void setEntityName(String mobName)
    {
        mobID = mobName;
        // The y offset is a count of sixteenths divided by the mob scale, so the mob sits that
        // many sixteenths up once the renderer scales it. getMobScale reads mobID, so mobID must
        // be set first. For a Ghast, (1 / 0.05) * 9 * 0.0625 = 11.25, which scales back to 0.5625.
        if (mobID.equalsIgnoreCase("Ghast")) {
            y = (1 / getMobScale()) * 9 * 0.0625F;
        } else if (mobID.equalsIgnoreCase("Squid")) {
            y = (1 / getMobScale()) * 7 * 0.0625F;
        } else {
            y = (1 / getMobScale()) * 2 * 0.0625F;
        }
    }

    /**
     * Passes the centre of the spawner block and activatingRangeFromPlayer to the world's a
     * method; updateTick does nothing while this is false.
     */
    private boolean isActivated() {
        co pos = getSpawnerPosition();
        return getSpawnerWorld().a(pos.p() + 0.5D, pos.q() + 0.5D, pos.r() + 0.5D, this.activatingRangeFromPlayer);
    }

    public void updateTick()
    {
        if (this.isActivated()) {
            this.tickFromStartMoving++;
            getSpawnerPosition();

            if (getSpawnerWorld().E) {
                /* Move entity slowly each tick and draw mob model animation. */
                if (this.cachedEntity != null)
                {
                    moveToDestination();

                    // The old v and w are copied into x and y before v takes the new yaw, so each
                    // pair holds the last value and the current one.
                    this.cachedEntity.T++;
                    this.cachedEntity.x = this.cachedEntity.v;
                    this.cachedEntity.y = this.cachedEntity.w;

                    this.cachedEntity.v = this.yaw;

                    if (this.cachedEntity instanceof sw)
                    {
                        sw livingEntity = (sw)this.cachedEntity;
                        livingEntity.aQ = livingEntity.aP;
                        livingEntity.aO = livingEntity.aN;
                        livingEntity.aN = this.yaw;
                        livingEntity.aP = this.yaw;
                        livingEntity.aF = livingEntity.aG;

                        double dx = (double)((this.x) - this.prevX) * 1;
                        double dz = (double)((this.z) - this.prevZ) * 1;
                        double speedMove = ot.a(dx * dx + dz * dz) * 4.0F;

                        if (speedMove > 1.0D)
                        {
                            speedMove = 1.0D;
                        }

                        // aG eases 40 percent of the way toward speedMove each tick, and aF keeps
                        // its earlier value. With speedMove 0.4 and aG at 0, aG goes to 0.16 and
                        // then 0.256.
                        livingEntity.aG += (speedMove - livingEntity.aG) * 0.4F;
                        livingEntity.aH += livingEntity.aG;
                    }

                    if (this.cachedEntity instanceof xh)
                    {
                        xh squid = (xh)this.cachedEntity;
                        squid.b = squid.a;
                        squid.a = 80.0F;
                        squid.bu = squid.c;
                        squid.c = 0;
                        squid.aN = this.yaw + 180.0F;

                        squid.by = squid.bx;

                        // For the first ten ticks after a new target is picked, bx follows a
                        // cosine that starts at 0.5 + pi/6, about 1.02. After that it swings by at
                        // most 0.25 with T.
                        if (this.tickFromStartMoving > 10)
                        {
                            squid.bx = (float)Math.sin(squid.T / 4.0F) / 4.0F;
                        }
                        else
                        {
                            squid.bx = (float)((float)Math.cos(this.tickFromStartMoving / 2.0F) / 2.0F + Math.PI / 6.0);
                        }
                    }
                }
            }
        }
    }

    private void moveToDestination()
    {
        // The previous x and z are saved before moving so the renderer can interpolate between the
        // two with partialTicks.
        this.prevX = this.x;
        this.prevZ = this.z;
        // calculating move direction.

        float dx = this.targetX - this.x;
        float dz = this.targetZ - this.z;

        if (dx * dx + dz * dz < 0.05D)
        {
            // occasionally pick a new random target once the current destination is reached.
            if (Math.random() < 0.05D)
            {
                // nextInt(3) gives 0, 1 or 2, so each target coordinate is -0.5, 0 or +0.5 times
                // the move range; for a Ghast that is -2, 0 or 2. Resetting the tick count
                // restarts the squid's cosine.
                this.targetX = this.getSpawnerWorld().r.nextInt(3) * 0.5F * this.getMoveRange() - 0.5F * this.getMoveRange();
                this.targetZ = this.getSpawnerWorld().r.nextInt(3) * 0.5F * this.getMoveRange() - 0.5F * this.getMoveRange();
                this.tickFromStartMoving = 0;
            }
        }
        else
        {
            // turn towards the destination and move forward.
            float destinationAngle = (float)(Math.atan2(-dx, dz) * 180.0D / Math.PI);
            int rotationSpeed = 50;

            // The mob turns at most 50 degrees per tick. When the gap is 180 degrees or more, the
            // short way crosses the ±180 seam, so yaw turns the other way and is then wrapped. For
            // example, yaw 170 heading toward -170 becomes 220, which wraps to -140, and the next
            // tick closes the last 30 degrees.
            if (Math.abs(destinationAngle - this.yaw) < 180.0F)
            {
                if (this.yaw > destinationAngle)
                {
                    this.yaw -= Math.min(this.yaw - destinationAngle, rotationSpeed);
                }
                else if (destinationAngle > this.yaw)
                {
                    this.yaw += Math.min(destinationAngle - this.yaw, rotationSpeed);
                }
            }
            else
            {
                if (destinationAngle > this.yaw)
                {
                    this.yaw -= rotationSpeed;
                }
                else if (this.yaw > destinationAngle)
                {
                    this.yaw += rotationSpeed;
                }
            }

            if (this.yaw > 180.0F)
            {
                this.yaw -= 360.0F;
            }
            else if (this.yaw < -180.0F)
            {
                this.yaw += 360.0F;
            }

            // The mob steps 0.1 along its current yaw on every tick it is away from the target,
            // even while it is still turning.
            double speedMove = 0.1D;

            this.x = (float)(this.x - Math.sin(this.yaw * Math.PI / 180.0D) * speedMove);
            this.z = (float)(this.z + Math.cos(this.yaw * Math.PI / 180.0D) * speedMove);
        }
    }

    /** Horizontal range within which the mob wanders. */
    private float getMoveRange()
    {
        if (this.mobID.equalsIgnoreCase("Ghast"))
        {
            return 4.0F;
        }
        else if (this.mobID.equalsIgnoreCase("Slime"))
        {
            return 1.6F;
        }
        else if (this.mobID.equalsIgnoreCase("Squid"))
        {
            return 2.0F;
        }
        return 3.0F;
    }

    /**
     * Returns the entity to render, creating and caching it on first use.
     * Returns null when no mob is set.
     */
    public sn getRenderEntity(ajs worldIn)
    {
        if (this.mobID.equalsIgnoreCase("None"))
        {
            return null;
        }
        else
        {
            // If sp.a returns null, nothing is cached, so the next call tries again.
            if (this.cachedEntity == null)
            {
                sn entity = sp.a(new kq(this.getEntityNameToSpawn()), worldIn);

                if (entity != null)
                {
                    this.cachedEntity = entity;
                }
            }
            return this.cachedEntity;
        }
    }

    public double getX() {
        return this.x;
    }
    public double getY()
    {
        return this.y;
    }
    public double getZ()
    {
        return this.z;
    }

    public float getPrevX() {
        return this.prevX;
    }
    public float getPrevZ() {
        return this.prevZ;
    }

    public float getYaw() {
        return this.yaw;
    }
    public float getPitch() {
        return this.pitch;
    }

    public float getMobScale()
    {
        if (this.mobID.equalsIgnoreCase("Ghast"))
        {
            float scaleEntity = 0.05F;
            return scaleEntity;
        }
        else if (this.mobID.equalsIgnoreCase("Slime"))
        {
            float scaleEntity = 0.4F;
            return scaleEntity;
        }
        else if (this.mobID.equalsIgnoreCase("Squid"))
        {
            float scaleEntity = 0.15F;
            return scaleEntity;
        }
        else
        {
            float scaleEntity = 0.2F;
            return scaleEntity;
        }
    }

    /**
     * Supplied by the subclass. The world gives the random source for targets and the activation
     * check, and the position gives that check its centre.
     */
    public abstract ajs getSpawnerWorld();
    public abstract co getSpawnerPosition();
}
