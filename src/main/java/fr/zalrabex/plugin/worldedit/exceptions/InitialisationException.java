package fr.zalrabex.plugin.worldedit.exceptions;

/**
 * Thrown by an {@link fr.zalrabex.plugin.worldedit.InitialisationFactory} that cannot initialise.
 */
public class InitialisationException extends Exception {
    private static final long serialVersionUID = 1L;
}
