/*
 * Gives an entity built on yy its picture from one EnumArt entry, and lets an aay holding the
 * "minefield:board_change" item change that picture. Entries are grouped by their data number.
 * Placing with a data value picks a random entry of that group that passes k(). A hit with the
 * item in the main hand steps to the group's next size, and a use steps to the next entry of the
 * same group and size, or calls toggleStickToBlockBehind() when aM() is true. Each change removes
 * this entity and adds a fresh one at a_4 with facing b, the new title and the current
 * stickToBlockOffset, and the art is saved and read by title under "Motive".
 */
package fr.zalrabex.entity;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.co;
import unnamed.cv;
import unnamed.du;
import unnamed.nn;
import unnamed.ri;
import unnamed.ry;
import unnamed.sn;
import unnamed.yy;

public class EntityMinefieldPainting extends yy {

    
    /**
     * This constructor sets no art; a(du) is the method in this file that fills it in from saved
     * data, falling back to PlanMetro.
     */
    public EntityMinefieldPainting(ajs worldIn) {
        super(worldIn);
    }
        
    /**
     * Forwards to the full data constructor with a stick offset of 0.0f.
     */
    public EntityMinefieldPainting(ajs worldIn, co pos, cv facing, int data) {
        this(worldIn, pos, facing, data, 0.0f);
    }

    /**
     * Each entry whose data matches is assigned to art and applied with a(facing) before k() is
     * asked, so k() judges that candidate, and the ones that pass are collected. One is then
     * chosen at random with this.S. For data 40, for example, the two 16x16 and two 16x32 entries
     * are tried, and any that k() rejects are left out of the draw.
     */
    public EntityMinefieldPainting(ajs worldIn, co pos, cv facing, int data, float stickToBlockOffset) {
        super(worldIn, pos, stickToBlockOffset);
        // -1 is the value the title constructor passes: it skips the random pick and leaves art
        // unset so that constructor can look the art up by name.
        if(data == -1)
            return;
        List<EnumArt> list = Lists.<EnumArt>newArrayList();

        for (EnumArt enumart : EnumArt.values()) {
            if (enumart.data == data) {
                this.art = enumart;
                a(facing);
                if (k()) {
                    list.add(enumart);
                }
            }
        }

        // If no candidate passed, art stays at the last matching entry in enum order, since the
        // loop overwrote it on every match.
        if (!list.isEmpty()) {
            this.art = list.get(this.S.nextInt(list.size()));
        }
        // The facing is reapplied for the final choice, because the loop last applied whichever
        // candidate came last, not the one just drawn.
        a(facing);
    }

    /**
     * Used to rebuild a changed painting: the -1 data value skips the random pick, then the first
     * entry with an equal title is taken and the facing applied for it. No k() check is made here,
     * so the named art is kept as given.
     */
    public EntityMinefieldPainting(ajs worldIn, co pos, cv facing, String title, float stickToBlockOffset) {
        this(worldIn, pos, facing, -1, stickToBlockOffset);

        for (EnumArt enumart : EnumArt.values()) {
            if (enumart.title.equals(title)) {
                this.art = enumart;
                break;
            }
        }
        a(facing);
    }
    
    /**
     * Current picture, read by l(), n(), saving and the item drop. It is null after the world-only
     * constructor or a -1 data value until a title or saved data sets it.
     */
    public EnumArt art;
    
    /**
     * Sources whose j() is not an aay, and an aay with no main-hand item, go to super.a. When
     * this.l.E is true it returns true and changes nothing. With "minefield:board_change" in the
     * main hand the art moves to the next size available in its data group, the entity is replaced
     * and false is returned; any other item falls through to super.a.
     */
    @Override
    public boolean a(ry source, float amount)
    {
        ArrayList<EnumArt> validArts = Lists.<EnumArt>newArrayList();
        boolean flag = false;
        int newIndex = -1;
        
        
        if (!(source.j() instanceof aay))
        {
            return super.a(source, amount);
        } else if (this.l.E)
        {
            return true;
        } 
        else 
        {
            aay player = (aay)source.j();
            afj heldItem = player.b(ri.MAIN_HAND);

            if(heldItem == null)
            {
                return super.a(source, amount);
            }
            
            // The item is matched by reference: afh.b looks up the registered entry and ==
            // compares it with the held stack's c().
            if (heldItem.c() == afh.b("minefield:board_change")) 
            {
                EnumArt oldArt = this.art;
                // Collect one fitting art per size and select the size following the current one
                for (EnumArt enumart : EnumArt.values()) {
                    // Every same-data entry is assigned and applied with a(this.b) before k(), so
                    // only sizes that pass at the current spot are offered; this changes art as a
                    // side effect.
                    if (enumart.data == this.art.data) {
                        this.art = enumart;
                        a(this.b);
                        if (k()) {

                            // Only the first fitting entry of each size is kept, so validArts
                            // holds distinct sizes in enum order.
                            boolean found = false;
                            for(EnumArt v : validArts)
                            {
                                if(v.sizeX == enumart.sizeX && v.sizeY == enumart.sizeY)
                                {
                                    found = true;
                                    break;
                                }
                            }

                            if(!found)
                            {
                                validArts.add(enumart);
                                // newIndex is set to the list size right after the old size is
                                // added, which is the index of the next distinct size. Example:
                                // for TabMf16f16_3 in group 71 with every size fitting, the 16x16
                                // entry goes in at index 0, newIndex becomes 1, and the pick is
                                // TabMf16f32_1.
                                if(enumart.sizeX == oldArt.sizeX && enumart.sizeY == oldArt.sizeY)
                                    newIndex = validArts.size();
                            }
                        }
                    }
                }
                // When the old size was the last one found, newIndex equals the size and wraps to
                // 0. For TabMf96f96_1, the 17th size of group 71, newIndex is 17 and the pick
                // returns to TabMf16f16_1; if only one size fits, the first entry of that size is
                // picked.
                if(newIndex >= validArts.size())
                    newIndex = 0;
                
                // -1 means no fitting entry had the old size; the loop has already changed art and
                // applied each candidate, so both are restored before returning false.
                if(newIndex == -1)
                {
                    this.art = oldArt;
                    a(this.b);
                    return false;
                }
                else
                    this.art = validArts.get(newIndex);
                
                flag = true;
            }
            
            // The entity is not edited in place: it is removed with this.l.e, a new one is built
            // through the title constructor at a_4 facing b and added with this.l.a, and a(1,
            // player) is called on the main-hand stack.
            if (flag) {
                this.l.e(this);
                EntityMinefieldPainting entitypainting = new EntityMinefieldPainting(this.l, this.a_4, this.b, this.art.title, stickToBlockOffset);
                this.l.a(entitypainting);
                player.b(ri.MAIN_HAND).a(1, player);
                return false;
            }
            else
                return super.a(source, amount);
        }
    }

    /**
     * Any held item other than "minefield:board_change" returns false at once. Otherwise aM()
     * chooses between calling toggleStickToBlockBehind() and cycling to the next entry with the
     * same data and size; both paths replace the entity and return true.
     */
    @Override
    public boolean b(aay playerIn, ri hand) {
        afj heldItem = playerIn.b(hand);
        boolean flag = false;
        if (heldItem.c() != afh.b("minefield:board_change")) 
            return false;
        
        // This call comes before the this.l.E test, so it happens whether or not the change is
        // made here.
        playerIn.a(hand);
        
        if (this.l.E) 
            return false;
        else 
            if(playerIn.aM())
            {
                // art is unchanged on this path, yet the entity is still replaced below.
                this.toggleStickToBlockBehind();
                flag = true;
            }
            else
            {
                // Cycle to the next art with the same data and size
                ArrayList<EnumArt> validArts = new ArrayList<EnumArt>();
                int newIndex = -1;
                // No k() test is made here because only entries of the current size are listed.
                // Example: on RideauPBlanG (data 40, 16x16) the list is RideauPBlanG,
                // RideauPBlanD; newIndex is 1 and the pick is RideauPBlanD, and from RideauPBlanD
                // newIndex is 2, which wraps to 0.
                for (EnumArt enumart : EnumArt.values()) {
                    if (enumart.data == this.art.data) {
                        if(enumart.sizeX == this.art.sizeX && enumart.sizeY == this.art.sizeY)
                        {
                            validArts.add(enumart);
                            if(enumart == this.art)
                                newIndex = validArts.size();
                        }
                    }
                }
                if(newIndex >= validArts.size())
                    newIndex = 0;
                if(newIndex == -1)
                    return false;
                
                this.art = validArts.get(newIndex);
                flag = true;
            }
            
            if (flag) 
            {
                // Same replacement as the hit path, but a(1, playerIn) is called on the given
                // hand's stack and true is returned.
                this.l.e(this);
                EntityMinefieldPainting entitypainting = new EntityMinefieldPainting(this.l, this.a_4, this.b, this.art.title, stickToBlockOffset);
                this.l.a(entitypainting);
                playerIn.b(hand).a(1, playerIn);
                return true;
            } 
            else 
            {
                return false;
            }
    }

    /**
     * The art is stored by title before the superclass writes its own data; titles must stay
     * distinct so the read side finds the same entry.
     */
    @Override
    public void b(du compound) {
        compound.a("Motive", this.art.title);
        super.b(compound);
    }

    /**
     * The loop does not stop at a match, so if two entries shared a title the last would win here,
     * while the title constructor and fromName take the first.
     */
    @Override
    public void a(du compound) {
        String s = compound.l("Motive");

        for (EnumArt enumart : EnumArt.values()) {
            if (enumart.title.equals(s)) {
                this.art = enumart;
            }
        }

        // The PlanMetro fallback applies only while art is still null; an art set before loading
        // is kept when the stored title matches nothing.
        if (this.art == null) {
            this.art = EnumArt.PlanMetro;
        }

        // art is settled before super.a(compound) runs.
        super.a(compound);
    }

    /**
     * Width comes from the current art, for example 64 for PlanMetro; art must be set before this
     * is called.
     */
    @Override
    public int l() {
        return this.art.sizeX;
    }

    /**
     * Height counterpart of l(), for example 32 for TabMf64f32_1.
     */
    @Override
    public int n() {
        return this.art.sizeY;
    }

    /**
     * Everything here runs only when this.l.U().b("doEntityDrops") is true: a(nn.en, 1.0F, 1.0F)
     * is called first, then the drop is skipped if the breaker is an aay whose bK.d is true.
     */
    @Override
    public void a(@Nullable sn brokenEntity) {
        if (this.l.U().b("doEntityDrops")) 
        {
            a(nn.en, 1.0F, 1.0F);

            if (brokenEntity instanceof aay) 
            {
                aay entityplayer = (aay) brokenEntity;
                if (entityplayer.bK.d) 
                    return;
            }
            // The stack carries art.data rather than the title, so it names only the group, which
            // is what the data constructor selects from.
            afj itemstack = new afj(afh.b("minefield:minefield_painting"), 1, art.data);
            this.a(itemstack, 0.0F);
        }
    }

    @Override
    public void o() {
        this.a(nn.eo, 1.0F, 1.0F);
    }

    /**
     * Yaw and pitch are dropped; only the coordinates reach b(x, y, z).
     */
    @Override
    public void b(double x, double y, double z, float yaw, float pitch) {
        this.b(x, y, z);
    }

    /**
     * The target becomes a block position: a_4 shifted by the difference between the given
     * coordinates and p, q, r, whose coordinates then go to b. Only x, y and z affect the result.
     */
    @Override
    public void a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
        co blockpos = this.a_4.a(x - this.p, y - this.q, z - this.r);
        this.b(blockpos.p(), blockpos.q(), blockpos.r());
    }
    
    /**
     * Entries sharing a data value form one group for placement and for both cycling actions. For
     * example, data 60 holds Copper1 to Copper18, of which Copper1 to Copper14 are 16x16, so a use
     * on one of those cycles through fourteen entries.
     */
    public enum EnumArt {

    PlanMetro          (1,"PlanMetro",64,64,128,448, 0),
    IcoSpeAventur      (10,"IcoSpeAventur",16,16,512,0, 0),
    IcoSpeAlchi        (11,"IcoSpeAlchi",16,16,528,0, 0),
    IcoSpeArmur        (12,"IcoSpeArmur",16,16,544,0, 0),
    IcoSpeBuchero      (13,"IcoSpeBuchero",16,16,560,0, 0),
    IcoSpeFermier      (14,"IcoSpeFermier",16,16,576,0, 0),
    IcoSpeForgero      (15,"IcoSpeForgero",16,16,592,0, 0),
    IcoSpeHerbori      (16,"IcoSpeHerbori",16,16,608,0, 0),
    IcoSpeIndigen      (17,"IcoSpeIndigen",16,16,624,0, 0),
    IcoSpeIngenie      (18,"IcoSpeIngenie",16,16,640,0, 0),
    IcoSpeJoallie      (19,"IcoSpeJoallie",16,16,656,0, 0),
    IcoSpeMacon        (20,"IcoSpeMacon",16,16,672,0, 0),
    IcoSpeMenuisi      (21,"IcoSpeMenuisi",16,16,688,0, 0),
    IcoSpeMineur       (22,"IcoSpeMineur",16,16,704,0, 0),
    IcoSpeOutille      (23,"IcoSpeOutille",16,16,720,0, 0),
    IcoSpePecheur      (24,"IcoSpePecheur",16,16,736,0, 0),
    IcoSpeTaverni      (25,"IcoSpeTaverni",16,16,752,0, 0),
    IcoSpeTissera      (26,"IcoSpeTissera",16,16,512,16, 0),
    IcoSpeSoufleu      (27,"IcoSpeSoufleu",16,16,528,16, 0),
                                            
    /**
     * Each data value from 40 to 55 has four entries: two at 16x16 here and two at 16x32 below. A
     * hit switches between the two sizes where both fit, and a use switches within a pair.
     */
    RideauPBlanG       (40,"RideauPBlanG",16,16,0,352, 0),
    RideauPBlanD       (40,"RideauPBlanD",16,16,16,352, 0),
    RideauPOranG       (41,"RideauPOranG",16,16,128,320, 0),
    RideauPOranD       (41,"RideauPOranD",16,16,144,320, 0),
    RideauPMageG       (42,"RideauPMageG",16,16,128,256, 0),
    RideauPMageD       (42,"RideauPMageD",16,16,144,256, 0),
    RideauPBlClG       (43,"RideauPBlClG",16,16,96,256, 0),
    RideauPBlClD       (43,"RideauPBlClD",16,16,112,256, 0),
    RideauPJaunG       (44,"RideauPJaunG",16,16,96,320, 0),
    RideauPJaunD       (44,"RideauPJaunD",16,16,112,320, 0),
    RideauPVeClG       (45,"RideauPVeClG",16,16,32,320, 0),
    RideauPVeClD       (45,"RideauPVeClD",16,16,48,320, 0),
    RideauPRoseG       (46,"RideauPRoseG",16,16,160,256, 0),
    RideauPRoseD       (46,"RideauPRoseD",16,16,176,256, 0),
    RideauPGriFG       (47,"RideauPGriFG",16,16,128,288, 0),
    RideauPGriFD       (47,"RideauPGriFD",16,16,144,288, 0),
    RideauPGriCG       (48,"RideauPGriCG",16,16,32,352, 0),
    RideauPGriCD       (48,"RideauPGriCD",16,16,48,352, 0),
    RideauPCyanG       (49,"RideauPCyanG",16,16,160,288, 0),
    RideauPCyanD       (49,"RideauPCyanD",16,16,176,288, 0),
    RideauPViolG       (50,"RideauPViolG",16,16,64,288, 0),
    RideauPViolD       (50,"RideauPViolD",16,16,80,288, 0),
    RideauPBleuG       (51,"RideauPBleuG",16,16,96,288, 0),
    RideauPBleuD       (51,"RideauPBleuD",16,16,112,288, 0),
    RideauPMaroG       (52,"RideauPMaroG",16,16,160,320, 0),
    RideauPMaroD       (52,"RideauPMaroD",16,16,176,320, 0),
    RideauPVrFoG       (53,"RideauPVrFoG",16,16,64,320, 0),
    RideauPVrFoD       (53,"RideauPVrFoD",16,16,80,320, 0),
    RideauPRougG       (54,"RideauPRougG",16,16,0,320, 0),
    RideauPRougD       (54,"RideauPRougD",16,16,16,320, 0),
    RideauPNoirG       (55,"RideauPNoirG",16,16,64,256, 0),
    RideauPNoirD       (55,"RideauPNoirD",16,16,80,256, 0),
    
    RideauMBlanG       (40,"RideauMBlanG",16,32,0,352, 0),
    RideauMBlanD       (40,"RideauMBlanD",16,32,16,352, 0),
    RideauMOranG       (41,"RideauMOranG",16,32,128,320, 0),
    RideauMOranD       (41,"RideauMOranD",16,32,144,320, 0),
    RideauMMageG       (42,"RideauMMageG",16,32,128,256, 0),
    RideauMMageD       (42,"RideauMMageD",16,32,144,256, 0),
    RideauMBlClG       (43,"RideauMBlClG",16,32,96,256, 0),
    RideauMBlClD       (43,"RideauMBlClD",16,32,112,256, 0),
    RideauMJaunG       (44,"RideauMJaunG",16,32,96,320, 0),
    RideauMJaunD       (44,"RideauMJaunD",16,32,112,320, 0),
    RideauMVeClG       (45,"RideauMVeClG",16,32,32,320, 0),
    RideauMVeClD       (45,"RideauMVeClD",16,32,48,320, 0),
    RideauMRoseG       (46,"RideauMRoseG",16,32,160,256, 0),
    RideauMRoseD       (46,"RideauMRoseD",16,32,176,256, 0),
    RideauMGriFG       (47,"RideauMGriFG",16,32,128,288, 0),
    RideauMGriFD       (47,"RideauMGriFD",16,32,144,288, 0),
    RideauMGriCG       (48,"RideauMGriCG",16,32,32,352, 0),
    RideauMGriCD       (48,"RideauMGriCD",16,32,48,352, 0),
    RideauMCyanG       (49,"RideauMCyanG",16,32,160,288, 0),
    RideauMCyanD       (49,"RideauMCyanD",16,32,176,288, 0),
    RideauMViolG       (50,"RideauMViolG",16,32,64,288, 0),
    RideauMViolD       (50,"RideauMViolD",16,32,80,288, 0),
    RideauMBleuG       (51,"RideauMBleuG",16,32,96,288, 0),
    RideauMBleuD       (51,"RideauMBleuD",16,32,112,288, 0),
    RideauMMaroG       (52,"RideauMMaroG",16,32,160,320, 0),
    RideauMMaroD       (52,"RideauMMaroD",16,32,176,320, 0),
    RideauMVrFoG       (53,"RideauMVrFoG",16,32,64,320, 0),
    RideauMVrFoD       (53,"RideauMVrFoD",16,32,80,320, 0),
    RideauMRougG       (54,"RideauMRougG",16,32,0,320, 0),
    RideauMRougD       (54,"RideauMRougD",16,32,16,320, 0),
    RideauMNoirG       (55,"RideauMNoirG",16,32,64,256, 0),
    RideauMNoirD       (55,"RideauMNoirD",16,32,80,256, 0),
    
    Copper1            (60,"Copper1",16,16,320,256, 0),
    Copper2            (60,"Copper2",16,16,336,256, 0),
    Copper3            (60,"Copper3",16,16,352,256, 0),
    Copper4            (60,"Copper4",16,16,368,256, 0),
    Copper5            (60,"Copper5",16,16,384,256, 0),
    Copper6            (60,"Copper6",16,16,400,256, 0),
    Copper7            (60,"Copper7",16,16,416,256, 0),
    Copper8            (60,"Copper8",16,16,320,272, 0),
    Copper9            (60,"Copper9",16,16,336,272, 0),
    Copper10           (60,"Copper10",16,16,352,272, 0),
    Copper11           (60,"Copper11",16,16,368,272, 0),
    Copper12           (60,"Copper12",16,16,384,272, 0),
    Copper13           (60,"Copper13",16,16,400,272, 0),
    Copper14           (60,"Copper14",16,16,416,272, 0),
    Copper15           (60,"Copper15",32,32,320,288, 0),
    Copper16           (60,"Copper16",48,32,352,288, 0),
    Copper17           (60,"Copper17",64,64,320,320, 0),
    Copper18           (60,"Copper18",64,64,384,320, 0),
    
    Steel1             (61,"Steel1",16,16,480,256, 0),
    Steel2             (61,"Steel2",16,16,496,256, 0),
    Steel3             (61,"Steel3",16,16,480,272, 0),
    Steel4             (61,"Steel4",16,16,496,272, 0),
    
    /**
     * Group 71 has seventeen sizes. In enum order the first entry of each is 16x16, 16x32, 32x16,
     * 32x32, 32x48, 32x64, 48x32, 48x48, 48x64, 64x32, 64x48, 64x64, 64x96, 80x32, 80x48, 96x64
     * and 96x96, which is the order a hit steps through among those that fit.
     */
    TabMf16f16_1      (71,"TabMf16f16_1",16,16,0,0, 2),
    TabMf16f16_2      (71,"TabMf16f16_2",16,16,16,0, 2),
    TabMf16f16_3      (71,"TabMf16f16_3",16,16,32,0, 2),
    TabMf16f16_4      (71,"TabMf16f16_4",16,16,48,0, 2),
    TabMf16f16_5      (71,"TabMf16f16_5",16,16,64,0, 2),
    TabMf16f16_6      (71,"TabMf16f16_6",16,16,80,0, 2),
    TabMf16f16_7      (71,"TabMf16f16_7",16,16,96,0, 2),
    TabMf16f16_8      (71,"TabMf16f16_8",16,16,112,0, 2),
    TabMf16f16_9      (71,"TabMf16f16_9",16,16,128,0, 2),
    TabMf16f16_10      (71,"TabMf16f16_10",16,16,144,0, 2),
    TabMf16f16_11      (71,"TabMf16f16_11",16,16,160,0, 2),
    TabMf16f16_12      (71,"TabMf16f16_12",16,16,176,0, 2),
    TabMf16f16_13      (71,"TabMf16f16_13",16,16,512,368, 2),
    TabMf16f16_14      (71,"TabMf16f16_14",16,16,528,368, 2),
    TabMf16f32_1      (71,"TabMf16f32_1",16,32,0,32, 2),
    TabMf16f32_2      (71,"TabMf16f32_2",16,32,16,32, 2),
    TabMf16f32_3      (71,"TabMf16f32_3",16,32,32,32, 2),
    TabMf16f32_4      (71,"TabMf16f32_4",16,32,48,32, 2),
    TabMf16f32_5      (71,"TabMf16f32_5",16,32,720,352, 2),
    TabMf32f16_1      (71,"TabMf32f16_1",32,16,0,16, 2),
    TabMf32f16_2      (71,"TabMf32f16_2",32,16,32,16, 2),
    TabMf32f16_3      (71,"TabMf32f16_3",32,16,64,16, 2),
    TabMf32f16_4      (71,"TabMf32f16_4",32,16,96,16, 2),
    TabMf32f16_5      (71,"TabMf32f16_5",32,16,128,16, 2),
    TabMf32f16_6      (71,"TabMf32f16_6",32,16,160,16, 2),
    TabMf32f16_7      (71,"TabMf32f16_7",32,16,0,128, 2),
    TabMf32f16_8      (71,"TabMf32f16_8",32,16,32,128, 2),
    TabMf32f16_9      (71,"TabMf32f16_9",32,16,640,336, 2),
    TabMf32f16_10      (71,"TabMf32f16_10",32,16,688,288, 2),
    TabMf32f32_1      (71,"TabMf32f32_1",32,32,0,96, 2),
    TabMf32f32_2      (71,"TabMf32f32_2",32,32,64,96, 2),
    TabMf32f32_3      (71,"TabMf32f32_3",32,32,96,96, 2),
    TabMf32f32_4      (71,"TabMf32f32_4",32,32,128,96, 2),
    TabMf32f32_5      (71,"TabMf32f32_5",32,32,160,96, 2),
    TabMf32f32_6      (71,"TabMf32f32_6",32,32,192,96, 2),
    TabMf32f32_7      (71,"TabMf32f32_7",32,32,224,96, 2),
    TabMf32f32_8      (71,"TabMf32f32_8",32,32,256,96, 2),
    TabMf32f32_9      (71,"TabMf32f32_9",32,32,288,96, 2),
    TabMf32f32_10      (71,"TabMf32f32_10",32,32,688,256, 2),
    TabMf32f32_11      (71,"TabMf32f32_11",32,32,448,256, 2),
    TabMf32f32_12      (71,"TabMf32f32_12",32,32,640,304, 2),
    TabMf32f32_13      (71,"TabMf32f32_13",32,32,736,352, 2),
    TabMf32f48_1      (71,"TabMf32f48_1",32,48,512,256, 2),
    TabMf32f64_1      (71,"TabMf32f64_1",32,64,624,384, 2),
    TabMf48f32_1      (71,"TabMf48f32_1",48,32,720,320, 2),
    TabMf48f32_2      (71,"TabMf48f32_2",48,32,320,496, 2),
    TabMf48f32_3      (71,"TabMf48f32_3",48,32,432,496, 2),
    TabMf48f48_1       (71,"TabMf48f48_1",48,48,672,304, 2),
    TabMf48f48_2       (71,"TabMf48f48_2",48,48,384,448, 2),
    TabMf48f48_3       (71,"TabMf48f48_3",48,48,432,448, 2),
    TabMf48f48_4       (71,"TabMf48f48_4",48,48,480,448, 2),
    TabMf48f48_5       (71,"TabMf48f48_5",48,48,592,448, 2),
    TabMf48f48_6       (71,"TabMf48f48_6",48,48,640,448, 2),
    TabMf48f64_1       (71,"TabMf48f64_1",48,64,720,256, 2),
    TabMf48f64_2       (71,"TabMf48f64_2",48,64,480,384, 2),
    TabMf64f32_1       (71,"TabMf64f32_1",64,32,0,64, 2),
    TabMf64f32_2       (71,"TabMf64f32_2",64,32,64,64, 2),
    TabMf64f32_3       (71,"TabMf64f32_3",64,32,128,64, 2),
    TabMf64f32_4       (71,"TabMf64f32_4",64,32,192,64, 2),
    TabMf64f32_5       (71,"TabMf64f32_5",64,32,368,496, 2),
    TabMf64f48_1       (71,"TabMf64f48_1",64,48,0,144, 2),
    TabMf64f48_2       (71,"TabMf64f48_2",64,48,64,144, 2),
    TabMf64f48_3       (71,"TabMf64f48_3",64,48,128,144, 2),
    TabMf64f48_4       (71,"TabMf64f48_4",64,48,192,144, 2),
    TabMf64f48_5       (71,"TabMf64f48_5",64,48,256,144, 2),
    TabMf64f48_6       (71,"TabMf64f48_6",64,48,320,144, 2),
    TabMf64f48_7       (71,"TabMf64f48_7",64,48,384,144, 2),
    TabMf64f48_8       (71,"TabMf64f48_8",64,48,544,256, 2),
    TabMf64f48_9       (71,"TabMf64f48_9",64,48,320,448, 2),
    TabMf64f48_10       (71,"TabMf64f48_10",64,48,528,448, 2),
    TabMf64f64_1       (71,"TabMf64f64_1",64,64,0,192, 2),
    TabMf64f64_2       (71,"TabMf64f64_2",64,64,64,192, 2),
    TabMf64f64_3       (71,"TabMf64f64_3",64,64,128,192, 2),
    TabMf64f64_4       (71,"TabMf64f64_4",64,64,192,192, 2),
    TabMf64f64_5       (71,"TabMf64f64_5",64,64,256,192, 2),
    TabMf64f64_6       (71,"TabMf64f64_6",64,64,320,192, 2),
    TabMf64f64_7       (71,"TabMf64f64_7",64,64,384,192, 2),
    TabMf64f64_8       (71,"TabMf64f64_8",64,64,448,192, 2),
    TabMf64f64_9       (71,"TabMf64f64_9",64,64,512,304, 2),
    TabMf64f64_10       (71,"TabMf64f64_10",64,64,576,304, 2),
    TabMf64f64_11       (71,"TabMf64f64_11",64,64,416,384, 2),
    TabMf64f96_1       (71,"TabMf64f96_1",64,96,448,288, 2),
    TabMf80f32_1       (71,"TabMf80f32_1",80,32,640,352, 2),
    TabMf80f48_1       (71,"TabMf80f48_1",80,48,608,256, 2),
    TabMf96f64_1       (71,"TabMf96f64_1",96,64,320,384, 2),
    TabMf96f64_2       (71,"TabMf96f64_2",96,64,528,384, 2),
    TabMf96f96_1       (71,"TabMf96f96_1",96,96,256,0, 2),
    
    /**
     * Group 97 has one entry per size, so a use rebuilds the entity with the same entry while a
     * hit moves between the three.
     */
    LogoMF32x32         (97,"LogoMF32x32",32,32,32,96, 3),
    LogoMF48x48         (97,"LogoMF48x48",48,48,0,512, 3),
    LogoMF64x64         (97,"LogoMF64x64",64,64,0,448, 3),
    
    TabMfPubTorc        (98,"TabMfPubTorc",48,48,880,0, 0),
    TabMfAffTor         (99,"TabMfAffTor",48,64,864,144, 0),
    
    /**
     * Group 100 mixes sizes: a use swaps the two 16x16 entries, and a hit moves through 16x16,
     * 32x32 and 48x64.
     */
    TabMfAffiche1       (100,"TabMfAffiche1",16,16,768,0, 0),
    TabMfAffiche2       (100,"TabMfAffiche2",16,16,784,0, 0),
    TabMfAffiche3       (100,"TabMfAffiche3",32,32,768,16, 0),
    TabMfAffiche4       (100,"TabMfAffiche4",48,64,768,144, 0),
    TabMfAffiche5       (101,"TabMfAffiche5",48,64,816,144, 0),
    TabMfAffiche6       (102,"TabMfAffiche6",32,48,800,0, 0),
    TabMfAffiche7       (103,"TabMfAffiche7",48,48,832,0, 0),
    TabMfPoster1        (104,"TabMfPoster1",96,48,768,96, 0),
    TabMfPoster2        (105,"TabMfPoster2",96,48,768,48, 0),
    TabMfAffTheEn       (106,"TabMfAffTheEn",48,64,912,144, 0),
    TabMfAffHell        (107,"TabMfAffHell",48,64,960,144, 0),
    
    TabMfAffHall        (108,"TabMfAffHall",48,64,768,208, 0),
    TabMfAffSabh        (109,"TabMfAffSabh",48,64,816,208, 0),
    TabMfAff3Yea        (110,"TabMfAff3Yea",48,64,864,208, 0),
    TabMfAff8Yea        (111,"TabMfAff8Yea",80,48,480,496, 0);


    
    /** Title of the painting. */
    public final String title;
    /** Width of the painting. */
    public final int sizeX;
    /** Height of the painting. */
    public final int sizeY;
    public final int offsetX;
    public final int offsetY;
    /**
     * Group number matched against the int given to the data constructor and stored on the dropped
     * stack.
     */
    public final int data;
    public final int borderType;

    /**
     * data comes first in the argument list but is assigned last; the entry lists above must
     * follow this argument order.
     */
    private EnumArt(int data, String title, int sizeX, int sizeY, int offsetX, int offsetY, int borderType) {
        this.title = title;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.data = data;
        this.borderType = borderType;
    }
    
        @Nullable
        public static EnumArt fromName(String name) {
            for (EnumArt enumart : values()) {
                if (enumart.title.equals(name)) {
                    return enumart;
                }
            }

            return null;
        }
    };
}
