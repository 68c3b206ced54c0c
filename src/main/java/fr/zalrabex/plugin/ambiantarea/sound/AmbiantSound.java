/*
 * Adapts an ambient sound to the ccc interface: it keeps the location of its sound list and a
 * PlayTime tag, and resolves the concrete sound only when a(ccs) is called. Until that call, b()
 * returns null. Repeat can be toggled, while the remaining overrides return fixed constants that
 * do not depend on any field.
 */
package fr.zalrabex.plugin.ambiantarea.sound;

import fr.zalrabex.plugin.ambiantarea.AmbiantArea;

import javax.annotation.Nullable;

import unnamed.cbz;
import unnamed.cca;
import unnamed.ccc;
import unnamed.ccs;
import unnamed.ccu;
import unnamed.kq;
import unnamed.no;

public class AmbiantSound implements ccc
{
    protected cca soundList;
    protected cbz sound;
    /**
     * Defaults to false; setRepeat changes it and d() reports it.
     */
    private boolean repeat = false;
    /**
     * Only stored and exposed through getWhen and setWhen; nothing else in this class reads it.
     */
    private AmbiantArea.PlayTime when;
    private kq soundListLocation;
    private ccu soundEvent;

    public AmbiantSound(AmbiantArea.PlayTime when, cca soundList, kq soundListLocation)
    {
        this.when = when;
        this.soundList = soundList;
        this.soundListLocation = soundListLocation;
    }

    @Override
    public kq a()
    {
        return soundListLocation;
    }

    @Nullable
    @Override
    public ccu a(ccs soundManager)
    {
        // The manager's lookup result is kept in soundEvent. When it is null, sound falls back to
        // ccs.a_3, yet null is still returned to the caller.
        soundEvent = soundManager.a(soundListLocation);
        if (soundEvent == null)
            sound = ccs.a_3;
        else
            sound = soundEvent.a();
        return soundEvent;
    }

    @Override
    public cbz b()
    {
        return sound;
    }

    @Override
    public no c()
    {
        return no.MINEFIELD;
    }

    @Override
    public boolean d()
    {
        return repeat;
    }

    public void setRepeat(boolean repeat)
    {
        this.repeat = repeat;
    }

    @Override
    public int e()
    {
        return 0;
    }

    @Override
    public float f()
    {
        return 1;
    }

    @Override
    public float g()
    {
        return 1;
    }

    @Override
    public float h()
    {
        return 0;
    }

    @Override
    public float i()
    {
        return 0;
    }

    @Override
    public float j()
    {
        return 0;
    }

    public void setWhen(AmbiantArea.PlayTime when)
    {
        this.when = when;
    }

    public AmbiantArea.PlayTime getWhen()
    {
        return when;
    }

    @Override
    public ccc.a k()
    {
        return ccc.a.NONE;
    }
}
