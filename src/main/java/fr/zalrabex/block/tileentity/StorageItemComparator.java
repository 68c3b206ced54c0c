/*
 * Orders afj values so that every afj.a_3 entry sorts last in both orders, then by afh.a of c(),
 * then by i(); ASC sorts ascending and DESC reverses only those two keys.
 */
package fr.zalrabex.block.tileentity;

import java.util.Comparator;

import unnamed.afh;
import unnamed.afj;

public class StorageItemComparator implements Comparator<afj>
{
	public enum EOrder {
		ASC,
		DESC;
	}
	private final EOrder order;
	
	public StorageItemComparator(EOrder order)
	{
		this.order = order;
	}

	@Override
	public int compare(afj o1, afj o2) {
		if (o1 == afj.a_3 && o2 == afj.a_3)
			return 0;
		
		// Returning -1 when only the second value is a_3 keeps a_3 after everything else, even for
		// DESC.
		if (o1 != afj.a_3 && o2 == afj.a_3)
			return -1;
		
		if (o1 == afj.a_3 && o2 != afj.a_3)
			return 1;
		
		if (o1.c() != o2.c())
		{
			// Different items: compare by item id
			int itemId1 = afh.a(o1.c());
			int itemId2 = afh.a(o2.c());
			
			if (order == EOrder.ASC)
				return itemId1 - itemId2;
			else
				return itemId2 - itemId1;
		}
		
		// Entries with the same c() are ordered by i().
		if (order == EOrder.ASC)
			return o1.i() - o2.i();
		else
			return o2.i() - o1.i();
	}

}
