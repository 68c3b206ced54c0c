/*
 * Flower block that reports ano.b.MINEFIELD from e() and alu.a.NONE from u(), and passes aqu.b to
 * a(...) when constructed.
 */
package fr.zalrabex.block;

import unnamed.alu;
import unnamed.ano;
import unnamed.aqu;

@BlockClass(name = "minefield:BlockMinefieldFlower")
public class BlockMinefieldFlower extends ano
{
	public BlockMinefieldFlower(){
		a(aqu.b);
	}

	@Override
	public ano.b e()
	{
		return ano.b.MINEFIELD;
	}

	@Override
	public alu.a u(){
		return alu.a.NONE;
	}
}
