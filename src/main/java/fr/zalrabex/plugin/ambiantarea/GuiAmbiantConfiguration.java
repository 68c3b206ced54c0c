/*
 * Editing screen for ambient areas. It lists the manager's current areas as a column of buttons,
 * 20 pixels per row, and once one is picked it adds sliders, toggles and a music text field bound
 * to that area. Slider events copy every slider value back into the area at once through
 * updateArea(). Toggles write their own field and relabel themselves, and Send hands the area to
 * the plugin. Picking another area sets a flag, so the next draw call rebuilds the whole layout
 * with b() for the new area.
 */
package fr.zalrabex.plugin.ambiantarea;

import com.google.common.base.Function;

import fr.zalrabex.plugin.utils.ButtonState;
import fr.zalrabex.plugin.utils.GuiCustomizableButton;

import java.io.IOException;
import java.util.ArrayList;

import org.lwjgl.input.Keyboard;

import unnamed.bfm;
import unnamed.bfq;
import unnamed.bho;
import unnamed.bqg;
import unnamed.kq;

public class GuiAmbiantConfiguration extends bho
{
	/**
	 * Maps widget ids to actions; every slider shares id 3, so any slider event goes through
	 * updateArea().
	 */
	private enum ButtonAction
	{
		CLOSE(0),
		SEND(1),
		SLIDER(3),
		HIDE_SKY(4),
		CLOUD(5),
		RAIN(6),
		AREA(7),
		MUSIC(8),
		MUSIC_IGNORE_OTHERS(9)
		;
		
		private final int id;
		ButtonAction(int id) {this.id = id;}
		public int getId() {return id;}
		/**
		 * Unknown ids fall back to CLOSE, so pressing a widget with an id not listed here closes
		 * the screen.
		 */
		public static ButtonAction byId(int id)
		{
			for (ButtonAction action : values())
				if (action.getId() == id)
					return action;
			return CLOSE;
		}

	};
	public final static kq widgets = new kq("textures/gui/widgets.png");
	private MfPluginAmbiantArea plugin;
	private AmbiantArea area;
	/**
	 * Set when an area button is pressed; the draw method then rebuilds the widgets and clears it.
	 */
	private boolean needUpdate;
	private GuiCustomSlider fogStartSlider;
	private GuiCustomSlider fogEndSlider;
	private GuiCustomSlider fogDensitySlider;
	private GuiCustomSlider ambiantColorRedSlider;
	private GuiCustomSlider ambiantColorGreenSlider;
	private GuiCustomSlider ambiantColorBlueSlider;
	private GuiCustomSlider gammaSlider;
	private bfm hideSky;
	private GuiCustomSlider timeOfDaySlider;
	private bfm cloudMode;
	private GuiCustomSlider effectDistanceSlider;
	private GuiCustomSlider nightEffectOnAmbiantColorSlider;
	private bfm rainMode;
	private GuiCustomSlider rainStrengthSlider;
	private bfm setMusicButton;
	private bfq musicsTextField;
	private GuiCustomSlider musicVolumeModifierSlider;
	private bfm ignoreOtherMusic;
	/**
	 * Holds only the music field, which the MUSIC action reads back as index 0.
	 */
	private ArrayList<bfq> textFields = new ArrayList<bfq>();
	
	public GuiAmbiantConfiguration(MfPluginAmbiantArea parPlugin)
	{
		plugin = parPlugin;
	}
	
	/**
	 * Rebuilds the widget list from scratch: one button per current area, then Close and Send,
	 * then the editing widgets only when an area is selected. Each editing widget starts from the
	 * selected area's current value.
	 */
	@Override
	public void b() 
	{
		int left = 0;
		int top = 0;
		n.clear();
		ArrayList<AmbiantArea> areas = AmbiantAreaManager.getInstance().getCurrentAreas();
		int posY = 0;
		for (AmbiantArea area : areas) {
	        GuiCustomizableButton button = new GuiCustomizableButton(ButtonAction.AREA.getId(), l_2 - 200, posY, 200, 20, widgets, 256, 256);
	        button.setCustomData(area);
	        button.setTexturePosition(ButtonState.DISABLED, 0, 46);
	        button.setTexturePosition(ButtonState.NORMAL, 0, 66);
	        button.setTexturePosition(ButtonState.HOVERED, 0, 86);
	        button.addText(20, 6, -1, area.getName(), false);
	        // Marks the selected area by giving its normal state the hovered texture.
	        if (area == this.area)
		        button.setTexturePosition(ButtonState.NORMAL, 0, 86);
	        posY+= 20;
	        n.add(button);
		}
		n.add(new bfm(ButtonAction.CLOSE.getId(), 0 , 0, 53, 20, "Fermer"));
		n.add(new bfm(ButtonAction.SEND.getId(), 53, 0, 53, 20, "Send"));
		// Without a selected area only the area list and the two buttons exist, so the toggle
		// actions in a(bfm) can rely on area being set.
		if (area == null)
			return;
		fogStartSlider = new GuiCustomSlider(ButtonAction.SLIDER.getId(), 0, 30, -300.0f, 300.0f, new Function<Float, String>()
		{
			public String apply(Float arg0)
			{
				return "fogStart: " + (int) (arg0.floatValue() * 1.0f);
			}
		});
		fogStartSlider.setValue(area.getFogStart());
		n.add(fogStartSlider);
		
		fogEndSlider = new GuiCustomSlider(ButtonAction.SLIDER.getId(), 0, 60, -300.0f, 300.0f, new Function<Float, String>()
		{
			public String apply(Float arg0) 
			{
				return "fogEnd: " + (int) (arg0.floatValue() * 1.0f);
			}
		});
		fogEndSlider.setValue(area.getFogEnd());
		n.add(fogEndSlider);
		
		fogDensitySlider = new GuiCustomSlider(ButtonAction.SLIDER.getId(), 0, 90, 0.0f, 1.0f, new Function<Float, String>()
		{
			public String apply(Float arg0) 
			{
				return "fogDensity: " + arg0;
			}
		});
		fogDensitySlider.setValue(area.getFogDensity());
		n.add(fogDensitySlider);
		
		// The color sliders use the default 0..1 range and are set by raw position, which equals
		// the value here. The label shows the value scaled to 0..255, so 0.5 reads "red: 127".
		ambiantColorRedSlider = new GuiCustomSlider(ButtonAction.SLIDER.getId(), 0, 120, new Function<Float, String>()
		{
			public String apply(Float arg0) 
			{
				return "red: " + (int) (arg0.floatValue() * 255.0f);
			}
		});
		ambiantColorRedSlider.setSliderValue(area.getAmbiantRed());
		n.add(ambiantColorRedSlider);

		ambiantColorGreenSlider = new GuiCustomSlider(ButtonAction.SLIDER.getId(), 0, 140, new Function<Float, String>()
		{
			public String apply(Float arg0) 
			{
				return "green: " + (int) (arg0.floatValue() * 255.0f);
			}
		});
		ambiantColorGreenSlider.setSliderValue(area.getAmbiantGreen());
		n.add(ambiantColorGreenSlider);

		ambiantColorBlueSlider = new GuiCustomSlider(ButtonAction.SLIDER.getId(), 0, 160, new Function<Float, String>()
		{
			public String apply(Float arg0) 
			{
				return "blue: " + (int) (arg0.floatValue() * 255.0f);
			}
		});
		ambiantColorBlueSlider.setSliderValue(area.getAmbiantBlue());
		n.add(ambiantColorBlueSlider);

		// Range -1..24000; updateArea() truncates the value to a whole number.
		timeOfDaySlider = new GuiCustomSlider(ButtonAction.SLIDER.getId(), 0, 190, -1.0f, 24000.0f, new Function<Float, String>()
		{
			public String apply(Float arg0) 
			{
				return "Time of day: " + (int) (arg0.floatValue() * 1.0f);
			}
		});
		timeOfDaySlider.setValue(area.getTimeOfDay());
		n.add(timeOfDaySlider);
		
		hideSky = new bfm(ButtonAction.HIDE_SKY.getId(), 150, 190, 53, 20, "HideSky:" + area.hideSky());
		n.add(hideSky);
		
		gammaSlider = new GuiCustomSlider(ButtonAction.SLIDER.getId(), 0, 210, -2.0f, 2.0f, new Function<Float, String>()
		{
			public String apply(Float arg0) 
			{
				return "gamma: " + arg0;
			}
		});
		gammaSlider.setValue(area.getGamma());
		n.add(gammaSlider);
		
		cloudMode = new bfm(ButtonAction.CLOUD.getId(), 150, 230, 53, 20, "cloud:" + area.getCloudModeName());
		n.add(cloudMode);
		
		effectDistanceSlider = new GuiCustomSlider(ButtonAction.SLIDER.getId(), 0, 250, 0.0f, 100.0f, new Function<Float, String>()
		{
			public String apply(Float arg0) 
			{
				return "effectDistance: " + (int) (arg0.floatValue() * 1.0f);
			}
		});
		effectDistanceSlider.setValue(area.getAreaEffectDistance());
		n.add(effectDistanceSlider);
		
		nightEffectOnAmbiantColorSlider = new GuiCustomSlider(ButtonAction.SLIDER.getId(), 0, 270, new Function<Float, String>()
		{
			public String apply(Float arg0) 
			{
				return "nightFactor:" + arg0;
			}
		});
		nightEffectOnAmbiantColorSlider.setValue(area.getNightEffectOnColorFactor());
		n.add(nightEffectOnAmbiantColorSlider);
		
		rainMode = new bfm(ButtonAction.RAIN.getId(), 150, 290, 53, 20, "rain:" + area.getRainModeName());
		n.add(rainMode);
		
		rainStrengthSlider = new GuiCustomSlider(ButtonAction.SLIDER.getId(), 0, 290, new Function<Float, String>()
		{
			public String apply(Float arg0) 
			{
				return "rainStrength:" + arg0;
			}
		});
		rainStrengthSlider.setValue(area.getRainStrength());
		n.add(rainStrengthSlider);
		
		// Key repeat stays on while this screen is open; m() turns it off again.
		Keyboard.enableRepeatEvents(true);
		textFields.clear();
		// A new field is created on each rebuild, and textFields was cleared above, so it never
		// holds a field from an earlier layout.
		musicsTextField = new bfq(0, q, 0, 315, 200, 12);
        musicsTextField.g(-1);
        musicsTextField.h(-1);
		musicsTextField.a(false);
		musicsTextField.f(360);
		// A missing music string shows as an empty field.
		String musics = area.getMusics();
		if (musics != null)
			musicsTextField.a(musics);
		else
			musicsTextField.a("");
		textFields.add(musicsTextField);
		
		setMusicButton = new bfm(ButtonAction.MUSIC.getId(), 200, 310, 53, 20, "set music");
		n.add(setMusicButton);
		
		ignoreOtherMusic = new bfm(ButtonAction.MUSIC_IGNORE_OTHERS.getId(), 150, 330, 100, 20, "IgnoreAreas:" + area.isMusicIgnoreOtherArea());
		n.add(ignoreOtherMusic);
		
		musicVolumeModifierSlider = new GuiCustomSlider(ButtonAction.SLIDER.getId(), 0, 330, new Function<Float, String>()
		{
			public String apply(Float arg0) 
			{
				return "Volume:" + arg0;
			}
		});
		musicVolumeModifierSlider.setValue(area.getMusicVolumeModifier());
		n.add(musicVolumeModifierSlider);
	}
	
	/**
	 * Dispatches a pressed widget by its id. The toggles dereference area without a check, which
	 * holds because b() only creates them for a selected area.
	 */
	protected void a(bfm parButton) throws IOException
	{
		ButtonAction action = ButtonAction.byId(parButton.k);
		switch (action) {
			case CLOSE:
				j.a((bho) null);
				j.o();
				break;
			case SEND:
				if (area != null)
					plugin.sendEditArea(area);
				break;
			case SLIDER:
				updateArea();
				return;
			case HIDE_SKY:
				area.setHideSky(!area.hideSky());
				hideSky.j = "HideSky:" + area.hideSky();
				return;
			case CLOUD:
				// Cloud modes cycle 0, 1, 2, 0, and rain modes cycle 0..3 the same way.
				area.setCloudMode((area.getCloudMode() + 1) % 3);
				cloudMode.j = "cloud:" + area.getCloudModeName();
				return;
			case RAIN:
				area.setRainMode((area.getRainMode() + 1) % 4);
				rainMode.j = "rain:" + area.getRainModeName();
				return;
			// Nulling fogStartSlider makes updateArea() do nothing until the rebuild. The old
			// sliders still hold the previous area's values, and this keeps them from being
			// written into the newly chosen area.
			case AREA:
				GuiCustomizableButton areaButton = (GuiCustomizableButton) parButton;
				area = (AmbiantArea) areaButton.getCustomData();
				fogStartSlider = null;
				needUpdate = true;
				return;
			case MUSIC:
				// Takes the field's current text as the area's music.
				area.setMusic(textFields.get(0).b());
				break;
			case MUSIC_IGNORE_OTHERS:
				area.setMusicIgnoreOtherArea(!area.isMusicIgnoreOtherArea());
				this.ignoreOtherMusic.j = "IgnoreAreas:" + area.isMusicIgnoreOtherArea();
				break;
			default:
				return;
		}
	}

	/**
	 * Passes the click to the text fields after the inherited handling, so the music field also
	 * sees it.
	 */
	protected void a(int mouseX, int mouseY, int mouseButton) throws IOException 
	{
		super.a(mouseX, mouseY, mouseButton);
		for (bfq textField : textFields) {
			textField.a(mouseX, mouseY, mouseButton);
		}
	}
	
	/**
	 * Copies all slider values into the area on each call, whichever slider caused it.
	 */
	protected void a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick)
	{
		updateArea();
	}
	
	/**
	 * Writes every slider into the selected area in one go. Returns early while no area is chosen
	 * or while a rebuild is pending.
	 */
	protected void updateArea() 
	{
		if (area == null)
			return;
		if (fogStartSlider == null)
			return;
		area.setFogStart(fogStartSlider.getValue());
		area.setFogEnd(fogEndSlider.getValue());
		area.setFogDensity(fogDensitySlider.getValue());
		area.setAmbiantRed(ambiantColorRedSlider.getValue());
		area.setAmbiantGreen(ambiantColorGreenSlider.getValue());
		area.setAmbiantBlue(ambiantColorBlueSlider.getValue());
		// The cast drops the fraction, so 1234.9 becomes 1234.
		area.setTimeOfDay((long) timeOfDaySlider.getValue());
		area.setGamma(gammaSlider.getValue());
		area.setAreaEffectDistance(effectDistanceSlider.getValue());
		area.setNightEffectOnColorFactor(nightEffectOnAmbiantColorSlider.getValue());
		area.setRainStrength(rainStrengthSlider.getValue());
		area.setMusicVolumeModifier(musicVolumeModifierSlider.getValue());
	}

	public void m()
	{
		Keyboard.enableRepeatEvents(false);
		super.m();
	}

	/**
	 * Rebuilds once before drawing when an area was picked, then draws the text fields before the
	 * inherited widgets.
	 */
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		if (needUpdate) {
			this.b();
			needUpdate = false;
		}
		bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
		for (bfq textField : textFields) {
			textField.g();
		}
		super.a(mouseX, mouseY, partialTicks);
	}
	
	/**
	 * The first text field for which both calls return true consumes the key; otherwise it goes to
	 * the inherited handler.
	 */
	protected void a(char typedChar, int keyCode) throws IOException 
	{
		for (bfq textField : textFields) {
			if (textField.m() && textField.a(typedChar, keyCode))
				return;
		}
		super.a(typedChar, keyCode);
	}
}
