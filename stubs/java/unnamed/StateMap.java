package unnamed;

/** Stand-in for the game's StateMap (block state to model mapper), Minecraft 1.11 client, named only in readable form: only what the project calls. */
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StateMap
{
	public final aub<?> name;
	public final String suffix;
	public final List<aub<?>> ignored;

	private StateMap(aub<?> name, String suffix, List<aub<?>> ignored)
	{
		this.name = name;
		this.suffix = suffix;
		this.ignored = ignored;
	}

	public static class Builder
	{
		private aub<?> name;
		private String suffix;
		private final List<aub<?>> ignored = new ArrayList<aub<?>>();

		public Builder withName(aub<?> name)
		{
			this.name = name;
			return this;
		}

		public Builder withSuffix(String suffix)
		{
			this.suffix = suffix;
			return this;
		}

		public Builder ignore(aub<?>... properties)
		{
			Collections.addAll(this.ignored, properties);
			return this;
		}

		public StateMap build()
		{
			return new StateMap(this.name, this.suffix, this.ignored);
		}
	}
}
