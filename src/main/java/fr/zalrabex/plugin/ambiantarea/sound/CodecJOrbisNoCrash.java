/*
 * Extends the paulscode JOrbis codec so that failures stay inside it: a failed read prints the
 * stack trace and returns an empty buffer in the current audio format, and a failed initialize
 * returns false.
 */
package fr.zalrabex.plugin.ambiantarea.sound;

import java.net.URL;

import paulscode.sound.SoundBuffer;
import paulscode.sound.codecs.CodecJOrbis;

public class CodecJOrbisNoCrash extends CodecJOrbis
{
    @Override
    public SoundBuffer read()
    {
        try
        {
            return super.read();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A zero-length buffer that keeps the stream's format gives callers a valid but silent
            // result.
            return new SoundBuffer(new byte[0], getAudioFormat());
        }
    }

    @Override
    public boolean initialize(URL url)
    {
        try
        {
            return super.initialize(url);
        }
        catch (Exception e)
        {
            return false;
        }
    }
}
