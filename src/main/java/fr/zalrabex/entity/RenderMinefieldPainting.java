/*
 * Draws a wall painting entity as a grid of 16-unit tiles, each a thin box with a textured front,
 * a back and, unless the border type is 3, four edge strips. The render entry point shifts the
 * position off its block and hands the art's size and texture offset to renderPainting. For each
 * tile, renderPainting first calls setLightmap with the tile's centre so lighting is taken at that
 * spot. It then picks texture coordinates from the art's border type and emits the faces. Every
 * texture coordinate goes through getUVForPixel, so all pixel numbers here assume a single texture
 * 1024 pixels on a side.
 */
package fr.zalrabex.entity;

import unnamed.bpy;
import unnamed.bqg;
import unnamed.bqs;
import unnamed.bur;
import unnamed.bus;
import unnamed.bzh;
import unnamed.cdb;
import unnamed.co;
import unnamed.cv;
import unnamed.dl;
import unnamed.kq;
import unnamed.ot;

public class RenderMinefieldPainting extends bus<EntityMinefieldPainting>
{
    /**
     * Returned by a(entity) for every painting, so all art variants must live inside this one
     * texture at the pixel offsets their art entries give.
     */
    private static final kq RESOURCE_PAINTING = new kq("minefield", "textures/painting/minefield.png");

    public RenderMinefieldPainting(bur renderManagerIn)
    {
        super(renderManagerIn);
    }

    @Override
    public void a(EntityMinefieldPainting entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
    	// Only when b is set are x and z pushed along the p() and r() components of b.n(), scaled
    	// by stickToBlockOffset; y never moves. b is the value setLightmap compares against the
    	// four horizontal facings.
    	if (entity.b != null) {
        dl vec3i = entity.b.n();
        x += vec3i.p() * entity.stickToBlockOffset;
        z += vec3i.r() * entity.stickToBlockOffset;
    	}
        bqg.G();
        bqg.b(x, y, z);
        bqg.b(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
        bqg.D();
        d(entity);
        EntityMinefieldPainting.EnumArt entitypainting$enumart = entity.art;
        // 0.0625 is 1/16, matching the 16 units per tile used by renderPainting and the division
        // by 16 in setLightmap.
        bqg.b(0.0625F, 0.0625F, 0.0625F);

        // The two calls made under e before drawing are matched by the two made under e after it,
        // so e must read the same both times.
        if (e)
        {
            bqg.h();
            bqg.e(c(entity));
        }

        renderPainting(entity, entitypainting$enumart.sizeX, entitypainting$enumart.sizeY, entitypainting$enumart.offsetX, entitypainting$enumart.offsetY);

        if (e)
        {
            bqg.n();
            bqg.i();
        }

        bqg.E();
        bqg.H();
        // The parent call gets the already shifted x and z, not the values passed in.
        super.a(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected kq a(EntityMinefieldPainting entity)
    {
        return RESOURCE_PAINTING;
    }

    /**
     * Returns the UV coordinate for the supplied pixel value.
     */
    private static final float getUVForPixel(int pixel) {
        // Divides by 1024 for both u and v, e.g. pixel 192 gives 0.1875 and 208 gives 0.203125;
        // pixels past 1024 give values above 1.
        final int DIVISOR = 1024;
        float result = pixel/(float)DIVISOR;
        return result;
    }

    private void renderPainting(EntityMinefieldPainting painting, int width, int height, int textureU, int textureV)
    {
        // Centres the tile grid on the origin: for width 32 the two tiles span -16..0 and 0..16.
        float centerX = -width / 2.0F;
        float centerY = -height / 2.0F;
        // Front faces sit at z = -0.5 and back faces at +0.5, so each tile box is one unit deep.
        float zOffset = 0.5F;

        // background facing into the wall
        float uMinBackground = getUVForPixel(192);
        float uMaxBackground = getUVForPixel(208);
        float vMinBackground = getUVForPixel(0);
        float vMaxBackground = getUVForPixel(16);

        // Top and side strips are one pixel wide, rows 1..2 and columns 193..194, inside the same
        // 192..208 patch the back uses.
        float uMinBottomTop = getUVForPixel(192);
        float uMaxBottomTop = getUVForPixel(208);
        float vMinTop = getUVForPixel(1);
        float vMaxTop = getUVForPixel(2);   // texture fits in 1 pixel
        float vMinBottom;
        float vMaxBottom;

        float uMinLeft;
        float uMaxLeft;
        float uMinRight = getUVForPixel(193);
        float uMaxRight = getUVForPixel(194);
        float vMinSide = getUVForPixel(0);
        float vMaxSide = getUVForPixel(16);
        
        // Border type 2 moves every edge texture to the patch starting at column 448; types 0 and
        // 3 are handled per tile below because their edges depend on the tile's own texture.
        switch(painting.art.borderType)
        {
            case 2:
                uMinBackground = getUVForPixel(449);
                uMaxBackground = getUVForPixel(465);
                vMinBackground = getUVForPixel(1);
                vMaxBackground = getUVForPixel(17);
                
                uMinBottomTop = getUVForPixel(449);
                uMaxBottomTop = getUVForPixel(465);
                vMinTop = getUVForPixel(0);
                vMaxTop = getUVForPixel(1);

                uMinRight = getUVForPixel(448);
                uMaxRight = getUVForPixel(449);
                vMinSide = getUVForPixel(1);
                vMaxSide = getUVForPixel(17);
                break;
            default:
            	break;
        }

        // Integer division drops any part of width or height that is not a multiple of 16; a size
        // under 16 draws nothing.
        for (int textureX = 0; textureX < width / 16; ++textureX) {
            for (int textureY = 0; textureY < height / 16; ++textureY) {
                float xMax = centerX + (float)((textureX + 1) * 16);
                float xMin = centerX + (float)(textureX * 16);
                float yMax = centerY + (float)((textureY + 1) * 16);
                float yMin = centerY + (float)(textureY * 16);

                // uses block lighting value to render the face
                setLightmap(painting, (xMax + xMin) / 2.0F, (yMax + yMin) / 2.0F);

                // Pixel offsets run from the far end of the art, so uMin is larger than uMax: for
                // textureU 0 and width 32, tile 0 gets pixels 32 and 16 (0.03125 and 0.015625).
                // The same holds for v.
                float uMin = getUVForPixel(textureU + width - textureX * 16);
                float uMax = getUVForPixel(textureU + width - (textureX + 1) * 16);
                float vMin = getUVForPixel(textureV + height - textureY * 16);
                float vMax = getUVForPixel(textureV + height - (textureY + 1) * 16);

                // Bottom and left restart as copies of top and right on every tile; this must come
                // before the border switch, which in cases 0 and 3 replaces them with separate
                // values.
                vMinBottom = vMinTop;
                vMaxBottom = vMaxTop;
                uMinLeft = uMinRight;
                uMaxLeft = uMaxRight;

             // special case for our custom border styles
                switch (painting.art.borderType)
                {
                case 0:
                case 3:  // no border
                    // take the edges from the outermost texel of the painting itself
                    {
	                    uMinBackground = uMax;
	                    uMaxBackground = uMin;
	                    vMinBackground = vMax;
	                    vMaxBackground = vMin;
	
	                    uMinBottomTop = uMax;
	                    uMaxBottomTop = uMin;
	                    // One-texel strips from the tile's own edges: with textureV 0 and height
	                    // 16, vMax is 0 and vMin is 16/1024, so the top reads pixel row 0 and the
	                    // bottom row 15; the sides do the same in u.
	                    vMinTop = vMax + getUVForPixel(1);
	                    vMaxTop = vMax;
	
	                    vMinBottom = vMin - getUVForPixel(1);
	                    vMaxBottom = vMin;
	                    uMinRight = uMin - getUVForPixel(1);
	                    uMaxRight = uMin;
	                    uMinLeft = uMax + getUVForPixel(1);
	                    uMaxLeft = uMax;
	
	                    vMinSide = vMax;
	                    vMaxSide = vMin;
                    }
                    break;
                default: 
                	break;
            }
                // A batch is opened here and finished at the end of each tile, so the next tile's
                // setLightmap call comes after this tile's faces are submitted.
                bqs tessellator = bqs.a();
                bpy vertexbuffer = tessellator.c();
                // Each face below is four vertex lines sharing one unit normal argument: (0,0,-1)
                // for the front, (0,0,1) for the back, then up, down and the two sides.
                vertexbuffer.a(7, bzh.j);

                // fill in values for the front of the painting
                vertexbuffer.b(xMax, yMin, -zOffset).a(uMax, vMin).c(0.0F, 0.0F, -1.0F).d();
                vertexbuffer.b(xMin, yMin, -zOffset).a(uMin, vMin).c(0.0F, 0.0F, -1.0F).d();
                vertexbuffer.b(xMin, yMax, -zOffset).a(uMin, vMax).c(0.0F, 0.0F, -1.0F).d();
                vertexbuffer.b(xMax, yMax, -zOffset).a(uMax, vMax).c(0.0F, 0.0F, -1.0F).d();

                // fill in the back of the painting (inset into the wall)
                vertexbuffer.b(xMax, yMax, zOffset).a(uMinBackground, vMinBackground).c(0.0F, 0.0F, 1.0F).d();
                vertexbuffer.b(xMin, yMax, zOffset).a(uMaxBackground, vMinBackground).c(0.0F, 0.0F, 1.0F).d();
                vertexbuffer.b(xMin, yMin, zOffset).a(uMaxBackground, vMaxBackground).c(0.0F, 0.0F, 1.0F).d();
                vertexbuffer.b(xMax, yMin, zOffset).a(uMinBackground, vMaxBackground).c(0.0F, 0.0F, 1.0F).d();

                // leave the sides empty if the border style is 3 (none)
                if (painting.art.borderType != 3) {
                    // fill in top, bottom, and sides of painting
                    vertexbuffer.b(xMax, yMax, -zOffset).a(uMinBottomTop, vMinTop).c(0.0F, 1.0F, 0.0F).d();
                    vertexbuffer.b(xMin, yMax, -zOffset).a(uMaxBottomTop, vMinTop).c(0.0F, 1.0F, 0.0F).d();
                    vertexbuffer.b(xMin, yMax, zOffset).a(uMaxBottomTop, vMaxTop).c(0.0F, 1.0F, 0.0F).d();
                    vertexbuffer.b(xMax, yMax, zOffset).a(uMinBottomTop, vMaxTop).c(0.0F, 1.0F, 0.0F).d();
                    vertexbuffer.b(xMax, yMin, zOffset).a(uMinBottomTop, vMinBottom).c(0.0F, -1.0F, 0.0F).d();
                    vertexbuffer.b(xMin, yMin, zOffset).a(uMaxBottomTop, vMinBottom).c(0.0F, -1.0F, 0.0F).d();
                    vertexbuffer.b(xMin, yMin, -zOffset).a(uMaxBottomTop, vMaxBottom).c(0.0F, -1.0F, 0.0F).d();
                    vertexbuffer.b(xMax, yMin, -zOffset).a(uMinBottomTop, vMaxBottom).c(0.0F, -1.0F, 0.0F).d();
                    vertexbuffer.b(xMax, yMax, zOffset).a(uMaxLeft, vMinSide).c(-1.0F, 0.0F, 0.0F).d();
                    vertexbuffer.b(xMax, yMin, zOffset).a(uMaxLeft, vMaxSide).c(-1.0F, 0.0F, 0.0F).d();
                    vertexbuffer.b(xMax, yMin, -zOffset).a(uMinLeft, vMaxSide).c(-1.0F, 0.0F, 0.0F).d();
                    vertexbuffer.b(xMax, yMax, -zOffset).a(uMinLeft, vMinSide).c(-1.0F, 0.0F, 0.0F).d();
                    vertexbuffer.b(xMin, yMax, -zOffset).a(uMaxRight, vMinSide).c(1.0F, 0.0F, 0.0F).d();
                    vertexbuffer.b(xMin, yMin, -zOffset).a(uMaxRight, vMaxSide).c(1.0F, 0.0F, 0.0F).d();
                    vertexbuffer.b(xMin, yMin, zOffset).a(uMinRight, vMaxSide).c(1.0F, 0.0F, 0.0F).d();
                    vertexbuffer.b(xMin, yMax, zOffset).a(uMinRight, vMinSide).c(1.0F, 0.0F, 0.0F).d();
                }
                tessellator.b();
            }
        }
    }

    /**
     * Sets the lightmap textures temporarily to the lighting value of the block at the painting's position,
     * shifted by the given offsets along the painting's facing.
     */
    private void setLightmap(EntityMinefieldPainting painting, float horizontalOffset, float verticalOffset)
    {
        // Offsets come in the 16-per-block units of renderPainting, so they are divided by 16
        // before being added; the vertical one always moves q.
        int i = ot.c(painting.p);
        int j = ot.c(painting.q + (double)(verticalOffset / 16.0F));
        int k = ot.c(painting.r);
        cv enumfacing = painting.b;

        // The horizontal offset moves p for NORTH (+) and SOUTH (-), and r for WEST (-) and EAST
        // (+); e.g. the first tile of a 32-wide painting has centre -8, which becomes -0.5. Any
        // other value of b leaves p and r unshifted.
        if (enumfacing == cv.NORTH) {
            i = ot.c(painting.p + (double)(horizontalOffset / 16.0F));
        }

        if (enumfacing == cv.WEST) {
            k = ot.c(painting.r - (double)(horizontalOffset / 16.0F));
        }

        if (enumfacing == cv.SOUTH) {
            i = ot.c(painting.p - (double)(horizontalOffset / 16.0F));
        }

        if (enumfacing == cv.EAST) {
            k = ot.c(painting.r + (double)(horizontalOffset / 16.0F));
        }

        int packedLight = this.b_2.b_2.b(new co(i, j, k), 0);
        // The packed value is split into its low and high 16-bit parts, passed on as sky then
        // block.
        int sky = packedLight % 65536;
        int block = packedLight / 65536;
        cdb.a(cdb.r, sky, block);
        bqg.d(1.0F, 1.0F, 1.0F);
    }
}
