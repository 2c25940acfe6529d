/*
 * Static helpers that turn any object into a String, Integer or Long by parsing its toString text.
 * They fall back to a default (0 unless one is given) when the value is null, blank or cannot be
 * parsed.
 */
package com.jallera.meldarix.utils;

/**
 * 数值转换工具类
 *
 */
public class NumberUtil
{
    /**
     * A null value gives an empty string rather than "null".
     */
    public static String num2Str(Object value)
    {        return value == null ? "" : String.valueOf(value);
    }

    public static Integer getInteger(Object value)
    {        return getInteger(value, 0);
    }

    public static Integer getInteger(Object value, int defaultValue)
    {        String tmp = value == null ? "" : value.toString();
        Integer result = null;
        // Only the blank check trims the text; parsing uses the untrimmed text. So " 12" is not
        // blank, Integer.valueOf throws, and the default is returned.
        if (tmp.trim().length() == 0)
        {
            result = defaultValue;
        }
        else
        {
            try
            {                result = Integer.valueOf(tmp);
            }
            catch (Exception e)
            {            }
        }
        // Unparsable or overflowing text leaves result null. For example, "3000000000" gives the
        // default here but parses in getLong.
        return result != null ? result.intValue() : defaultValue;
    }

    public static Long getLong(Object value)
    {        return getLong(value, 0L);
    }

    public static Long getLong(Object value, long defaultValue)
    {        String tmp = value == null ? "" : value.toString();
        Long result = null;
        if (tmp.trim().length() == 0)
        {
            result = defaultValue;
        }
        else
        {
            try
            {                result = Long.valueOf(tmp);
            }
            catch (Exception e)
            {            }
        }
        return result != null ? result : defaultValue;
    }

    public static int getIntegerValue(Object value)
    {        return getIntegerValue(value, 0);
    }

    /**
     * The Integer from getInteger is never null, so unboxing it here cannot throw.
     */
    public static int getIntegerValue(Object value, int defaultValue)
    {        return getInteger(value, defaultValue);
    }

    public static long getLongValue(Object value)
    {        return getLongValue(value, 0L);
    }

    public static long getLongValue(Object value, long defaultValue)
    {        return getLong(value, defaultValue);
    }
}
