/*
 * Item built on aff with EntityMinefieldPainting.class, whose variants are the keys of a fixed
 * table from metadata to sub-name. The constructor creates metadataName and then fills it through
 * setupMetadata, so those two steps must stay in that order. The name method appends the table
 * entry for the stack's j() value to the base name. The list method emits one stack per table key
 * in ascending order, so a key added to the table is both named and listed.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;
import fr.zalrabex.entity.EntityMinefieldPainting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import unnamed.aej;
import unnamed.aff;
import unnamed.afh;
import unnamed.afj;
import unnamed.dd;

@ItemClass (name = "minefield:ItemMinefieldPainting")
public class ItemMinefieldPainting extends aff
{

	// Keys form sparse runs: 10–27, 40–55, 60–61, 71 and 97–111; values in the gaps have no entry.
	private HashMap<Integer, String> metadataName;

	public ItemMinefieldPainting()
	{
		super(EntityMinefieldPainting.class);

		this.a(aej.c);
		this.a(true);
        this.e(0);

        // Must exist before setupMetadata runs, otherwise its put calls would throw
        // NullPointerException.
        this.metadataName = new HashMap<Integer, String>();

        this.setupMetadata();
	}

	private void setupMetadata()
	{
		this.metadataName.put(10, "sign.aventurier");
		this.metadataName.put(11, "sign.mage");
		this.metadataName.put(12, "sign.armurier");
		this.metadataName.put(13, "sign.bucheron");
		this.metadataName.put(14, "sign.fermier");
		this.metadataName.put(15, "sign.forgeron");
		this.metadataName.put(16, "sign.herboriste");
		this.metadataName.put(17, "sign.indicon");
		this.metadataName.put(18, "sign.ingenieur");
		this.metadataName.put(19, "sign.joaillier");
		this.metadataName.put(20, "sign.macon");
		this.metadataName.put(21, "sign.menuisier");
		this.metadataName.put(22, "sign.mineur");
		this.metadataName.put(23, "sign.outilleur");
		this.metadataName.put(24, "sign.pecheur");
		this.metadataName.put(25, "sign.tavernier");
		this.metadataName.put(26, "sign.tisserand");
		this.metadataName.put(27, "sign.souffleur");

		this.metadataName.put(40, "curtain.white");
		this.metadataName.put(41, "curtain.orange");
		this.metadataName.put(42, "curtain.magenta");
		this.metadataName.put(43, "curtain.lightblue");
		this.metadataName.put(44, "curtain.yellow");
		this.metadataName.put(45, "curtain.lime");
		this.metadataName.put(46, "curtain.pink");
		this.metadataName.put(47, "curtain.gray");
		this.metadataName.put(48, "curtain.silver");
		this.metadataName.put(49, "curtain.cyan");
		this.metadataName.put(50, "curtain.purple");
		this.metadataName.put(51, "curtain.blue");
		this.metadataName.put(52, "curtain.brown");
		this.metadataName.put(53, "curtain.green");
		this.metadataName.put(54, "curtain.red");
		this.metadataName.put(55, "curtain.black");

		this.metadataName.put(60, "copper");
		this.metadataName.put(61, "steel");

		this.metadataName.put(71, "iron_paintings");

		this.metadataName.put(97, "logo");
		this.metadataName.put(98, "atebits.pub_torcuba");
		this.metadataName.put(99, "atebits.torcuba");
		this.metadataName.put(100, "atebits.poster");
		this.metadataName.put(101, "atebits.nevah");
		this.metadataName.put(102, "atebits.beer");
		this.metadataName.put(103, "atebits.poster100pa");
		this.metadataName.put(104, "atebits.team");
		this.metadataName.put(105, "atebits.dj");
		this.metadataName.put(106, "atebits.end");
		this.metadataName.put(107, "atebits.hellonearth");
		this.metadataName.put(108, "atebits.halloween");
		this.metadataName.put(109, "atebits.hourglass");
		this.metadataName.put(110, "atebits.3years");
		this.metadataName.put(111, "minefield.8years");
	}

    @Override
    public String a(afj stack)
    {
    	// j() is boxed to Integer for the lookup; for example, 41 yields "curtain.orange" and a
    	// final name of super.a() + ".curtain.orange", while 30 yields null.
    	String subName = this.metadataName.get(stack.j());
        if (subName != null)
        {
            return super.a() + "." + subName;
        }

        // Values with no table entry get the bare base name and no suffix.
        return super.a();
    }

    @Override
    public void a(afh itemIn, aej tab, dd<afj> subItems)
    {
        // HashMap iteration order is unspecified, so the keys are copied and sorted to list
        // variants as 10, 11, …, 111; the stacks are built from itemIn, and tab is not consulted.
        ArrayList<Integer> datas = new ArrayList<Integer>(this.metadataName.keySet());
        Collections.sort(datas);
        for (Integer data : datas)
        {
        	subItems.add(new afj(itemIn, 1, data));
        }
    }
}
