/*
 * A pulley block that raises or lowers a column of chain blocks followed by configured lifted
 * blocks, reached from its position through pos.c(1), pos.c(2) and on. Each moved position becomes
 * the movingPulley block with a TileEntityPulley carrying the original state. The lifted block,
 * chain and moving block names arrive as JSON in setProperty and become block references only in
 * onAllBlocksCreated, which must run before any placement or event. Placement and neighbour
 * updates pass event id 0 or 1 to world.c, and the handler a(state, world, pos, eventID,
 * eventParam) turns 0 into a raise and any other id into a lower.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.aua;
import unnamed.azs;
import unnamed.co;
import unnamed.cv;
import unnamed.nn;
import unnamed.no;
import unnamed.sw;

@BlockClass(
        name = "minefield:BlockPulley"
)
public class BlockPulley extends alu {

    /**
     * Only X and Z are allowed; placement sets the axis other than the one from placer.bl().k().
     */
    private static final atz AXIS = atz.a("axis", cv.a.class, new cv.a[] {cv.a.X, cv.a.Z});
    /**
     * How many chain blocks the pulley holds, 0 to 7, kept in the low three metadata bits.
     */
    private static final aua CHAINS = aua.a("chains", 0, 7);

    private static final int DIRECTION_UP = 1;
    private static final int DIRECTION_DOWN = 0;

    /**
     * These come to 0 for raising and 1 for lowering, the reverse of the DIRECTION values, so
     * event ids and the direction handed to the tile entity must not be swapped.
     */
    private static final int EVENT_ID_UP = DIRECTION_UP - 1;
    private static final int EVENT_ID_DOWN = DIRECTION_DOWN +1;

    /**
     * Empty until onAllBlocksCreated fills it from liftedBlocksNames; until then no block counts
     * as liftable.
     */
    private final ArrayList<alu> liftedBlocks = new ArrayList<>();
    private final ArrayList<String> liftedBlocksNames = new ArrayList<>();
    /**
     * chain and movingPulley stay null until onAllBlocksCreated resolves chainName and
     * movingPulleyName.
     */
    private BlockChain chain = null;
    private String chainName = null;
    private BlockPulleyMoving movingPulley = null;
    private String movingPulleyName = null;

    public BlockPulley(azs materialIn) {
        super(materialIn);
    }

    @Override
    public void onAllBlocksCreated()
    {
        for (String name: liftedBlocksNames)
        {
            // Whatever alu.b returns for the name is added without a check.
            alu b = alu.b(name);
            liftedBlocks.add(b);
        }
        // The names must resolve to a BlockChain and a BlockPulleyMoving; a non-null block of
        // another class throws ClassCastException here.
        chain = (BlockChain) alu.b(chainName);
        movingPulley = (BlockPulleyMoving) alu.b(movingPulleyName);
    }

    @Override
    public boolean setProperty(@Nonnull String key, Object value){
        if(key.equalsIgnoreCase("liftedBlocks")) {
            JsonElement jsonElement = ((JsonElement)value);
            // A non-array value is ignored but still reported as handled; names pile up, so
            // setting the key again appends instead of replacing.
            if(jsonElement.isJsonArray()) {
                JsonArray array =  jsonElement.getAsJsonArray();
                for (JsonElement e : array){
                    liftedBlocksNames.add(e.getAsString());
                }
            }
            return true;
        }
        else if(key.equalsIgnoreCase("chainBlock")) {
            chainName = ((JsonElement)value).getAsString();
            return true;
        }
        else if(key.equalsIgnoreCase("movingPulley")) {
            movingPulleyName = ((JsonElement)value).getAsString();
            return true;
        }
        return super.setProperty(key, value);
    }

    public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer) {
        atl state = super.a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);
        // The pulley lies across the axis from placer.bl().k(): X gives Z, and anything else gives
        // X.
        cv.a axis = placer.bl().k();
        if(axis == cv.a.X){
            state = state.a(AXIS, cv.a.Z);
        }else {
            state = state.a(AXIS, cv.a.X);
        }
        if(!worldIn.E)
            updatePoulieState(worldIn, pos, state);
        return state;
    }

    public atl a(int meta) {
        // Bit 8 picks X, otherwise Z, and the low three bits give the chain count; meta 13 is X
        // with 5 chains, the inverse of e.
        return t().a(AXIS, (meta & 8) == 8 ? cv.a.X : cv.a.Z).a(CHAINS, meta & 7);
    }

    @Override
    public int e(atl state) {
        // Low bits hold the chain count, bit 8 marks the X axis
        int data = state.c(CHAINS);
        switch ((cv.a) state.c(AXIS)){
            case X:
                data += 8;
        }
        return data;
    }

    public boolean a(atl state, ajs worldIn, co pos, int eventID, int eventParam)
    {
        // Returns true without acting when worldIn.E is true; otherwise a move still in progress,
        // found by isInAction, rejects the event with false.
        if(worldIn.E)
            return true;
        if(isInAction(worldIn, pos))
            return false;

        // Id 0 raises; every other id, not only 1, lowers.
        if(eventID == EVENT_ID_UP)
            monterHerse(worldIn, pos, state);
        else
            descendreHerse(worldIn, pos, state);
        return true;
    }


    @Override
    public void a(atl state, ajs worldIn, co pos, alu blockIn, co neighborBlock) {
        if(!worldIn.E)
            updatePoulieState(worldIn, pos, state);
    }

    @Override
    public void c(ajs worldIn, co pos, atl state) {
        if(!worldIn.E)
            updatePoulieState(worldIn, pos, state);
    }

    private void updatePoulieState(ajs world, co pos, atl state) {

        // When world.y gives true, id 0 (raise) is sent only while fewer than 7 chains are held;
        // when false, id 1 (lower) is always sent, and descendreHerse returns at once if no chains
        // are held.
        boolean isPowered = world.y(pos);
        if(isPowered) {
            if (state.c(CHAINS) < 7)
                world.c(pos, state.v(), 0, 0);
        }else {
            world.c(pos, state.v(), 1, 0);
        }

    }

    public void d(ajs worldIn, co pos, atl state) {
        // Held chains are passed on as one stack of the chain block's item, its size the chain
        // count; with none held nothing is passed.
        int quantity = state.c(CHAINS);

        if (quantity > 0) {
            a(worldIn, pos, new afj(afh.a(chain), quantity));
        }
    }

    private void monterHerse(ajs world, co pos, atl pulleyState) {

        int currentChaineCount = pulleyState.c(CHAINS);

        // Only as many chains as the pulley still has room for are counted; holding 3 allows at
        // most 4 more.
        int maxChaine = 7 - currentChaineCount;
        int maxHerse = 10;
        int nbChaine = 0;
        int nbHerse = 0;

        // Counts consecutive chain blocks starting next to the pulley; the first non-chain block
        // ends the run.
        for (int yOffset = 1; yOffset <= maxChaine; yOffset++){
            co currentPos = pos.c(yOffset);
            if(world.o(currentPos).v() == chain){
                nbChaine++;
            }else
                break;
        }

        if(nbChaine == 0)
            return;

        // Lifted blocks are counted just past the chains, at most 10, stopping at the first block
        // not in liftedBlocks.
        for (int yOffset = 1 + nbChaine; yOffset <= nbChaine + maxHerse; yOffset++){
            alu block = world.o(pos.c(yOffset)).v();
            if(liftedBlocks.contains(block)){
                nbHerse++;
            }else
                break;
        }

        int offsetY = 0;
        // offsetY runs from 1 up to nbChaine + nbHerse while yOffset only counts the passes, so
        // every chain and lifted position is converted, nearest first, each holding its state as
        // returned by c(state, world, pos), distance nbChaine, and finalyShow false only for chain
        // blocks.
        for (int yOffset = nbChaine + nbHerse; yOffset >= 1; yOffset--){
            offsetY++;
            co currentPos = pos.c(offsetY);

            atl currentState = world.o(currentPos);
            currentState = currentState.v().c(currentState, (ajw) world, currentPos);
            world.a(currentPos, movingPulley.t());
            boolean finalyShow = true;
            if(currentState.v() == chain)
                finalyShow = false;
            world.a(currentPos, BlockPulleyMoving.getTileEntity(currentState, DIRECTION_UP, finalyShow, nbChaine, 0));
        }

        // The count grows by the chains just taken in: with 3 held and 2 found, CHAINS becomes 5,
        // and maxChaine keeps it at 7 or below.
        world.a(pos, pulleyState.a(CHAINS, nbChaine + currentChaineCount), 2);
        world.a(null, pos, nn.ev, no.BLOCKS, 0.5F, world.r.nextFloat() * 0.25F + 0.6F);
    }

    private void descendreHerse(ajs world, co pos, atl pulleyState){

        int maxHerse = 10;
        int nbChaine = pulleyState.c(CHAINS);
        int nbHerse = 0;

        if(nbChaine == 0)
            return;

        // Lifted blocks are counted from the first position, since held chains no longer fill the
        // column.
        for(int yOffset = 1; yOffset <= maxHerse; yOffset++){
            alu block = world.o(pos.c(yOffset)).v();
            if(liftedBlocks.contains(block)){
                nbHerse++;
            }else
                break;
        }

        int counFreeBlock = 0;
        // The move distance is how many positions past the lifted blocks pass world.d, capped at
        // the held chain count; with 4 chains, 2 lifted blocks, positions 3 and 4 passing and 5
        // failing, it is 2.
        for(int yOffset = 1; yOffset <= nbChaine && world.d(pos.c(yOffset + nbHerse)); yOffset++){
            counFreeBlock++;
        }

        if(counFreeBlock == 0)
            return;

        // Lifted blocks go farthest first, each written counFreeBlock positions further on, so
        // nothing is written over a lifted block not yet read.
        for (int index = nbHerse; index >= 1; index--) {
            co currentPos = pos.c(index);
            atl state = world.o(currentPos);
            state = state.v().c(state, (ajw) world, currentPos);
            world.a(currentPos.c(counFreeBlock), movingPulley.t(), 2);
            world.a(currentPos.c(counFreeBlock), BlockPulleyMoving.getTileEntity(state, DIRECTION_DOWN, true, counFreeBlock, 0));
        }
        // The first counFreeBlock positions become moving chain entries, filling the places the
        // lifted blocks left.
        for (int index = counFreeBlock; index >= 1; index--) {
            co currentPos = pos.c(index);
            world.a(currentPos, movingPulley.t(), 2);
            world.a(currentPos, BlockPulleyMoving.getTileEntity(chain.t(), DIRECTION_DOWN, true, counFreeBlock, 0));
        }

        // One chain leaves the pulley per position moved, so the count falls by counFreeBlock,
        // which the loop above caps at nbChaine, keeping it at 0 or more.
        world.a(pos, pulleyState.a(CHAINS, nbChaine - counFreeBlock), 2);
        world.a(null, pos, nn.eu, no.BLOCKS, 0.5F, world.r.nextFloat() * 0.25F + 0.6F);
    }

    private boolean isInAction(ajs world, co pos) {
        // A move counts as running while any of the 17 positions past the pulley holds
        // movingPulley, enough for 7 chains plus 10 lifted blocks.
        for(int offsetY = 1; offsetY <= 17; offsetY++) {
            alu block = world.o(pos.c(offsetY)).v();
            if(block == movingPulley)
                return true;
        }
        return false;
    }

    protected atm b(){
        return new atm(this, AXIS, CHAINS);
    }
}
