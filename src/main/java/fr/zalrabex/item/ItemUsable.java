/*
 * Gives an item configured from JSON that, when used on a block, first offers a named action to
 * the clicked block and then falls back to block-replacement rules. setProperty stores the action
 * and sneakAction names and appends transform rules. The use handler picks an action name and
 * calls useOnBlock, which only acts on blocks implementing IUsableWithItem. If no action succeeds,
 * the first matching transform replaces the block. Each success updates the held stack, by
 * stack.c-- or stack.a(1, player) depending on the inherited flag m, and returns SUCCESS;
 * otherwise the result is PASS.
 */
package fr.zalrabex.item;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fr.zalrabex.block.IUsableWithItem;
import fr.zalrabex.block.ItemClass;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.atl;
import unnamed.co;
import unnamed.cv;
import unnamed.pa;
import unnamed.ri;
import unnamed.rk;

@ItemClass(name = "minefield:ItemUsable")
public class ItemUsable extends afh
{
	protected String actionName;
	protected String sneakActionName;
	protected boolean decrementItemStack;
	/**
	 * Transform rules in configuration order, each pairing a source block and metadata with a
	 * target block and metadata.
	 */
	ArrayList<pa<pa<alu, Integer>, pa<alu, Integer>>> transforms = new ArrayList<>();
	
	public ItemUsable(afh.a materialIn)
	{
		this.d(1);
		this.e(materialIn.a());
	}
	
	public ItemUsable(int damage)
	{
		this.d(1);
		this.e(damage);
	}

	public ItemUsable()
	{
		this.a(true);
	}
	
	/**
	 * Names match case-insensitively, and unknown names go to the superclass. Every transform
	 * entry needs all four keys: a missing key makes Gson's get return null, and the chained getAs
	 * call then throws. Repeated transform properties append, so earlier rules keep priority.
	 */
	@Override
	public boolean setProperty(@Nonnull String name, Object value)
	{
		if (name.equalsIgnoreCase("action"))
		{
			actionName = ((JsonElement) value).getAsString();
			return true;
		}
		else if (name.equalsIgnoreCase("sneakAction"))
		{
			sneakActionName = ((JsonElement) value).getAsString();
			return true;
		}
		else if (name.equalsIgnoreCase("transform"))
		{
			JsonArray array = ((JsonElement) value).getAsJsonArray();
			
			for (JsonElement jsonElement : array)
			{
				JsonObject object = jsonElement.getAsJsonObject();
				
				String fromBlockName = object.get("fromBlock").getAsString();
				int fromMetadata = object.get("fromMetadata").getAsInt();
				String toBlockName = object.get("toBlock").getAsString();
				int toMetadata = object.get("toMetadata").getAsInt();
				
				alu fromBlock = alu.b(fromBlockName);
				alu toBlock = alu.b(toBlockName);
				
				pa<alu, Integer> from = new pa<>(fromBlock, fromMetadata);
				pa<alu, Integer> to = new pa<>(toBlock, toMetadata);
				
				transforms.add(new pa<>(from, to));
			}
			
			return true;
		}
		else
			return super.setProperty(name, value);
	}

	/**
	 * The sneak action is chosen only when player.aM() holds and one is configured. If it fails,
	 * the normal action is not tried and the transform rules run instead.
	 */
	@Override
	public rk a(aay player, ajs world, co blockpos, ri hand, cv side, float hitX, float hitY, float hitZ)
	{
		atl state = world.o(blockpos);
		alu clickedBlock = state.v();
		
		if (player.aM() && sneakActionName != null)
		{
			if (useOnBlock(sneakActionName, player, world, blockpos, hand, side, hitX, hitY, hitZ, state, clickedBlock))
				return rk.SUCCESS;
		}
		else if (actionName != null)
		{
			if (useOnBlock(actionName, player, world, blockpos, hand, side, hitX, hitY, hitZ, state, clickedBlock))
				return rk.SUCCESS;
		}
		
		for (pa<pa<alu, Integer>, pa<alu, Integer>> transform : transforms)
		{
			pa<alu, Integer> from = transform.a();
			
			if (from.a() == clickedBlock)
			{
				// Example: a rule from metadata -1 to -1 applied to a clicked block with metadata
				// 3 places the target at metadata 3, while a rule from metadata 2 skips it.
				int fromMetadata = clickedBlock.e(state);
				
				// a metadata of -1 matches any metadata
				if (fromMetadata != from.b() && from.b() != -1)
					continue;
				
				pa<alu, Integer> to = transform.b();
				
				// a target metadata of -1 keeps the clicked block's metadata
				if (to.b() == -1)
				{
					int targetMetadata = fromMetadata;
					atl newState = to.a().a(targetMetadata);
					world.a(blockpos, newState);
				}
				else
				{
					int targetMetadata = to.b();
					atl newState = to.a().a(targetMetadata);
					world.a(blockpos, newState);
				}
				
				afj stack = player.b(hand);
				
				if (m)
					stack.c--;
				else
					stack.a(1, player);
				
				return rk.SUCCESS;
			}
		}
		
		return rk.PASS;
	}

	private boolean useOnBlock(String action, aay player, ajs world,
			co blockpos, ri hand, cv side, float hitX, float hitY,
			float hitZ, atl state, alu clickedBlock)
	{
		if (clickedBlock instanceof IUsableWithItem)
		{
			afj stack = player.b(hand);
			
			if (((IUsableWithItem) clickedBlock).onItemUse(action, state, world, blockpos, player, stack, hand, side, hitX, hitY, hitZ))
			{
				if (this.m)
					stack.c--;
				else
					stack.a(1, player);
				
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public boolean C_()
	{
		return true;
	}
}
