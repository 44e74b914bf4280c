// Stand-in for the com.sd.lib log library: a fluent builder of log messages.
package com.sd.lib.log.ext;

public class FLogBuilder
{
    private final StringBuilder mBuilder = new StringBuilder();

    public FLogBuilder clazz(Class<?> clazz)
    {
        if (clazz != null)
            append(clazz.getSimpleName());
        return this;
    }

    public FLogBuilder add(Object content)
    {
        append(String.valueOf(content));
        return this;
    }

    public FLogBuilder pair(String key, Object value)
    {
        append(key + ":" + value);
        return this;
    }

    public FLogBuilder instance(Object instance)
    {
        append(instance == null ? "null"
                : instance.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(instance)));
        return this;
    }

    public FLogBuilder uuid(String uuid)
    {
        return pair("uuid", uuid);
    }

    public FLogBuilder nextLine()
    {
        mBuilder.append('\n');
        return this;
    }

    private void append(String content)
    {
        if (mBuilder.length() > 0 && mBuilder.charAt(mBuilder.length() - 1) != '\n')
            mBuilder.append(' ');
        mBuilder.append(content);
    }

    @Override
    public String toString()
    {
        return mBuilder.toString();
    }
}
