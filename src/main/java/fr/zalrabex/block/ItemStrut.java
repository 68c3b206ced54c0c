/*
 * Subclass of adv whose a(int) keeps only bits 2 and 3 of a damage value (13 gives 12) and whose
 * name suffix is stack.j() / 4.
 */
package fr.zalrabex.block;

import unnamed.adv;
import unnamed.afj;
import unnamed.alu;

@ItemClass(name="minefield:ItemStrut")
public class ItemStrut extends adv
{
    public ItemStrut(alu block)
    {
        super(block);
        this.e(0);
        this.a(true);
    }

    @Override
    public int a(int damage)
    {
        return damage & 12;
    }

    @Override
    public String a(afj stack)
    {
        return super.a() + "." + stack.j() / 4;
    }
}
