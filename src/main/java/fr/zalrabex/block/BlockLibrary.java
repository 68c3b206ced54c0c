/*
 * Implements a block that keeps at most one book in a TileEntityLibrary and mirrors that in COLOR:
 * EMPTY while nothing is stored, otherwise a colour derived from the book. insertBook stores a
 * book and sets COLOR. Using the block either opens the stored book through displayGUIThisBook or,
 * when playerIn.aM() is true, takes it out, passes it to a(worldIn, pos, book) and resets COLOR to
 * EMPTY. b(worldIn, pos, state) hands any stored book on the same way before the superclass call.
 */
package fr.zalrabex.block;

import fr.zalrabex.block.tileentity.TileEntityLibrary;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alo;
import unnamed.aqf;
import unnamed.asc;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.azs;
import unnamed.co;
import unnamed.cv;
import unnamed.ox;
import unnamed.ri;

@BlockClass(name = "minefield:BlockLibrary")
public class BlockLibrary extends alo
{
	public static final atz COLOR = atz.a("color", EnumLibraryColor.class);

	public BlockLibrary()
	{
		super(azs.d);
		y(t().a(COLOR, EnumLibraryColor.EMPTY));
	}

	@Override
	protected afj w(atl state)
	{
		afh item = afh.a(this);
		// Damage is always 0, the same value d(state) returns, so every colour yields the same
		// item.
		return new afj(item, 1, 0);
	}

	@Override
	public int d(atl state)
	{
		return 0;
	}

	@Override
	public atl a(int meta)
	{
		return this.t().a(COLOR, BlockLibrary.EnumLibraryColor.byMetadata(meta));
	}

  @Override
	public int e(atl state)
	{
		return ((EnumLibraryColor) state.c(COLOR)).getMetadata();
	}

	@Override
	protected atm b()
	{
		return new atm(this, new atz[] { COLOR });
	}
	
	/**
	 * The 16 constants carry distinct metadata 0 to 15, so e(state) and a(meta) round trip every
	 * colour; byMetadata returns WHITE for any other meta.
	 */
	public static enum EnumLibraryColor implements ox
	{
		EMPTY("empty", 0),
		NORMAL("normal", 1),
		RED("red", 2),
		LIME("lime", 3),
		GREEN("green", 4),
		CYAN("cyan", 5),
		BLUE("blue", 6),
		LIGHTBLUE("lightblue", 7),
		PURPLE("purple", 8),
		MAGENTA("magenta", 9),
		PINK("pink", 10),
		ORANGE("orange", 11),
		YELLOW("yellow", 12),
		BLACK("black", 13),
		GRAY("gray", 14),
		WHITE("white", 15);

		private final String name;
		private final int metadata;

	        private EnumLibraryColor(String name, int metadata)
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

		public static EnumLibraryColor byMetadata(int meta)
		{
			for (EnumLibraryColor type : values())
			{
				if (type.getMetadata() == meta)
				{
					return type;
				}
			}

			return EnumLibraryColor.WHITE;
		}
	}

	@Override
	public boolean a(ajs worldIn, co pos, atl state, aay playerIn, ri hand, cv side, float hitX, float hitY, float hitZ)
	{
		asc tileEntity = worldIn.r(pos);
		if (tileEntity instanceof TileEntityLibrary)
		{
			TileEntityLibrary library = (TileEntityLibrary)tileEntity;
			if (library.containsBook())
			{
	            // When worldIn.E is true the call reports true without touching the book; removal
	            // and the GUI run only when it is false.
	            if (worldIn.E)
	            {
	                return true;
	            }
	            else if (playerIn.aM())
				{
					afj book = library.removeBook();
					a(worldIn, pos, book);
					worldIn.a(pos, state.a(COLOR, EnumLibraryColor.EMPTY), 3);
				}
				else
				{
					playerIn.displayGUIThisBook(library.getBook());
				}

				// Reports true whenever a book is stored, whichever branch ran; without a book or
				// a TileEntityLibrary it reports false.
				return true;
			}
		}

		return false;
	}
	
	public boolean insertBook(ajs worldIn, co pos, final afj book)
	{
		asc tileEntity = worldIn.r(pos);
		if (tileEntity instanceof TileEntityLibrary)
		{
			TileEntityLibrary library = (TileEntityLibrary)tileEntity;
			if (!library.containsBook())
			{
				library.insertBook(book);
				atl state = worldIn.o(pos);
				// book.j() is shifted up by one, so a j() of 0 maps to NORMAL rather than EMPTY; a
				// j() of 14 gives 15, WHITE, and 15 or more matches no constant and also falls
				// back to WHITE.
				worldIn.a(pos, state.a(COLOR, BlockLibrary.EnumLibraryColor.byMetadata(book.j() + 1)), 3);
				return true;
			}
		}

		return false;
	}
	
	@Override
	public void b(ajs worldIn, co pos, atl state)
	{
		asc tileEntity = worldIn.r(pos);
		if (tileEntity instanceof TileEntityLibrary)
		{
			TileEntityLibrary library = (TileEntityLibrary)tileEntity;

			if (library.containsBook())
			{
				afj book = library.removeBook();
				a(worldIn, pos, book);
			}
		}

		super.b(worldIn, pos, state);
	}
  
  @Override
	public boolean c(atl state)
	{
		// c and b both report true exactly when COLOR is not EMPTY, that is while a book is
		// stored.
		return state.c(COLOR) != EnumLibraryColor.EMPTY;
	}
  
  @Override  
    public boolean b(atl state)
	{
		return state.c(COLOR) != EnumLibraryColor.EMPTY;
	}
  
  @Override
    public boolean k(atl state)
    {
        return true;
    }
    
    @Override
    public aqf a(atl state)
    {
        return aqf.MODEL;
    }
	
	@Override
	public asc a(ajs worldIn, int meta)
    {
        return new TileEntityLibrary();
    }
}
