package fr.zalrabex.block;

import unnamed.BlockRenderLayer;
import unnamed.Block;
import unnamed.EnumBlockRenderType;
import unnamed.IBlockState;
import unnamed.Material;

@BlockClass(name="minefield:BlockInvisible")
public class BlockInvisible extends Block
{
    /**
     * Kept on the block object, so toggling it changes the render type of every placed instance at
     * once.
     */
    private boolean visible =false;

    public BlockInvisible()
    {
        super(Material.GLASS);
        visible = false;
    }

    @Override
    public EnumBlockRenderType getRenderType(IBlockState state)
    {
        if(visible)
            return super.getRenderType(state);
        // Hidden unless visible. The non-opaque flags below keep neighbouring faces drawn.
        return EnumBlockRenderType.INVISIBLE;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isFullCube(IBlockState state) {
        return false;
    }

    @Override
    public boolean isOpaqueCube(IBlockState state) {
        return false;
    }

    @Override
    public BlockRenderLayer getBlockLayer()
    {
        return BlockRenderLayer.CUTOUT;
    }
}
