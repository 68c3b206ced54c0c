/*
 * Holds one property value: a fixed metadata number and string, plus previous and next links that
 * PropertyMinefield sets after construction, so both stay null until then. Ordering compares
 * metadata only.
 */
package fr.zalrabex.block;

public class PropertyMinefieldValue implements Comparable<PropertyMinefieldValue>
{
    public final int metadata;
    public final String value;

    private PropertyMinefieldValue previous;
    private PropertyMinefieldValue next;

    public PropertyMinefieldValue(int metadata, String value)
    {
        this.metadata = metadata;
        this.value = value;
    }

    @Override
    public int compareTo(PropertyMinefieldValue o)
    {
        // Metadata 2 against 5 gives -3, so values sort by ascending metadata.
        return metadata - o.metadata;
    }

    public void setNext(PropertyMinefieldValue next)
    {
        this.next = next;
    }

    public void setPrevious(PropertyMinefieldValue previous)
    {
        this.previous = previous;
    }

    public PropertyMinefieldValue next()
    {
        return next;
    }

    public PropertyMinefieldValue previous()
    {
        return previous;
    }
}
