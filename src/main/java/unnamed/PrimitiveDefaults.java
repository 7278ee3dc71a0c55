package unnamed;

import com.google.common.annotations.GwtIncompatible;

@GwtIncompatible
public final class PrimitiveDefaults
{
    private PrimitiveDefaults()
    {
    }

    /**
     * Returns the default value for the given type. This is null for Object types and nominal values otherwise, e.g.
     * default value for int.class is {@link Integer#valueOf} of zero. The value for void.class is null (not {@link
     * Void#TYPE}).
     *
     * @param type The (primitive) type for which to return the primitive default value.
     * @param <T>  The type.
     * @return The appropriate default value.
     */
    @SuppressWarnings( "unchecked" )
    public static <T> T defaultValue( final Class<T> type )
    {
        T retval;

        Checks.checkNotNull( type );
        if(type == boolean.class)
        {
            retval = (T) Boolean.FALSE;
        }
        else if(type == char.class)
        {
            retval = (T) Character.valueOf( (char) 0 );
        }
        else if(type == byte.class)
        {
            retval = (T) Byte.valueOf( (byte) 0 );
        }
        else if(type == short.class)
        {
            retval = (T) Short.valueOf( (short) 0 );
        }
        else if(type == int.class)
        {
            retval = (T) Integer.valueOf( 0 );
        }
        else if(type == long.class)
        {
            retval = (T) Long.valueOf( 0L );
        }
        else if(type == float.class)
        {
            retval = (T) ZERO_FLOAT;
        }
        else if(type == double.class)
        {
            retval = (T) ZERO_DOUBLE;
        }
        else
        {
            retval = null;
        }

        return retval;
    }

    private static final Float ZERO_FLOAT = Float.valueOf( 0 );
    private static final Double ZERO_DOUBLE = Double.valueOf( 0 );
}
