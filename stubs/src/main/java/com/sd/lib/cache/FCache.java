// Stand-in for the com.sd.lib cache library: a file-backed cache with optional memory support.
package com.sd.lib.cache;

import com.sd.lib.utils.encrypt.FMD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Each entry is one file named after the MD5 of its type and key.
 */
public class FCache implements Cache
{
    private static final Map<String, Object> MEMORY = new HashMap<>();
    private static final Object NULL = new Object();

    private final File mDir;
    private boolean mMemorySupport;

    private FCache(File dir)
    {
        mDir = dir;
    }

    public static Cache disk()
    {
        return new FCache(CacheConfig.get().mDiskDir);
    }

    @Override
    public Cache setMemorySupport(boolean support)
    {
        mMemorySupport = support;
        return this;
    }

    @Override
    public CommonCache<Boolean> cacheBoolean()
    {
        return new TextCache<Boolean>("boolean")
        {
            @Override
            Boolean parse(String text)
            {
                return Boolean.parseBoolean(text);
            }
        };
    }

    @Override
    public CommonCache<String> cacheString()
    {
        return new TextCache<String>("string")
        {
            @Override
            String parse(String text)
            {
                return text;
            }
        };
    }

    @Override
    public ObjectCache cacheObject()
    {
        return new ObjectCache()
        {
            @Override
            public boolean put(Object object)
            {
                if (object == null)
                    return false;
                final Cache.ObjectConverter converter = CacheConfig.get().mObjectConverter;
                if (converter == null)
                    throw new IllegalStateException("no ObjectConverter in CacheConfig");
                return write(fileKey("object", object.getClass().getName()), object, converter.objectToByte(object));
            }

            @Override
            public <T> T get(Class<T> clazz)
            {
                final String key = fileKey("object", clazz.getName());
                final Object memory = readMemory(key);
                if (memory != null)
                    return memory == NULL ? null : clazz.cast(memory);
                final byte[] bytes = read(key);
                if (bytes == null)
                    return null;
                final T value = CacheConfig.get().mObjectConverter.byteToObject(bytes, clazz);
                writeMemory(key, value);
                return value;
            }

            @Override
            public boolean remove(Class<?> clazz)
            {
                return delete(fileKey("object", clazz.getName()));
            }
        };
    }

    private abstract class TextCache<T> implements CommonCache<T>
    {
        private final String mType;

        TextCache(String type)
        {
            mType = type;
        }

        abstract T parse(String text);

        @Override
        public boolean put(String key, T value)
        {
            if (value == null)
                return remove(key);
            return write(fileKey(mType, key), value, String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get(String key, T defaultValue)
        {
            final String fileKey = fileKey(mType, key);
            final Object memory = readMemory(fileKey);
            if (memory != null)
                return memory == NULL ? defaultValue : (T) memory;
            final byte[] bytes = read(fileKey);
            final T value = bytes == null ? null : parse(new String(bytes, StandardCharsets.UTF_8));
            writeMemory(fileKey, value);
            return value == null ? defaultValue : value;
        }

        @Override
        public boolean contains(String key)
        {
            return new File(mDir, fileKey(mType, key)).exists();
        }

        @Override
        public boolean remove(String key)
        {
            return delete(fileKey(mType, key));
        }
    }

    private static String fileKey(String type, String key)
    {
        return FMD5Util.MD5(type + ":" + key);
    }

    private boolean write(String key, Object value, byte[] bytes)
    {
        if (bytes == null)
            return false;
        synchronized (FCache.class)
        {
            if (!mDir.exists() && !mDir.mkdirs())
                return false;
            try (OutputStream out = new FileOutputStream(new File(mDir, key)))
            {
                out.write(bytes);
            } catch (Exception e)
            {
                return false;
            }
            if (mMemorySupport)
                MEMORY.put(key, value);
            else
                MEMORY.remove(key);
            return true;
        }
    }

    private byte[] read(String key)
    {
        synchronized (FCache.class)
        {
            final File file = new File(mDir, key);
            if (!file.exists())
                return null;
            try
            {
                return Files.readAllBytes(file.toPath());
            } catch (Exception e)
            {
                return null;
            }
        }
    }

    private boolean delete(String key)
    {
        synchronized (FCache.class)
        {
            MEMORY.remove(key);
            final File file = new File(mDir, key);
            return !file.exists() || file.delete();
        }
    }

    static void clearMemory()
    {
        synchronized (FCache.class)
        {
            MEMORY.clear();
        }
    }

    private Object readMemory(String key)
    {
        if (!mMemorySupport)
            return null;
        synchronized (FCache.class)
        {
            return MEMORY.get(key);
        }
    }

    private void writeMemory(String key, Object value)
    {
        if (!mMemorySupport)
            return;
        synchronized (FCache.class)
        {
            MEMORY.put(key, value == null ? NULL : value);
        }
    }
}
