// Stand-in for the com.sd.lib log library: per-class loggers over java.util.logging.
package com.sd.lib.log;

import android.content.Context;
import android.util.Log;

import com.sd.lib.context.FContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * One logger instance per subclass ({@link #get(Class)}). Messages go to logcat, and to a file
 * under the app's "flog" directory once the subclass calls {@link #openLogFile(int)}.
 */
public abstract class FLogger
{
    private static final String DIR_NAME = "flog";
    private static final Map<Class<?>, FLogger> MAP_LOGGER = new HashMap<>();
    private static Level sGlobalLevel = Level.ALL;

    private final Logger mLogger;
    private FileLogHandler mFileHandler;

    protected FLogger()
    {
        mLogger = Logger.getLogger(getClass().getName());
        mLogger.setUseParentHandlers(false);
        mLogger.setLevel(sGlobalLevel);
        for (Handler handler : mLogger.getHandlers())
            mLogger.removeHandler(handler);
        mLogger.addHandler(new LogcatHandler(getClass().getSimpleName()));
    }

    @SuppressWarnings("unchecked")
    public static <T extends FLogger> T get(Class<T> clazz)
    {
        synchronized (MAP_LOGGER)
        {
            FLogger logger = MAP_LOGGER.get(clazz);
            if (logger == null)
            {
                try
                {
                    final java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    logger = constructor.newInstance();
                } catch (Exception e)
                {
                    throw new RuntimeException("Can not create logger " + clazz.getName(), e);
                }
                MAP_LOGGER.put(clazz, logger);
                logger.onCreate();
            }
            return (T) logger;
        }
    }

    /**
     * Called once after the logger is created.
     */
    protected void onCreate()
    {
    }

    /**
     * Writes messages of this logger at or above the given android.util.Log priority to a file.
     */
    protected final synchronized void openLogFile(int logLevel)
    {
        closeLogFile();
        final File dir = getLogDir(FContext.get());
        if (dir == null)
            return;
        final String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        final File file = new File(dir, getClass().getSimpleName() + "_" + date + ".log");
        try
        {
            mFileHandler = new FileLogHandler(file);
            mFileHandler.setLevel(toLevel(logLevel));
            mLogger.addHandler(mFileHandler);
        } catch (Exception e)
        {
            mFileHandler = null;
            Log.e(getClass().getSimpleName(), "openLogFile failed: " + e);
        }
    }

    protected final synchronized void closeLogFile()
    {
        if (mFileHandler != null)
        {
            mLogger.removeHandler(mFileHandler);
            mFileHandler.close();
            mFileHandler = null;
        }
    }

    public final void info(String msg)
    {
        mLogger.log(Level.INFO, msg);
    }

    public final void warning(String msg)
    {
        mLogger.log(Level.WARNING, msg);
    }

    public final void severe(String msg)
    {
        mLogger.log(Level.SEVERE, msg);
    }

    public final void severe(String msg, Throwable throwable)
    {
        mLogger.log(Level.SEVERE, msg, throwable);
    }

    public static void setGlobalLevel(Level level)
    {
        synchronized (MAP_LOGGER)
        {
            sGlobalLevel = level == null ? Level.ALL : level;
            for (FLogger item : MAP_LOGGER.values())
                item.mLogger.setLevel(sGlobalLevel);
        }
    }

    /**
     * Closes every logger (and its file); the next {@link #get(Class)} creates it anew.
     */
    public static void clearLogger()
    {
        synchronized (MAP_LOGGER)
        {
            for (FLogger item : MAP_LOGGER.values())
                item.closeLogFile();
            MAP_LOGGER.clear();
        }
    }

    /**
     * Deletes log files older than the given number of days.
     */
    public static void deleteLogFile(int saveDays)
    {
        final File dir = getLogDir(FContext.get());
        final File[] files = dir == null ? null : dir.listFiles();
        if (files == null)
            return;
        final long limit = System.currentTimeMillis() - saveDays * 24L * 60 * 60 * 1000;
        for (File file : files)
        {
            if (file.lastModified() < limit)
                file.delete();
        }
    }

    private static File getLogDir(Context context)
    {
        if (context == null)
            return null;
        File dir = context.getExternalFilesDir(DIR_NAME);
        if (dir == null)
            dir = new File(context.getFilesDir(), DIR_NAME);
        if (!dir.exists() && !dir.mkdirs())
            return null;
        return dir;
    }

    private static Level toLevel(int logLevel)
    {
        if (logLevel <= Log.DEBUG)
            return Level.ALL;
        if (logLevel == Log.INFO)
            return Level.INFO;
        if (logLevel == Log.WARN)
            return Level.WARNING;
        if (logLevel == Log.ERROR)
            return Level.SEVERE;
        return Level.OFF;
    }

    private static final class LogcatHandler extends Handler
    {
        private final String mTag;

        LogcatHandler(String tag)
        {
            mTag = tag;
        }

        @Override
        public void publish(LogRecord record)
        {
            final int value = record.getLevel().intValue();
            if (value >= Level.SEVERE.intValue())
                Log.e(mTag, record.getMessage(), record.getThrown());
            else if (value >= Level.WARNING.intValue())
                Log.w(mTag, record.getMessage(), record.getThrown());
            else
                Log.i(mTag, record.getMessage(), record.getThrown());
        }

        @Override
        public void flush()
        {
        }

        @Override
        public void close()
        {
        }
    }

    private static final class FileLogHandler extends Handler
    {
        private final Writer mWriter;
        private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        FileLogHandler(File file) throws Exception
        {
            mWriter = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
        }

        @Override
        public synchronized void publish(LogRecord record)
        {
            if (!isLoggable(record))
                return;
            try
            {
                mWriter.write(mFormat.format(new Date(record.getMillis())) + " " + record.getLevel() + " "
                        + record.getMessage() + "\n");
                if (record.getThrown() != null)
                    mWriter.write(Log.getStackTraceString(record.getThrown()) + "\n");
                mWriter.flush();
            } catch (Exception ignored)
            {
            }
        }

        @Override
        public void flush()
        {
        }

        @Override
        public synchronized void close()
        {
            try
            {
                mWriter.close();
            } catch (Exception ignored)
            {
            }
        }
    }
}
