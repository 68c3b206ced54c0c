/*
 * An integer block property whose allowed values are every integer from min to max inclusive,
 * negatives allowed. The constructor fills the set once; c lists it, b parses a string into a
 * member of it or gives absent, and a prints a value.
 */
package net.minecraft.block.properties;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;

import unnamed.atw;

/**
 * Integer property like the game's aua, whose range may also hold negative values.
 */
public class PropertyFullInteger extends atw<Integer>
{
	private final ImmutableSet<Integer> allowedValues;

	protected PropertyFullInteger(String name, int min, int max)
	{
		super(name, Integer.class);
		// Equal bounds are rejected too, so a property always has at least two values.
		if (max <= min)
		{
			throw new IllegalArgumentException("Max value of " + name + " must be greater than min (" + min + ")");
		}
		ImmutableSet.Builder<Integer> values = ImmutableSet.builder();
		// With min -2 and max 2, the set holds the five values -2 through 2.
		for (int i = min; i <= max; i++)
		{
			values.add(i);
		}
		this.allowedValues = values.build();
	}

	public static PropertyFullInteger create(String name, int min, int max)
	{
		return new PropertyFullInteger(name, min, max);
	}

	@Override
	public Collection<Integer> c()
	{
		return this.allowedValues;
	}

	@Override
	public Optional<Integer> b(String value)
	{
		try
		{
			Integer i = Integer.valueOf(value);
			return this.allowedValues.contains(i) ? Optional.of(i) : Optional.<Integer>absent();
		}
		catch (NumberFormatException e)
		{
			return Optional.absent();
		}
	}

	@Override
	public String a(Integer value)
	{
		return value.toString();
	}
}
