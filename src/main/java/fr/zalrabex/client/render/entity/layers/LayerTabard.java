/*
 * Draws a tabard on a player whose Tabard parameter is set. The parameter's string is turned into
 * a texture by loadMinefieldImageOrGetFromCache, bound through the player renderer, and the player
 * model draws its g part and then the tabard at scale 0.03125.
 */
package fr.zalrabex.client.render.entity.layers;

import fr.zalrabex.plugin.parameters.EnumParameterTypes;
import fr.zalrabex.plugin.parameters.Parameter;

import org.lwjgl.opengl.GL11;

import unnamed.bes;
import unnamed.bpp;
import unnamed.bxp;
import unnamed.byc;
import unnamed.kq;
import unnamed.sw;

public class LayerTabard implements bxp
{
    private final byc playerRenderer;
    private static final String __OBFID = "CL_00002425";

    public LayerTabard(byc playerRenderer)
    {
        this.playerRenderer = playerRenderer;
    }

    public void doRenderLayer(bpp player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        
    	Parameter param = player.getParameter(EnumParameterTypes.Tabard);
    	// Players without a Tabard parameter get no tabard.
    	if (param != null)
    	{
    		// The texture is looked up before the aP() check, so it is requested even when nothing
    		// is drawn.
    		kq resource = bes.z().Y().loadMinefieldImageOrGetFromCache(param.param_str);
    		
    		if (player.aP() == false)
        	{
        		this.playerRenderer.a(resource);

        		// glPushMatrix and glPopMatrix bracket the optional translation so it does not
        		// carry over to later layers.
        		GL11.glPushMatrix();
        		if (player.aM())
        		{
        			// When aM() is true the tabard is shifted 0.2 along Y.
        			GL11.glTranslatef(0.0F, 0.2F, 0.0F);
        		}
        		// The g part is drawn first, at the same 0.03125 scale as the tabard itself.
        		this.playerRenderer.b().g.c(0.03125F);
        		this.playerRenderer.b().renderTabard(player, 0.03125F);
        		GL11.glPopMatrix();
        	}
    	}
        
    }

    @Override
    public boolean a() 
    {
        return false;
    }

	@Override
	public void a(sw entity, float limbSwing, float limbSwingAmount, float partialTicks,
			float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// The cast throws ClassCastException for any entity that is not a bpp.
		this.doRenderLayer((bpp) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);		
	}
}
