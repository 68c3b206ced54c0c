/*
 * Defines a non-player character that holds display data (name, skin, cape and tabard textures, an
 * optional Md2 or alternative model, accessories, armor and held items, stance, scale) and moves
 * itself toward a destination. The constructor either creates the model or starts image loads
 * whose callbacks fill the texture fields later, so texture getters must cope with null or fall
 * back to defaults. Each tick, A_ branches on the world's E flag: when it is false the entity
 * steers through MoveToDestination, and otherwise it eases the chasing position toward the current
 * position. Stance also sets the bounding box size and answers the sitting, lying and sneaking
 * checks.
 */
package fr.zalrabex.entity;

import fr.zalrabex.client.render.entity.layers.LayerAlternativeModel;
import fr.zalrabex.client.render.entity.npc.EnumNpcStance;
import fr.zalrabex.plugin.accessory.Accessory;
import fr.zalrabex.plugin.accessory.AccessorySlot;
import fr.zalrabex.plugin.md2.Md2Element;
import fr.zalrabex.plugin.md2.Md2ElementManager;
import fr.zalrabex.plugin.mount.MountManager;

import javax.annotation.Nullable;

import unnamed.afj;
import unnamed.ajs;
import unnamed.bdw;
import unnamed.bes;
import unnamed.byy;
import unnamed.bzo;
import unnamed.cag;
import unnamed.du;
import unnamed.fw;
import unnamed.kk;
import unnamed.km;
import unnamed.kn;
import unnamed.kq;
import unnamed.lw;
import unnamed.ri;
import unnamed.ry;
import unnamed.sn;
import unnamed.ss;
import unnamed.sx;
import unnamed.tc;

public class EntityMinefieldNpc extends sx {
	
	protected static final kk<Byte> NPC_MODEL_FLAG = kn.<Byte>a(EntityMinefieldNpc.class, km.a);

	private String name;
	private int maxHealth;
	private kq skinTexture;
	private kq capeTexture;
	private kq tabardTexture;
	private Accessory[] accessories;
	private int modelId;
	private Md2Element model;
	private boolean nameVisibility;
	private boolean drunkStatus;
	private boolean hasShadow;
	private int questSymbolId;
	private float scale;
	
	/**
	 * Armor uses indexes 0 to 3, SLOT_BOOT through SLOT_HEAD, and inventory holds SLOT_HAND and
	 * SLOT_LEFT_HAND at indexes 0 and 1 once 4 is subtracted.
	 */
	private afj[] armorInventory = new afj[4]; //armor
    private afj[] inventory = new afj[2];
	private EnumNpcStance stance;
	
	/**
	 * These values follow the split at 4 used by getEquipmentInSlot and setCurrentItemOrArmor, so
	 * changing one means changing both arrays' indexing.
	 */
	public static final int SLOT_LEFT_HAND = 5;
	public static final int SLOT_HAND = 4;
	public static final int SLOT_HEAD = 3;
	public static final int SLOT_CHESTPLATE = 2;
	public static final int SLOT_LEGS = 1;
	public static final int SLOT_BOOT = 0;
	
    /** Previous chasing position X */
    public double prevChasingPosX;
    /** Previous chasing position Y */
    public double prevChasingPosY;
    /** Previous chasing position Z */
    public double prevChasingPosZ;
    /** Chasing position X */
    public double chasingPosX;
    /** Chasing position Y */
    public double chasingPosY;
    /** Chasing position Z */
    public double chasingPosZ;
    
    public int customLeftHandPosition;
    public int customRightHandPosition;
    public boolean leftHandInFrontOfNpc;
    public boolean rightHandInFrontOfNpc;
	
	private afj leftHandItem;
	private boolean breathing;
	private afj itemInUse;
	private int itemInUseCount;
	private int montureId;
	
	public float renderOffsetX;
    public float renderOffsetY;
    public float renderOffsetZ;
	
    /** The speed it can move (on ground). */
    protected float speedOnGround = 0.1F;
    /** The speed it can move (in air). */
    protected float speedInAir = 0.02F;
    
    private int npcId;
    private int gossipId;
    private int armorId;
    private int guid;
    
	/** X coordinate to move to. */
    double destX;

    /** Y coordinate to move to. */
    double destY;

    /** Z coordinate to move to. */
    double destZ;
    
    /** Whether a destination is set. */
    private boolean hasDestination;
    private boolean hasQuest;
    /**
     * When set, MoveToDestination zeroes vertical motion t and applies no gravity.
     */
    public boolean flying;
    private String skinUrl;
    private String capeUrl;
    private String tabardUrl;

	public EntityMinefieldNpc(ajs world) {
		// Defaults: name "test", no textures so the skin falls back to byy.f, model 0, stance id
		// 0, visible name, scale 1, breathing, mount 0, a 1 by 1 box and a shadow.
		this(world, "test", null, null, null, 0, 0, true, 1F, true, 0, 1F, 1F, true);	  
	}
	
	public EntityMinefieldNpc(ajs world, String name, String skin, String cape, String tabard, int model, int stance, boolean viewName, float scale, boolean breathing, int montureId, float width, float height, boolean hasShadow) {
		super(world);
		
		// The mount is looked up by montureId here, and montureId itself is stored further down.
		this.setMount(MountManager.getInstance().getMount(montureId));
		this.name = name;
		this.modelId = model;		
		this.hasShadow = hasShadow;
		this.skinUrl = skin;
		this.capeUrl = cape;
		this.tabardUrl = tabard;
		
		// Only a positive model id builds an Md2 element; a zero or negative id falls through to
		// the skin branches, so a negative alternative model still gets its skin loaded.
		if(modelId > 0) {
			this.model = Md2ElementManager.getInstance().createNewElement(modelId);
		} else if(skin != null && !skin.isEmpty()) {
			// The callback may run later, so skinTexture can stay null for a while after
			// construction and getTextureResource covers that gap.
			bes.z().Y().loadMinefieldImageOrGetFromCache(skin, new cag.ImageAvailableCallback() {
				@Override
				public void imageAvailable(kq resource) {
					skinTexture = resource;
				}
			});
		} else {			
			// With neither a positive model nor a skin URL, the skin is set at once to the default
			// byy.f and no load starts.
			skinTexture = byy.f;
		}
		
		if(cape != null && !cape.isEmpty()) {
			bes.z().Y().loadMinefieldImageOrGetFromCache(cape, new cag.ImageAvailableCallback() {
				@Override
				public void imageAvailable(kq resource) {
					capeTexture = resource;
				}
			});
		}
		
		if(tabard != null && !tabard.isEmpty()) {
			bes.z().Y().loadMinefieldImageOrGetFromCache(tabard, new cag.ImageAvailableCallback() {
				@Override
				public void imageAvailable(kq resource) {
					tabardTexture = resource;
				}
			});
		}

		this.nameVisibility = viewName;
		this.stance = EnumNpcStance.fromId(stance);
		this.l(0.30F);
		this.scale = scale;
		this.breathing = breathing;
		this.montureId = montureId;
		// One entry per AccessorySlot, indexed through slot.getIndex(); entries start as null.
		this.accessories = new Accessory[AccessorySlot.values().length];
		
		// Lying and sitting replace the width and height that were passed in with sizes scaled by
		// scale, e.g. lying at scale 2 gives 2.4 by 0.8; any other stance keeps the passed values,
		// unscaled.
		if(isLyingeDown())
        {
            width = 1.20F * scale;
            height= 0.40F * scale;
        }
        else if(isSittingDown())
        {
            width = 0.70F * scale;
            height = 1.30F * scale;
        }

        this.a(width, height);
	}
	
	public void b(du compound) {
        
    }

    /**
     * Returns true if this entity should push and be pushed by other entities when colliding.
     */
    public boolean aq()
    {
        return true;
    }

	@Override
	public boolean bF() {
		return true;
	}

	/**
     * Returns true if the entity is on fire. Used by render to add the fire effect on rendering.
     */
    public boolean ar()
    {
        return false;
    }

	@Override
	protected void C(sn source) {
		
	}
	
	@Override
	public boolean b(ry damageSource)
    {
        return true;
    }
	
	public boolean isSittingDown()
    {
        return this.stance == EnumNpcStance.SITTING;
    }

    public boolean isLyingeDown()
    {
        return this.stance == EnumNpcStance.SLEEPING;
    }
    
    public boolean aM()
    {
        return this.stance == EnumNpcStance.SNEAKING;
    }

	public String h_() {
		return name;
	}
	
	/**
	 * Acts only when the world's E flag is false, where the world is cast to lw; otherwise the
	 * call does nothing.
	 */
	public void playAnimation(int animationId) {

        if (!this.l.E)
        {
            lw worldServer = (lw)this.l;
            worldServer.v().a(this, new fw(this, animationId));
        }		
	}

	public void setName(String name) {
		this.name = name;		
	}

	/**
	 * Stores the caller's array itself, so later changes to that array show here; it needs at
	 * least 4 entries for the slot getters.
	 */
	public void setArmorInventory(afj[] armorInventory) {
		this.armorInventory = armorInventory;
	}

	public boolean shouldDisplayName() {
		return this.nameVisibility;
	}

	public void shouldDisplayName(boolean visible) {
		this.nameVisibility = visible;
	}

	public boolean isDrunk() {
		return this.drunkStatus;
	}

	public boolean isBreathing() {
		return this.breathing;
	}
	
	/**
     * Sets the location and Yaw/Pitch of an entity in the world
     */
    public void a(double x, double y, double z, float yaw, float pitch)
    {
        // After the superclass call, every yaw field (including prevPrevRenderYawOffset and bl)
        // and every pitch field (w, y, bm) are set to the same value.
        super.a(x, y, z, yaw, pitch);
        
        this.v = this.aP = this.aQ = yaw;
        this.x = this.aN = this.aO = this.prevPrevRenderYawOffset = this.bl = yaw;
        this.w = this.y = this.bm = pitch;
            	
    }
    
    /**
     * Only records the target position and rotation in bi to bm and sets bh to twice the
     * increments, e.g. 3 gives 6; the entity is not moved here and teleport is not read.
     */
    public void a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport)
    {
        this.bi = x;
        this.bj = y;
        this.bk = z;
        this.bl = yaw;
        this.bm = pitch;
        this.bh = posRotationIncrements * 2;
    }
    
    public afj getItemInUse()
    {
        return this.itemInUse;
    }

    public int cC()
    {
        return this.itemInUseCount;
    }

    public boolean isUsingItem()
    {
        return this.itemInUse != null;
    }

    public int getItemInUseDuration()
    {
        // Counts up from zero as itemInUseCount falls below itemInUse.m(); with no item in use it
        // is 0.
        return this.isUsingItem() ? this.itemInUse.m() - this.itemInUseCount : 0;
    }

    public void stopUsingItem()
    {
        this.clearItemInUse();
    }

    public void setArmPosition(int customLeftHandPosition, int customRightHandPosition, boolean leftHandInFrontOfNpc, boolean rightHandInFrontOfNpc)
    {
    	this.customLeftHandPosition = customLeftHandPosition;
    	this.customRightHandPosition = customRightHandPosition;
    	this.leftHandInFrontOfNpc = leftHandInFrontOfNpc;
    	this.rightHandInFrontOfNpc = rightHandInFrontOfNpc;    	
    }

    public void clearItemInUse()
    {
        this.itemInUse = null;
        this.itemInUseCount = 0;

        // Both fields are reset on either side, but cF is only called when the world's E flag is
        // false.
        if (!this.l.E)
        {
            this.cF();
        }
    }
    
    public kq getTextureResource() {
    	// Null while the skin image is still loading, or when a positive model id skipped loading,
    	// so bzo.a() is returned instead.
    	if(this.skinTexture == null) {
    		return bzo.a();
    	}
    	
		return this.skinTexture;
	}
    
    public kq getTabardRessurce() {
		return this.tabardTexture;
	}
    
    public kq getCapeResource() {
		return this.capeTexture;
	}
    
    /**
     * Returns the item that this EntityLiving is holding, if any.
     */
    @Nullable
    public afj b(ri hand) {
        return super.b(hand);
    }

    @Nullable
    public afj b(ss slotIn) {
        return super.b(slotIn);
    }

    public afj getEquipmentInSlot(int slotIn)
    {
        // Indexes 0 to 3 read armor and 4 and 5 read inventory at slotIn minus 4, e.g.
        // SLOT_LEFT_HAND 5 gives inventory[1]; a negative index or one above 5 throws
        // ArrayIndexOutOfBoundsException.
        return slotIn > 3 ? inventory[slotIn - 4] : armorInventory[slotIn];
    }

	public afj[] getArmorInventory() {
		return armorInventory;
	}
	
	public afj getCurrentArmor(int slotIn)
    {
        return this.armorInventory[slotIn];
    }
	
	public void setCurrentItemOrArmor(int slotIn, afj stack)
    {
        // Uses the same split at 4 as getEquipmentInSlot, so a stack stored here is read back
        // through the same slot number.
        if(slotIn < 4)
        {
            this.armorInventory[slotIn] = stack;
        }
        else
        {
            this.inventory[slotIn - 4] = stack;
        }
    }
	
	public afj[] getInventory()
	{
	    return inventory;
	}
	
	/**
     * Called to update the entity's position/logic.
     */
    public void A_()
    {
        super.A_();

        // cd is called every tick before the side check, and MoveToDestination may call it a
        // second time.
        this.cd();

        if (!this.l.E)
        {
        	MoveToDestination();
        }
        else
        {
            this.prevChasingPosX = this.chasingPosX;
            this.prevChasingPosY = this.chasingPosY;
            this.prevChasingPosZ = this.chasingPosZ;
            // Differences are taken before any snap, and each axis is checked against plus and
            // minus 10 on its own.
            double diffX = this.p - this.chasingPosX;
            double diffY = this.q - this.chasingPosY;
            double diffZ = this.r - this.chasingPosZ;
            double maxDiff = 10.0D;

            // A jump of more than 10 blocks on an axis resets both the previous and current
            // chasing values to the position, so that axis does not trail across the gap.
            if (diffX > maxDiff)
            {
                this.prevChasingPosX = this.chasingPosX = this.p;
            }

            if (diffZ > maxDiff)
            {
                this.prevChasingPosZ = this.chasingPosZ = this.r;
            }

            if (diffY > maxDiff)
            {
                this.prevChasingPosY = this.chasingPosY = this.q;
            }

            if (diffX < -maxDiff)
            {
                this.prevChasingPosX = this.chasingPosX = this.p;
            }

            if (diffZ < -maxDiff)
            {
                this.prevChasingPosZ = this.chasingPosZ = this.r;
            }

            if (diffY < -maxDiff)
            {
                this.prevChasingPosY = this.chasingPosY = this.q;
            }

            // Each tick moves chasing a quarter of the way toward the position, e.g. position X 4
            // and chasing 0 gives chasing 1, then 1.75 on the next tick.
            this.chasingPosX += diffX * 0.25D;
            this.chasingPosZ += diffZ * 0.25D;
            this.chasingPosY += diffY * 0.25D;
        }
    }
	
	/**
     * Set the current destination.
     */
    public void setDestination(bdw destination)
    {
        // A null destination only clears the flag; the old coordinates stay but getDestination
        // ignores them.
        if (destination == null)
        {
        	hasDestination = false;
            return;
        }

        this.destX = destination.b;
        this.destY = destination.c;
        this.destZ = destination.d;
        hasDestination = true;
    }

    /**
     * Return the current destination as a vector.  If there is no current destination, return null.
     */
    public bdw getDestination()
    {
    	if(!hasDestination)
        {
            return null;
        }
        else
        {
            // Builds a new bdw on each call, so changing the returned vector does not change the
            // stored destination.
            return new bdw(destX, destY, destZ);
        }
    }

    /**
     * Move towards destination
     */
    private void MoveToDestination() {
    	// The destination is replaced from bes.z().h_2.d() on every call, so a value passed to
    	// setDestination from elsewhere lasts only until the next tick.
    	setDestination(bes.z().h_2.d());
		if(!hasDestination) {
			// With no destination, horizontal motion stops; a flying entity also stops vertically,
			// while a grounded one still moves by t and then takes gravity of minus 0.08 and a
			// 0.98 damping.
			s = 0;
			u = 0;
			if(flying) {
				t = 0;				
			} else {
				a(tc.SELF, s, t, u);
				t -= 0.08D;
	            t *= 0.9800000190734863D;
			}
			return;
		}
		
		double oldX = p;
		double oldZ = r;
		
		double diffX = destX - p;
		double diffZ = destZ - r;

        // The check uses the squared horizontal distance, so the entity stops once it is within
        // about 0.316 blocks of the target; Y is not checked.
        if(diffX * diffX + diffZ * diffZ < 0.1D)
        {
            s = 0;
            u = 0;
            hasDestination = false;
            return;
        }
        else
        {
            // Converts the heading to degrees in v, then limits the turn to 10 degrees per tick,
            // e.g. from yaw 0 toward a target at 45 the new yaw is 10.
            double angle = Math.atan2(-diffX, diffZ);
            float oldYaw = v;
            v = (float)(angle * 180D / Math.PI);
            float diffYaw = (float)(v - oldYaw);

            // Swapping the order handles wraparound: from 170 toward -170 the difference of -340
            // becomes 340, is cut to 10, and gives a yaw of 180, which the loops below leave
            // unchanged.
            if(Math.abs(diffYaw) > 180)
            {
                diffYaw = oldYaw - v;
            }

            if(diffYaw < -10)
            {
                diffYaw = -10;
            }

            if(diffYaw > 10)
            {
                diffYaw = 10;
            }

            v = oldYaw + diffYaw;

            // Keeps yaw between -180 and 180 after the clamped turn is added.
            while(v < -180)
            {
                v += 360;
            }

            while(v > 180)
            {
                v -= 360;
            }

            // aP gets the new yaw and aQ keeps the previous aP.
            x = v;
            aQ = aP;
            aP = v;
            float speed = speedOnGround;
            
            if(flying)
            {
                speed = speedInAir;
                t = 0;
            }

            // These local s and u hide the fields of the same name, so only the call below sees
            // them; a target straight along plus Z gives angle 0, s near 0 and u equal to speed.
            float s = (float)(Math.sin((angle + Math.PI)) * speed);
            float u = (float)(Math.cos(angle) * speed);
            a(tc.SELF, s, t, u);

            // z is set to true only when vertical motion is exactly zero, which is always the case
            // while flying.
            if(t == 0.0D)
            {
                z = true;
            }

            if(bd && aj())
            {
                M();
                cd();
            }

            // Grounded entities lose 0.08 of vertical motion when aj() is false, and vertical
            // motion is damped by 0.98 after every move.
            if(!flying)
            {
                if(!aj())
                {
                    t -= 0.08D;
                }

                t *= 0.9800000190734863D;
            }

            // If a requested horizontal step above 0.0001 left X or Z unchanged, g.a() is called,
            // and t is set to 0.1 when m_() is true.
            if(Math.abs(s) > 0.0001D && oldX == p || Math.abs(u) > 0.0001D && oldZ == r)
            {
                g.a();

                if(m_())
                {
                    t = 0.1D;
                }
            }
        }
	}
    
    public String getSkinUrl() {
		return skinUrl;
	}
    
    public String getCapeUrl() {
		return capeUrl;
	}
    
    public String getTabardUrl() {
		return tabardUrl;
	}
    
	public EnumNpcStance getStance() {
		return stance;
	}

	public int getMontureId() {
		return this.montureId;
	}
	
	public Accessory getAccessory(AccessorySlot slot)
    {
        return accessories[slot.getIndex()];
    }

    public void setAccessory(AccessorySlot slot, int model)
    {
        // A positive model fills the slot with an Accessory using 0.0F as its second argument;
        // zero or a negative model clears the slot.
        if(model > 0)
        {
            this.accessories[slot.getIndex()] = new Accessory(model, 0.0F);
        }
        else
        {
            this.accessories[slot.getIndex()] = null;
        }
    }

	public Md2Element getModel() {
		return this.model;
	}

	public int getModelId() {
		return this.modelId;
	}
	
	public void setSpeedInAir(float speedInAir)
    {
        this.speedInAir = speedInAir;
    }
	
	public boolean aO() {
		return false;
	}
	
	public void setSpeedOnGround(float speedOnGround)
    {
        this.speedOnGround = speedOnGround;
    }
	
	public float getSpeedInAir()
    {
        return speedInAir;
    }
	
	public float getSpeedOnGround()
    {
        return speedOnGround;
    }
	
	public void setQuestSymbol(int questSymbolId) {
		this.questSymbolId = questSymbolId;
	}
	
	public int getQuestSymbol() {
		return this.questSymbolId;
	}
	
    public float getRenderScale() {
		return this.scale;
	}

	@Override
	public boolean aP() {
		// True only for negative model ids, the same case in which getAlternativeModel returns
		// something other than NONE.
		return this.modelId < 0;
	}

	public boolean hasShadow() {
		return hasShadow;
	}
	
	public LayerAlternativeModel.EnumAlternativeModel getAlternativeModel()
    {
        int modelId = getModelId();

        if(modelId >= 0)
        {
            return LayerAlternativeModel.EnumAlternativeModel.NONE;
        }

        // The id is negated before the lookup, e.g. modelId -3 asks for fromId(3).
        return LayerAlternativeModel.EnumAlternativeModel.fromId(-modelId);
    }

    public kq getAlternativeModelTexture()
    {
        // Falls back to byy.f, unlike getTextureResource, which falls back to bzo.a().
        return skinTexture == null ? byy.f : skinTexture;
    }
}
