/*
 * Exposes the model that accessory layers attach to, whatever renderer holds it.
 */
package fr.zalrabex.client.render.entity;

import unnamed.bly;

public interface IRenderableAccessoryLayer {

    bly getPlayerModel();
}
