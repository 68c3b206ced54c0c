/*
 * Variant of BlockSmoke fixed to white: it lists one afj built from itemIn with 1 and 0, and maps
 * every metadata to COLOR aem.WHITE.
 */
package fr.zalrabex.block;

import unnamed.aej;
import unnamed.aem;
import unnamed.afh;
import unnamed.afj;
import unnamed.atl;
import unnamed.dd;

@BlockClass(name="minefield:BlockWhiteSmoke")
public class BlockWhiteSmoke extends BlockSmoke
{
    @Override
    public void a(afh itemIn, aej tab, dd<afj> list)
    {
        list.add(new afj(itemIn, 1, 0));
    }

    @Override
    public atl a(int meta)
    {
        return this.t().a(COLOR, aem.WHITE);
    }
}
