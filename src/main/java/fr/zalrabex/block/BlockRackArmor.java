/*
 * Defines a rack block that holds items in a TileEntityRackArmor and forms the lower half of a
 * pair with BlockRackArmorTop. Its JSON-driven setProperty records per-variant particle textures
 * and the top block's name. onAllBlocksCreated later turns that name into the blockTop reference,
 * and it must run before placement, breaking or explosion handling, since those methods read
 * blockTop. Placement writes a top block carrying the same VARIANT at pos.a(), while breaking and
 * explosions clear that position only when it still holds blockTop. Clicking with an item stores
 * it in a matching empty slot, and activation exchanges slot contents with the player's equipment
 * and hands.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import fr.zalrabex.block.tileentity.TileEntityRackArmor;
import fr.zalrabex.item.ItemFireStaff;
import fr.zalrabex.item.ItemHarpoon;
import fr.zalrabex.item.ItemLightningStaff;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import unnamed.aay;
import unnamed.adp;
import unnamed.aea;
import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.agf;
import unnamed.agr;
import unnamed.ajn;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alo;
import unnamed.alu;
import unnamed.aqf;
import unnamed.asc;
import unnamed.atl;
import unnamed.aty;
import unnamed.azs;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.dd;
import unnamed.ri;
import unnamed.ss;
import unnamed.sw;
import unnamed.sx;

@BlockClass(name = "minefield:BlockRackArmor")
public class BlockRackArmor extends alo implements IHasPropertyMinefield
{
    /**
     * VARIANT is an instance field because each rack receives its own property, and
     * BlockRackArmorTop reads it through baseBlock so both halves draw on the same variant values.
     */
    public PropertyMinefield VARIANT;

    /**
     * The four facings handled by e() and a(int) fit into the low two bits of the packed metadata.
     */
    public static final aty FACING = aty.a("facing", cv.c.HORIZONTAL);

    /**
     * The box is two full units tall, covering the top block's space as well; BlockRackArmorTop's
     * box mirrors it from -1 to 1.
     */
    private static final bdt RACKARMOR_AABB = new bdt(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 1.0D);

    /**
     * Maps variant metadata to a particle texture name; it is filled by setProperty and read by
     * getCustomParticleTexture, and a later entry with the same data value replaces an earlier
     * one.
     */
    private Map<Integer, String> particlesList = new HashMap<>();

    /**
     * Holds the top block's name between setProperty and onAllBlocksCreated; blockTop stays null
     * until the latter runs.
     */
    private String blockTopName;
    private BlockRackArmorTop blockTop;

    public BlockRackArmor(azs materialIn, PropertyMinefield variant)
    {
        super(materialIn, variant, FACING);
        VARIANT = variant;
    }

    @Override
    public bdt b(atl state, ajw source, co pos)
    {
        return RACKARMOR_AABB;
    }

    @Override
    public boolean b(atl state)
    {
        return false;
    }

    @Override
    public boolean c(atl state)
    {
        return false;
    }

    @Override
    public aqf a(atl state)
    {
        return aqf.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public int d(atl state)
    {
        // Returns only the variant's metadata, so facing plays no part in this value.
        return state.c(VARIANT).metadata;
    }

    @Override
    public asc a(ajs worldIn, int meta)
    {
        return new TileEntityRackArmor();
    }

    @Override
    public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer)
    {
        // Here meta is used directly as variant metadata rather than divided by four as in a(int);
        // the facing then comes from placer.bl().
        atl state = this.t().a(VARIANT, VARIANT.byMetadata(meta));
        state = state.a(FACING, placer.bl());
        return state;
    }

    @Override
    public void onAllBlocksCreated()
    {
        // blockTopName must already be set by setProperty, and the value alu.b returns must be a
        // BlockRackArmorTop or the cast throws ClassCastException.
        blockTop = (BlockRackArmorTop) alu.b(blockTopName);
    }

    /**
     * Try to set a property
     *
     * @param key   The key of the property [Can not be null]
     * @param value The value of the property [Can not be null]
     * @return True if you handled it, false otherwise
     */
    @Override
    public boolean setProperty(@Nonnull String key, Object value)
    {
        // Expects an array of objects, each with an integer data and a string texture;
        // [{"data":1,"texture":"x"}] maps variant metadata 1 to x. A non-array value adds nothing
        // but still counts as handled, and a missing field makes get return null, so the chained
        // call throws NullPointerException.
        if (key.equalsIgnoreCase("particles")) {
            JsonElement jsonElement = (JsonElement) value;
            if (jsonElement.isJsonArray()) {
                JsonArray array = jsonElement.getAsJsonArray();
                for (JsonElement e : array) {
                    int data = e.getAsJsonObject().get("data").getAsJsonPrimitive().getAsInt();
                    String texture = e.getAsJsonObject().get("texture").getAsJsonPrimitive().getAsString();
                    particlesList.put(data, texture);
                }
            }
            return true;
        } else if (key.equalsIgnoreCase("blockTop")) {
            // The name is only stored here; blockTop is resolved from it in onAllBlocksCreated.
            blockTopName = ((JsonElement) value).getAsString();
            return true;
        }
        return super.setProperty(key, value);
    }

    /**
     * Get a custom particle path to override default behaviors
     *
     * @param state the state of the block
     * @return the resource name of the texture, it can be custom or not
     */
    @Nullable
    @Override
    public String getCustomParticleTexture(atl state)
    {
        // Variants with no entry in particlesList fall back to the parent's texture.
        if (particlesList != null)
            if (particlesList.containsKey(state.c(VARIANT).metadata))
                return particlesList.get(state.c(VARIANT).metadata);
        return super.getCustomParticleTexture(state);
    }

    @Override
    public int e(atl state)
    {
        // Packs variant metadata times four plus a facing code (SOUTH 0, WEST 1, NORTH 2, EAST 3);
        // for example, variant 2 facing NORTH gives 2*4+2 = 10.
        int meta = state.c(VARIANT).metadata * 4;
        switch (state.c(FACING))
        {
            case EAST:
                meta += 3;
                break;
            case NORTH:
                meta += 2;
                break;
            case SOUTH:
                meta += 0;
                break;
            case WEST:
                meta += 1;
                break;
        }
        return meta;
    }

    @Override
    public atl a(int meta)
    {
        // Reverses e(): meta 10 gives variant 10/4 = 2 and facing 10 & 3 = 2, NORTH. Every value
        // of meta & 3 is covered, so a facing is always set.
        atl state = this.t().a(VARIANT, VARIANT.byMetadata(meta / 4));
        switch (meta & 3)
        {
            case 0:
                state = state.a(FACING, cv.SOUTH);
                break;
            case 1:
                state = state.a(FACING, cv.WEST);
                break;
            case 2:
                state = state.a(FACING, cv.NORTH);
                break;
            case 3:
                state = state.a(FACING, cv.EAST);
                break;
        }
        return state;
    }

    @Override
    public boolean a(ajs worldIn, co pos)
    {
        // The check is made on pos.a(), the position the top half is later written to.
        return worldIn.d(pos.a());
    }

    @Override
    public void a(ajs worldIn, co pos, atl state, sw placer, afj stack)
    {
        // Writes blockTop's state carrying this block's variant at pos.a(), so both halves report
        // the same variant metadata.
        worldIn.a(pos.a(), blockTop.t().a(VARIANT, state.c(VARIANT)));
    }

    @Override
    public void a(ajs worldIn, co pos, ajn explosionIn)
    {
        // Only removes the upper position when it still holds this block's own top, leaving any
        // other block there untouched.
        alu topBlock = worldIn.o(pos.a()).v();
        if (topBlock == blockTop)
        {
            worldIn.g(pos.a());
        }
    }

    @Override
    public void a(afh itemIn, aej tab, dd<afj> list)
    {
        // Adds one stack of count 1 for each value returned by VARIANT.c(), built with that
        // value's metadata.
        for (PropertyMinefieldValue type : VARIANT.c()) {
            list.add(new afj(itemIn, 1, type.metadata));
        }
    }

    @Override
    public void b(ajs worldIn, co pos, atl state)
    {
        // Slot stacks are read before super.b runs and compared by reference with afj.a_3; only
        // slots not holding that exact instance are passed to a(worldIn, pos, stack).
        asc tileEntity = worldIn.r(pos);
        if (tileEntity instanceof TileEntityRackArmor)
        {
            TileEntityRackArmor rack = (TileEntityRackArmor) tileEntity;
            for (TileEntityRackArmor.RackSlot slot : TileEntityRackArmor.RackSlot.values())
            {
                afj stack = rack.getItem(slot);
                if (stack != afj.a_3)
                    a(worldIn, pos, stack);
            }
        }
        super.b(worldIn, pos, state);
        // Same top-half removal as the explosion handler, done after the parent call.
        alu topBlock = worldIn.o(pos.a()).v();
        if (topBlock == blockTop)
        {
            worldIn.g(pos.a());
        }
    }

    @Override
    public void a(ajs worldIn, co pos, aay playerIn)
    {
        // Everything below runs only when worldIn.E is false.
        if (worldIn.E) return;

        afj itemstack = playerIn.cg();
        if (itemstack.b())
            return;
        afh item = itemstack.c();
        asc tileEntity = worldIn.r(pos);
        if (tileEntity instanceof TileEntityRackArmor)
        {
            TileEntityRackArmor tileEntityRackArmor = (TileEntityRackArmor) tileEntity;
            TileEntityRackArmor.RackSlot slot = null;
            // Armour is mapped to a slot by the value sx.d returns; values other than HEAD, CHEST,
            // LEGS and FEET leave slot null.
            if (item instanceof adp)
            {
                ss armorSlotId = sx.d(itemstack);
                switch (armorSlotId)
                {
                    case HEAD: {
                        slot = TileEntityRackArmor.RackSlot.SLOT_HEAD;
                        break;
                    }
                    case CHEST: {
                        slot = TileEntityRackArmor.RackSlot.SLOT_CHESTPLATE;
                        break;
                    }
                    case LEGS: {
                        slot = TileEntityRackArmor.RackSlot.SLOT_LEGS;
                        break;
                    }
                    case FEET: {
                        slot = TileEntityRackArmor.RackSlot.SLOT_BOOTS;
                        break;
                    }
                }
            }
            // This check runs after the armour switch and can overwrite its slot; the activation
            // handler accepts the same five item types for its weapon path.
            if (item instanceof agr || item instanceof ItemHarpoon || item instanceof aea || item instanceof ItemFireStaff || item instanceof ItemLightningStaff)
            {
                slot = TileEntityRackArmor.RackSlot.SLOT_SWORD;
            }
            else if (item instanceof agf)
            {
                slot = TileEntityRackArmor.RackSlot.SLOT_SHIELD;
            }

            // Only an empty slot is filled; an occupied slot leaves the player's stack alone.
            if (slot != null)
            {
                afj itemInSlot = tileEntityRackArmor.getItem(slot);
                if (itemInSlot.b())
                {
                    tileEntityRackArmor.setItem(slot, itemstack.l());
                    playerIn.bs.a(playerIn.bs.d, 1);
                    playerIn.bt.b();
                }
            }
        }
    }

    @Override
    public boolean a(ajs worldIn, co pos, atl state, aay playerIn, ri hand, cv side, float hitX, float hitY, float hitZ)
    {
        // Returns true on every path, including when worldIn.E is set or no rack tile entity is
        // present.
        if (worldIn.E)
            return true;
        asc tileEntity = worldIn.r(pos);
        if (!(tileEntity instanceof TileEntityRackArmor))
            return true;
        TileEntityRackArmor tileEntityRackArmor = (TileEntityRackArmor) tileEntity;
        // Armour slots always exchange with the player's matching equipment, even when both sides
        // are empty; the shield and remaining slots exchange only under the conditions below.
        for (TileEntityRackArmor.RackSlot slot : TileEntityRackArmor.RackSlot.values())
        {
            afj itemStack = tileEntityRackArmor.getItem(slot);
            if (slot.getEquipmentSlot().a() == ss.a.ARMOR) {
                afj itemInSlot = playerIn.b(slot.getEquipmentSlot());
                playerIn.a(slot.getEquipmentSlot(), itemStack);
                tileEntityRackArmor.setItem(slot, itemInSlot);
                playerIn.bs.x_();
            }
            else if (slot == TileEntityRackArmor.RackSlot.SLOT_SHIELD)
            {
                // The stack from playerIn.ch() decides the outcome, while the rack's stack goes to
                // ri.OFF_HAND. If that stack is empty, the slot is cleared; if it is an agf, the
                // two are swapped; anything else leaves both unchanged.
                afj heldItemStack = playerIn.ch();
                if (!heldItemStack.b())
                {
                    afh heldItem = heldItemStack.c();
                    if (heldItem instanceof agf) {
                        playerIn.a(ri.OFF_HAND, itemStack);
                        tileEntityRackArmor.setItem(slot, heldItemStack);
                        playerIn.bs.x_();
                    }
                }
                else
                {
                    playerIn.a(ri.OFF_HAND, itemStack);
                    tileEntityRackArmor.setItem(slot, afj.a_3);
                    playerIn.bs.x_();
                }
            }
            else
            {
                // Uses the activating hand: with it empty, the slot's stack goes to index
                // playerIn.bs.d and the slot is cleared; with one of the five weapon types, the
                // two are exchanged; other items change nothing.
                afj heldItemStack = playerIn.b(hand);
                if (!heldItemStack.b()) {
                    afh heldItem = heldItemStack.c();
                    if (heldItem instanceof agr || heldItem instanceof ItemHarpoon || heldItem instanceof aea || heldItem instanceof ItemFireStaff || heldItem instanceof ItemLightningStaff)
                    {
                        playerIn.bs.a(playerIn.bs.d, itemStack);
                        tileEntityRackArmor.setItem(slot, heldItemStack);
                        playerIn.bs.x_();
                    }
                }
                else
                {
                    playerIn.bs.a(playerIn.bs.d, itemStack);
                    tileEntityRackArmor.setItem(slot, afj.a_3);
                    playerIn.bs.x_();
                }
            }
        }
        // Called once after every slot has been processed.
        playerIn.bt.b();

        return true;
    }

    @Override
    public PropertyMinefield getMinefieldProperty() {
        return VARIANT;
    }

}
