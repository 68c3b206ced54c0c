/*
 * Maps marble of two colours and three types to metadata and back, with NATURAL recorded only for
 * the RAW type. Colour takes bit 0, the type's own metadata times two takes bits 1 and 2, and bit
 * 8 is set for RAW marble that is not NATURAL. d clears NATURAL before packing, so item damage
 * uses the same layout.
 */
package fr.zalrabex.block;

import unnamed.afh;
import unnamed.afj;
import unnamed.alu;
import unnamed.atl;
import unnamed.atm;
import unnamed.atx;
import unnamed.atz;
import unnamed.aub;
import unnamed.azs;
import unnamed.ox;

@BlockClass(name = "minefield:BlockMarble")
public class BlockMarble extends alu
{
    public static final atz COLOR = atz.a("color", EnumMarbleColor.class);
	public static final atz TYPE = atz.a("type", EnumMarbleType.class);
	public static final atx NATURAL = atx.a("natural");

	public BlockMarble()
    {
        super(azs.e);
    }

	@Override
	protected afj w(atl state)
	{
		afh item = afh.a(this);
		int damage = this.d(state);
		return new afj(item, 1, damage);
	}
	
	@Override
    public int d(atl state)
	{
		// For example, natural raw black encodes as 1 in e but as 1 + 8 = 9 here, because NATURAL
		// is forced to false before packing.
		return e(state.a(NATURAL, Boolean.valueOf(false)));
	}

	@Override
    public atl a(int meta)
    {
        // meta / 2 & 3 reads as (meta / 2) & 3; for example, meta 8 gives WHITE, RAW and NATURAL
        // false, matching e's output for that state. For types other than RAW, e never writes bit
        // 8, so NATURAL always decodes as true for them.
        return this.t().a(COLOR, EnumMarbleColor.byMetadata(meta & 1)).a(TYPE, EnumMarbleType.byMetadata(meta / 2 & 3)).a(NATURAL, Boolean.valueOf((meta & 8)==0));
    }

	@Override
    public int e(atl state)
    {
		int meta = ((EnumMarbleColor) state.c(COLOR)).getMetadata();
        meta += ((EnumMarbleType) state.c(TYPE)).getMetadata() * 2;

		switch ((BlockMarble.EnumMarbleType)state.c(BlockMarble.TYPE))
		{
			case RAW:
                if (!state.c(NATURAL).booleanValue())
				{
					meta += 8;
				}
				break;
            default:
                break;
		}

        return meta;
    }

	@Override
    protected atm b()
    {
        return new atm(this, new aub[] { COLOR, TYPE, NATURAL});
    }

	public static enum EnumMarbleColor implements ox
	{
		WHITE  ("white", 0),
		BLACK  ("black", 1);

		private final String name;
		private final int metadata;

        private EnumMarbleColor(String name, int metadata)
		{
            this.name = name;
            this.metadata = metadata;
        }

		public String toString()
		{
			return this.name;
		}

		public String m()
		{
			return this.name;
		}

		public int getMetadata()
		{
            return this.metadata;
        }

		public static EnumMarbleColor byMetadata(int meta)
		{
			for (EnumMarbleColor type : values())
			{
				if (type.getMetadata() == meta)
				{
					return type;
				}
			}

			return EnumMarbleColor.WHITE;
		}
	}

	public static enum EnumMarbleType implements ox
	{
		RAW ("raw", 0),
		DOUBLE_SLAB ("double_slab", 1),
		/**
		 * No constant uses metadata 2, so byMetadata(2), reached from a meta such as 4, falls back
		 * to RAW.
		 */
		SMOOTH_BLOCK ("smooth", 3);

		private final String name;
		private final int metadata;

        private EnumMarbleType(String name, int metadata)
		{
            this.name = name;
            this.metadata = metadata;
        }

		public String toString()
		{
			return this.name;
		}

		public String m()
		{
			return this.name;
		}

		public int getMetadata()
		{
            return this.metadata;
        }

		public static EnumMarbleType byMetadata(int meta)
		{
			for (EnumMarbleType type : values())
			{
				if (type.getMetadata() == meta)
				{
					return type;
				}
			}

			return EnumMarbleType.RAW;
		}
	}
}
