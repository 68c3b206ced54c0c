/*
 * Turns a music hash into a PreloadedAmbiantMusic, delivered immediately when already cached in
 * memory, or otherwise through a callback from a background task. The task uses an existing .ogg
 * file under a two-character subdirectory, or downloads the file to a .tmp file and renames it
 * into place. loadingMusics holds, for each location being loaded, the callbacks waiting on it, so
 * concurrent requests share one load. Only a successful download and rename stores the result in
 * loadedMusics, so a file already on disk is wrapped again by a new task on each call that misses.
 */
package fr.zalrabex.plugin.ambiantarea.sound;

import com.google.common.collect.Maps;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import unnamed.bes;
import unnamed.kq;

public class MinefieldSoundCacheManager
{
    private static final Logger logger = LogManager.getLogger();
    /**
     * Core size 0 with an unbounded queue means the executor never grows past one thread, so tasks
     * run one at a time and the idle thread ends after five minutes.
     */
    private static final ExecutorService THREAD_POOL = new ThreadPoolExecutor(0, 2, 5L, TimeUnit.MINUTES, new LinkedBlockingQueue());
    private final File musicCacheDir;
    private final Map<kq, PreloadedAmbiantMusic> loadedMusics = Maps.newConcurrentMap();
    /**
     * A key is present only while a load for that location is in flight; its list holds every
     * callback to notify.
     */
    private final Map<kq, List<SoundAvailableCallback>> loadingMusics = Maps.newConcurrentMap();

    public MinefieldSoundCacheManager(File cacheDirectory)
    {
        musicCacheDir = cacheDirectory;
    }

    @Nullable
    public PreloadedAmbiantMusic loadAmbiantMusic(final String musicHash, final SoundAvailableCallback callback)
    {
        // Hash "ab12" maps to <cache>/ab/ab12.ogg and ab12.ogg.tmp; a hash shorter than two
        // characters makes substring throw.
        final File cacheSubDir = new File(musicCacheDir, musicHash.substring(0, 2));
        final File cacheFile = new File(cacheSubDir, musicHash + ".ogg");
        final File tmpCacheFile = new File(cacheSubDir, musicHash + ".ogg.tmp");
        // Canonical paths reject hashes whose segments, such as "..", would lead outside the cache
        // directory.
        if (!isInsideCacheDir(cacheFile) || !isInsideCacheDir(tmpCacheFile))
        {
            logger.error("Invalid music hash {}", musicHash);
            return null;
        }

        // The location is built from the same prefix and hash, for example namespace "cache" with
        // path "ab/ab12".
        final kq resourceLocation = new kq("cache", musicHash.substring(0, 2) + "/" + musicHash);
        PreloadedAmbiantMusic result = null;
        if (loadedMusics.containsKey(resourceLocation))
            result = loadedMusics.get(resourceLocation);
        if (result != null)
        {
            if (callback != null)
                callback.soundAvailable(result);
        }
        else
        {
            // Only the first caller for a location starts the load; later callers just wait for it
            if (callback != null)
            {
                // Locking makes the check and the put atomic: the first caller creates the list
                // and goes on to submit the load, and each later caller only appends and returns
                // null. A null callback skips this block and always submits its own task.
                synchronized (loadingMusics)
                {
                    List<SoundAvailableCallback> callbacks = loadingMusics.get(resourceLocation);
                    if (callbacks == null)
                    {
                        callbacks = new ArrayList<SoundAvailableCallback>();
                        loadingMusics.put(resourceLocation, callbacks);
                        callbacks.add(callback);
                    }
                    else
                    {
                        callbacks.add(callback);
                        return null;
                    }
                }
            }

            THREAD_POOL.submit(new Runnable()
            {
                @Override
                public void run()
                {
                    PreloadedAmbiantMusic sound = null;
                    // A file that already exists is used without any network request.
                    if (cacheFile.exists())
                        sound = loadSoundFromFile(resourceLocation, cacheFile);

                    if (sound == null)
                    {
                        HttpURLConnection httpRequest = null;
                        try
                        {
                            String url = "http://assets.example/musics/" + musicHash;
                            httpRequest = (HttpURLConnection) new URL(url).openConnection(bes.z().M());
                            httpRequest.setDoInput(true);
                            httpRequest.setDoOutput(false);
                            httpRequest.connect();
                            // Any 2xx status passes, since for example 204 / 100 == 2; other codes
                            // leave sound null.
                            if (httpRequest.getResponseCode() / 100 == 2)
                            {
                                FileUtils.copyInputStreamToFile(httpRequest.getInputStream(), tmpCacheFile);
                                sound = loadSoundFromFile(resourceLocation, tmpCacheFile);
                                if (sound != null)
                                {
                                    // The result is cached in memory only when the rename
                                    // succeeds, yet it is still passed to the waiting callbacks
                                    // either way.
                                    if (tmpCacheFile.renameTo(cacheFile))
                                        loadedMusics.put(resourceLocation, sound);
                                    else
                                        logger.error("Failed to rename {} -> {}", tmpCacheFile, cacheFile);
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            // On an exception, the waiting callbacks are dropped without being
                            // called; the finally block still runs before the return.
                            logger.error("Couldn't download http sound", e);
                            synchronized (loadingMusics)
                            {
                                loadingMusics.remove(resourceLocation);
                            }
                            return;
                        }
                        finally
                        {
                            if (httpRequest != null)
                                httpRequest.disconnect();

                            // After a successful rename the .tmp file is gone, so this only
                            // removes leftovers from a failed download, load or rename.
                            if (tmpCacheFile.exists())
                            {
                                if (!tmpCacheFile.delete())
                                    logger.error("Failed to delete {}", tmpCacheFile);
                            }
                        }
                    }

                    List<SoundAvailableCallback> callbacks;
                    synchronized (loadingMusics)
                    {
                        // The list is taken and removed under the lock, so a caller arriving
                        // afterwards starts a fresh load instead of joining a list that nobody
                        // will read.
                        callbacks = loadingMusics.get(resourceLocation);
                        if (callbacks != null)
                            loadingMusics.remove(resourceLocation);
                    }

                    // When no sound was obtained, for example after a non-2xx response, the
                    // callbacks are discarded without being called.
                    if (callbacks != null && sound != null)
                        for (SoundAvailableCallback soundAvailableCallback : callbacks)
                            soundAvailableCallback.soundAvailable(sound);
                }

                @Nullable
                private PreloadedAmbiantMusic loadSoundFromFile(kq resourceLocation, File cacheFile)
                {
                    // Only existence is checked; the file's contents are not read here.
                    if (!cacheFile.exists())
                        return null;

                    return new PreloadedAmbiantMusic(musicHash, resourceLocation);
                }
            });
        }
        // This is null whenever the music was not already cached; the result then arrives only
        // through the callback.
        return result;
    }

    private boolean isInsideCacheDir(File file)
    {
        try
        {
            // The trailing separator stops a sibling such as "cache2" from matching the prefix of
            // a "cache" directory.
            String base = musicCacheDir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /**
     * Called on the caller's thread for a cached hit, or on the pool thread after a background
     * load.
     */
    public interface SoundAvailableCallback
    {
        void soundAvailable(PreloadedAmbiantMusic music);
    }
}
