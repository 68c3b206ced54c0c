/*
 * Item that applies one of its Parameters to the entity using it; right-click calls
 * playerIn.c(hand) and returns SUCCESS. a(afj, ajs, sw) decrements stack.c unless the user is a
 * player with bK.d set, and returns early when worldIn.E is true. It then picks one Parameter at
 * random and either extends a matching running timer or stores a copy. Finally it returns afj.a_3,
 * a flask or the remaining stack.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;
import fr.zalrabex.plugin.parameters.Parameter;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.agu;
import unnamed.ajs;
import unnamed.oa;
import unnamed.ri;
import unnamed.rk;
import unnamed.rl;
import unnamed.sw;

@ItemClass (name = "minefield:ItemPotion")
public class ItemPotion extends afh
{
	private Parameter[] applyedParameters;
	private afh emptyItem;
	private agu action;

	public ItemPotion(Parameter applyedParameter, afh emptyItem)
	{
		this.d(1);
        this.e(0);

        this.applyedParameters = new Parameter[] {applyedParameter};
        this.emptyItem = emptyItem;

        // Only the varargs constructor lets the caller choose the action.
        this.action = agu.DRINK;
	}

	public ItemPotion(agu action, afh emptyItem, Parameter... applyedParameter)
	{
		this.d(1);
        this.e(0);

        this.applyedParameters = applyedParameter;
        this.emptyItem = emptyItem;

        this.action = action;
	}

	public ItemPotion(Parameter applyedParameter)
	{
		// A null emptyItem means no flask is ever handed out.
		this(applyedParameter, null);
	}

	@Override
    public afj a(afj stack, ajs worldIn, sw entityLiving)
    {
        aay entityplayer = entityLiving instanceof aay ? (aay)entityLiving : null;

        if (entityplayer == null || !entityplayer.bK.d)
        {
            --stack.c;
        }

        if (worldIn.E)
        {
            return stack;
        }

        entityplayer.b(oa.b(this));

        double rnd = Math.random();

        // rnd lies in [0, 1), so the index spans 0 to length - 1; with three parameters, rnd 0.7
        // gives floor(2.1) = 2.
        Parameter applyedParameter = this.applyedParameters[(int) Math.floor(rnd * this.applyedParameters.length)];
        Parameter param = entityplayer.getParameter(applyedParameter.getType());
        // An equal parameter with time left is extended by summing the timers, for example 100 +
        // 60 = 160; otherwise the template's copy() is stored, not the template itself.
        if (param != null && param.equals(applyedParameter) && param.timer > 0)
        {
        	entityplayer.updateTimerParameter(param, param.timer + applyedParameter.timer);
        }
        else
        {
        	entityplayer.addOrReplaceParameter(applyedParameter.copy());
        }

        if (stack.c <= 0)
        {
        	if (this.emptyItem == null)
        	{
        		return afj.a_3;
        	}

        	// The flask is looked up by the id "minefield:flask" whenever emptyItem is non-null.
        	return new afj(afh.b("minefield:flask"));
        }

        if (this.emptyItem != null)
        {
        	entityplayer.bs.c(new afj(afh.b("minefield:flask")));
        }

        return stack;
    }

    @Override
    public int e(afj stack)
    {
        return 32;
    }

    @Override
    public agu f(afj stack)
    {
        return this.action;
    }

    @Override
    public rl<afj> a(ajs worldIn, aay playerIn, ri hand)
    {
        playerIn.c(hand);
        return new rl<afj>(rk.SUCCESS, playerIn.b(hand));
    }
}
