/*
 * Builds a slot layout with the storage inventory as 12-wide rows above the player's main
 * inventory and hotbar, and moves stacks between these two regions. Slots are added storage first,
 * then main, then hotbar, so indices below numRows*12 are storage; shift-click handling and
 * doAction both rely on that split. doAction also lets the storage be sorted or filled from the
 * player's slots.
 */
package fr.zalrabex.inventory;

import fr.zalrabex.block.tileentity.TileEntityStorage;

import unnamed.aay;
import unnamed.acl;
import unnamed.adl;
import unnamed.afj;
import unnamed.rc;

public class ContainerStorage extends acl
{
    private rc lowerChestInventory;
    private int numRows;

    public ContainerStorage(rc playerInventory, rc chestInventory, aay player)
    {
        this.lowerChestInventory = chestInventory;
        // Integer division: storage slots beyond the last full 12-slot row get no slot here.
        this.numRows = chestInventory.v_()/12;
        chestInventory.b(player);

        // vertical shift of the player slots caused by the storage rows
        int storageSlotsHeights = (this.numRows - 4) * 18;
        
        int j;
        int k;

        // full-size storage inventory slots
        for (int i = 0; i < numRows; ++i)
        {
            for (int i2 = 0; i2 < 12; ++i2)
            {
            	j = i2 + i * 12;
                k = 18 + i * 18;
                // Storage columns start at x 9 and the player's at 36; that 27 is half of the 3
                // extra columns of 18, so the 9-wide player grid sits centred under the 12-wide
                // storage grid.
                int xPosition = 9 + i2 * 18;
                this.a(new adl(chestInventory, j, xPosition, k));
            }
        }

        // player's main inventory slots
        for (int l = 0; l < 3; ++l)
        {
            for (int j1 = 0; j1 < 9; ++j1)
            {
            	// Main inventory slots use player indices 9 to 35; the hotbar added below takes 0
            	// to 8.
            	j = j1 + l * 9 + 9;
                k = 36 + j1 * 18;
                int k1 = 103 + l * 18 + storageSlotsHeights;
                this.a(new adl(playerInventory, j, k, k1));
            }
        }

        // player's hotbar
        for (int i1 = 0; i1 < 9; ++i1)
        {
            j = i1;
            k = 36 + i1 * 18;
            int l = 161 + storageSlotsHeights;
            this.a(new adl(playerInventory, j, k, l));
        }
    }

    @Override
    public boolean a(aay playerIn)
    {
        return this.lowerChestInventory.a(playerIn);
    }

    @Override
    public afj b(aay playerIn, int index)
    {
    	afj itemstack = afj.a_3;
        adl slot = (adl)this.c_2.get(index);

        if (slot != null && slot.e())
        {
        	afj itemstack1 = slot.d();
            itemstack = itemstack1.l();

            // Indices below numRows*12 are storage because those slots were added first; the other
            // range starts right after them and ends at the slot list size.
            if (index < this.numRows*12)  // click on item in storage chest: move to player inventory
            {
                if (!this.a(itemstack1, this.numRows*12, this.c_2.size(), true))
                {
                    return afj.a_3;
                }
            }
            else if (!this.a(itemstack1, 0, this.numRows*12, false))  // click on item in player inventory: move to storage chest
            {
                return afj.a_3;
            }

            if (itemstack1.c == 0)
            {
                slot.d(afj.a_3);
            }
            else
            {
                slot.f();
            }
        }

        return itemstack;
    }

    /**
     * Called when the container is closed.
     */
    @Override
    public void b(aay playerIn)
    {
        super.b(playerIn);
        this.lowerChestInventory.c(playerIn);
    }

    public rc getLowerChestInventory()
    {
        return this.lowerChestInventory;
    }
    
    public void doAction(byte action) 
    {
    	// Action values other than 1, 2 and 3 do nothing.
    	switch (action) {
    	case 1:
    	case 2:
    		if (lowerChestInventory instanceof TileEntityStorage)  // sort storage chest
    			((TileEntityStorage)lowerChestInventory).sort(action);
    		// b() runs for actions 1 and 2 even when the inventory is not a TileEntityStorage, in
    		// which case nothing is sorted.
    		b();
    		break;
    	case 3:  // move items from player to storage until storage is full
    		// Two cursors: cpt walks storage slots 0 to devant-1 looking for empty ones,
    		// captainderriere walks the 36 player slots after them looking for filled ones; the
    		// loop stops when either side runs out.
    		int devant = numRows * 12;
    		int derriere = 4 * 9;
    		int captainderriere = devant;
    		int cpt=0;
    		while (captainderriere<derriere+devant) {
    			while(cpt<devant && a(cpt).d()!=afj.a_3) {
    				cpt++;
    			}
    			if (cpt==devant) break;
    			while(captainderriere<derriere+devant && a(captainderriere).d() == afj.a_3)
    				captainderriere++;
    			if (captainderriere==derriere+devant) break;

    			adl slotAvant= a(cpt);
    			adl slotApres = a(captainderriere);
    			// Each filled player stack goes whole into an empty storage slot and is never
    			// merged into a partly filled one. With 2 rows, if slot 3 is the first empty
    			// storage slot and slot 30 the first filled player slot, slot 30's stack moves to
    			// 3 and both cursors step on.
    			slotAvant.d(slotApres.d());
    			slotApres.d(afj.a_3);
    			slotAvant.f();
    			slotApres.f();
    			captainderriere++;
    			cpt++;
    		}
    		b();
    		break;
    	}
    }
}
