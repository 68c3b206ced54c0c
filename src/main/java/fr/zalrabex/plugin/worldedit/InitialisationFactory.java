package fr.zalrabex.plugin.worldedit;

import fr.zalrabex.plugin.worldedit.exceptions.InitialisationException;

/**
 * Factory interface for plug-in initialisation.
 */
public interface InitialisationFactory {
    /**
     * Initialise the factory. Note that it is allowed to throw an
     * initialisation exception here.
     *
     * @throws InitialisationException on initialisation exception thrown by factory
     */
    void initialise() throws InitialisationException;

}
