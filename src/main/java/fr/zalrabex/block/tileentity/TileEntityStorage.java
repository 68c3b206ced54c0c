/*
 * Stores 72 afj entries in a dd list and serves them by index to callers such as ContainerStorage,
 * which a() builds for a player. rd.a, rd.b and the two-argument rd.a handle removal and du
 * read/write of the list. The optional customName selects the display text and the fh or fi value
 * from i_(). sort reorders the whole list in place with StorageItemComparator.
 */
package fr.zalrabex.block.tileentity;

import fr.zalrabex.inventory.ContainerStorage;

import java.util.Collections;

import javax.annotation.Nullable;

import unnamed.aax;
import unnamed.aay;
import unnamed.acl;
import unnamed.afj;
import unnamed.asc;
import unnamed.dd;
import unnamed.du;
import unnamed.fb;
import unnamed.fh;
import unnamed.fi;
import unnamed.rc;
import unnamed.rd;
import unnamed.rj;

public class TileEntityStorage extends asc implements rc, rj {

    /** Contents of the container. **/
    private dd<afj> chestContents = dd.a(72, afj.a_3);

    /** Container name. **/
    private String customName;

    @Override
    public int v_() {
        return 72;
    }

    @Override
    public boolean w_() {
        return false;
    }

    @Override
    public afj a(int index) {
        return this.chestContents.get(index);
    }

    @Override
    public afj a(int index, int count) {
        // x_() runs only when rd.a returns a value whose b() is false.
        afj itemstack = rd.a(this.chestContents, index, count);
        if (!itemstack.b()) {
            this.x_();
        }
        return itemstack;
    }

    @Nullable
    @Override
    public afj b(int index) {
        return rd.a(this.chestContents, index);
    }

    @Override
    public void a(int index, afj stack) {
        // The value is stored first and then capped in place: an E() of 100 is set to 64 by
        // e(y_()).
        this.chestContents.set(index, stack);
        if (stack.E() > this.y_()) {
            stack.e(this.y_());
        }
        this.x_();
    }

    @Override
    public int y_() {
        return 64;
    }

    @Override
    public boolean a(aay player) {
        // True only while b_2.r(c_2) still returns this object and player.d to the block center
        // (+0.5 on each axis) is at most 64.
        return this.b_2.r(this.c_2) == this && player.d(this.c_2.p() + 0.5D, this.c_2.q() + 0.5D, this.c_2.r() + 0.5D) <= 64;
    }

    @Override
    public void b(aay player) {
    }

    @Override
    public void c(aay player) {
    }

    @Override
    public boolean b(int index, afj stack) {
        return true;
    }

    @Override
    public int c_(int id) {
        return 0;
    }

    @Override
    public void b(int id, int value) {
    }

    @Override
    public int h() {
        return 0;
    }

    @Override
    public void m() {
        this.chestContents.clear();
    }

    @Override
    public acl a(aax playerInventory, aay player) {
        return new ContainerStorage(playerInventory, this, player);
    }

    @Override
    public String l() {
        return "minefield:storage";
    }

    @Override
    public void z() {
        super.z();
        // B() runs after the parent's z() has finished.
        this.B();
    }

    @Override
    public String h_() {
        // With no non-empty custom name, the fixed key "minefield.container.storage" is returned.
        return this.n_() ? this.customName : "minefield.container.storage";
    }

    @Override
    public boolean n_() {
        return this.customName != null && this.customName.length() > 0;
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    @Nullable
    @Override
    public fb i_() {
        // A custom name yields an fh, otherwise an fi, both built from h_().
        return this.n_() ? new fh(this.h_()) : new fi(this.h_());
    }

    /** Load data from NBT. **/
    @Override
    public void a(du compound) {
        super.a(compound);
        // Rebuild the list as all afj.a_3 before rd.b fills it, so indexes missing from compound
        // come out as afj.a_3.
        this.chestContents = dd.a(this.v_(), afj.a_3);
        rd.b(compound, this.chestContents);
        // Type 8 is checked before l("CustomName") is read; if the test fails, the previous
        // customName stays.
        if (compound.b("CustomName", 8)) {
            this.customName = compound.l("CustomName");
        }
    }

    /** Save data to NBT. **/
    @Override
    public du b(du compound) {
        super.b(compound);
        rd.a(compound, this.chestContents);
        if (this.n_()) {
            compound.a("CustomName", this.customName);
        }
        return compound;
    }

    /**
     * Sorts the container: ascending when type is 1, descending otherwise.
     * @param type
     */
    public void sort(byte type) {
        // Only 1 selects ASC; every other value, including 2, 3 and 0, sorts DESC.
        if (type == 1) {
            Collections.sort(this.chestContents, new StorageItemComparator(StorageItemComparator.EOrder.ASC));
        } else {
            Collections.sort(this.chestContents, new StorageItemComparator(StorageItemComparator.EOrder.DESC));
        }
    }
}
