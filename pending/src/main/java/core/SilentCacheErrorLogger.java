/*
 * Supplies one shared CacheErrorLogger. getInstance creates it on the first call while holding the
 * class lock, and it takes that lock on every call, so concurrent first callers still share one
 * instance.
 */
package core;

import com.facebook.cache.common.CacheErrorLogger;

public class SilentCacheErrorLogger implements CacheErrorLogger{
private static SilentCacheErrorLogger instance=null;
private SilentCacheErrorLogger(){}
public static SilentCacheErrorLogger getInstance(){
synchronized(SilentCacheErrorLogger.class){if(instance==null){instance=new SilentCacheErrorLogger();}return instance;}
}
// Silent: every cache error is dropped.
@Override public void logError(CacheErrorLogger.CacheErrorCategory category,Class<?> clazz,String message,Throwable throwable){}
}
