/*
 * Draggable slider widget that stores its knob as a fraction of the track and maps it linearly
 * onto a [min, max] range. It relabels itself through the supplied function whenever the value is
 * set or dragged. A press on it jumps the knob to the mouse and starts dragging, and a release
 * ends the drag.
 */
package fr.zalrabex.plugin.ambiantarea;

import com.google.common.base.Function;

import unnamed.bes;
import unnamed.bfm;
import unnamed.bqg;
import unnamed.ot;

public class GuiCustomSlider extends bfm
{
	/**
	 * Knob position as a fraction of the track. Mouse input clamps it to 0..1, while setValue()
	 * and setSliderValue() store whatever they compute or receive.
	 */
	private float sliderValue = 1.0f;
	public boolean dragging;
    private final float min;
    private final float max;
	private Function<Float, String> displayStringFunc;
	
	public GuiCustomSlider(int buttonId, int x, int y, Function<Float, String> displayStringFunc)
	{
		this(buttonId, x , y, 0.0f, 1.0f, displayStringFunc);
	}
    public GuiCustomSlider(int buttonId, int x, int y, float min, float max, Function<Float, String> displayStringFunc)
    {
        super(buttonId ,x, y, 150, 20, "");
        this.min = min;
        this.max = max;
    	bes.z();
        this.sliderValue = 0.0f;
        this.displayStringFunc = displayStringFunc;
    }
    
    public void setSliderValue(float sliderValue)
    {
    	this.sliderValue = sliderValue;
    	this.j = displayStringFunc.apply(getValue());
    }

    protected int a(boolean mouseOver)
    {
        return 0;
    }
    protected void b(bes mc, int mouseX, int mouseY)
    {
        if (this.m)
        {
            if (this.dragging)
            {
                // The position is the mouse offset past a 4-pixel margin, divided by a span 8
                // pixels short of f. With f at 150, a mouse at h + 75 gives 71 / 142 = 0.5.
                this.sliderValue = (float)(mouseX - (this.h + 4)) / (float)(this.f - 8);
                this.sliderValue = ot.a(this.sliderValue, 0.0F, 1.0F);
                this.j = displayStringFunc.apply(getValue());
            }
            mc.N().a(a_3);
            bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
            this.b(this.h + (int)(this.sliderValue * (float)(this.f - 8)), this.i, 0, 66, 4, 20);
            this.b(this.h + (int)(this.sliderValue * (float)(this.f - 8)) + 4, this.i, 196, 66, 4, 20);
        }

    }
    public boolean c(bes mc, int mouseX, int mouseY)
    {
        if (super.c(mc, mouseX, mouseY))
        {
            // Jumps the knob to the press point and starts dragging, using the same arithmetic as
            // the drag branch.
            this.sliderValue = (float)(mouseX - (this.h + 4)) / (float)(this.f - 8);
            this.sliderValue = ot.a(this.sliderValue, 0.0F, 1.0F);
            this.j = displayStringFunc.apply(getValue());
            this.dragging = true;
            return true;
        }
        else
            return false;
    }
    public void a(int mouseX, int mouseY)
    {
        this.dragging = false;
    }
    public float getSliderValue(){
    	return sliderValue;
    }
    
    /**
     * Linear mapping: with range -300..300, a position of 0.75 gives -300 + 0.75 * 600 = 150.
     */
    public float getValue()
    {
    	return min + sliderValue * (max - min);
    }
    
    /**
     * Inverse of getValue(); a value outside [min, max] yields a position outside 0..1.
     */
    public void setValue(float value)
    {
    	this.sliderValue = (value - min) / (max - min);
    	this.j = displayStringFunc.apply(getValue());
    }
}
