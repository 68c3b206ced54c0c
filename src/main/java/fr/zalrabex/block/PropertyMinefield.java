/*
 * Defines a named property over an ordered list of PropertyMinefieldValue entries, which the
 * constructor links into a ring so each value's next() and previous() wrap around. createFromNames
 * gives each value a metadata equal to its list index, so byMetadata can find it again. Lookups by
 * string or by metadata are linear scans over an unmodifiable view of the list.
 */
package fr.zalrabex.block;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.atw;

public class PropertyMinefield extends atw<PropertyMinefieldValue>
{
    private final Collection<PropertyMinefieldValue> values;
    private final PropertyMinefieldValue first;
    private final PropertyMinefieldValue last;

    public static PropertyMinefield createFromNames(String name, List<String> values)
    {
        ArrayList<PropertyMinefieldValue> vs = new ArrayList<>();
        for (int i = 0; i < values.size(); i++)
        {
            vs.add(new PropertyMinefieldValue(i, values.get(i)));
        }
        return new PropertyMinefield(name, vs);
    }

    public PropertyMinefield(String name, List<PropertyMinefieldValue> values)
    {
        super(name, PropertyMinefieldValue.class);
        // values.get(0) throws on an empty list, so at least one value is required; the list is
        // wrapped, not copied, so later changes to it show through values.
        this.first = values.get(0);
        this.last = values.get(values.size() - 1);
        this.values = Collections.unmodifiableCollection(values);
        PropertyMinefieldValue prev = first;
        // The first pass links first to itself and the next pass overwrites its next; the two
        // lines after the loop close the ring, so a single value ends up as its own next and
        // previous.
        for (PropertyMinefieldValue value : values)
        {
            prev.setNext(value);
            value.setPrevious(prev);
            prev = value;
        }
        first.setPrevious(last);
        last.setNext(first);
    }

    @Override
    public Collection<PropertyMinefieldValue> c()
    {
        return values;
    }

    @Override
    public Optional<PropertyMinefieldValue> b(String value)
    {
        for (PropertyMinefieldValue v : values)
        {
            if (v.value.equals(value))
            {
                return Optional.of(v);
            }
        }
        return Optional.absent();
    }

    @Override
    public String a(PropertyMinefieldValue value)
    {
        return value.value;
    }

    public PropertyMinefieldValue byMetadata(int metadata)
    {
        for (PropertyMinefieldValue v : values)
        {
            if (v.metadata == metadata)
            {
                return v;
            }
        }
        // Unknown metadata falls back to first instead of failing: metadata 7 on a three-name
        // property from createFromNames returns the value at index 0.
        return first;
    }

    public PropertyMinefieldValue getFirst()
    {
        return first;
    }

    public PropertyMinefieldValue getLast()
    {
        return last;
    }

    /**
     * Matches by reference; after the last element it wraps to first, and a value not in this
     * property is returned unchanged.
     */
    public PropertyMinefieldValue next(PropertyMinefieldValue value)
    {
        Iterator<PropertyMinefieldValue> it = values.iterator();
        while (it.hasNext())
        {
            if (it.next() == value)
            {
                return it.hasNext() ? it.next() : first;
            }
        }
        return value;
    }
}
