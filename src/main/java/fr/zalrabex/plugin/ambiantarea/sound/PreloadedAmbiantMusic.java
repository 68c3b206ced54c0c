/*
 * Immutable pair of a music hash and its location, produced by MinefieldSoundCacheManager once the
 * file exists.
 */
package fr.zalrabex.plugin.ambiantarea.sound;

import unnamed.kq;

public class PreloadedAmbiantMusic
{
    public final String hash;
    public final kq resourceLocation;

    public PreloadedAmbiantMusic(String musicHash, kq resourceLocation)
    {
        this.hash = musicHash;
        this.resourceLocation = resourceLocation;
    }
}
