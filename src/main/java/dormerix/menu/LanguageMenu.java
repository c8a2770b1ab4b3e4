/*
 * A first-run language picker with eight localized items. Choosing an item stores its index in
 * OptionsScreen.language, reloads the text bundle for that index except index 0, and notifies
 * GameConfig.onLanguageChanged. The constructor applies index 0 at once, so language 0 is active
 * before the user picks. There is no back soft key, and onBack does nothing.
 */
package dormerix.menu;

import dormerix.core.GameConfig;
import dormerix.core.TextBundle;
import dormerix.gfx.Graphics;
import dormerix.system.Resources;
import dormerix.system.OptionsScreen;

public final class LanguageMenu extends MenuScreen
{

	public LanguageMenu()
	{
		this.transparent = false;
		addItem(GameConfig.texts.get(OptionsScreen.language, "TID_ENG"));
		addItem(GameConfig.texts.get(OptionsScreen.language, "TID_GER"));
		addItem(GameConfig.texts.get(OptionsScreen.language, "TID_SPA"));
		addItem(GameConfig.texts.get(OptionsScreen.language, "TID_ITA"));
		addItem(GameConfig.texts.get(OptionsScreen.language, "TID_FRA"));
		addItem(GameConfig.texts.get(OptionsScreen.language, "TID_POR"));
		addItem(GameConfig.texts.get(OptionsScreen.language, "TID_BRA"));
		addItem(GameConfig.texts.get(OptionsScreen.language, "TID_TUR"));
		setSoftKeys(Resources.iconOk, Resources.iconOkPressed, null, null);
		GameConfig.texts.get(OptionsScreen.language, "ID_SELECT_LANGUAGE");
		// With index 0 no bundle is loaded; the bundle already in GameConfig.texts is kept and
		// only the language index and change callback are applied.
		setLanguage(0);
	}

	public final void layoutItems()
	{
		int height = GameConfig.screenHeight - 22 - (this.itemsHeight = 190);
		this.areaX = 0;
		this.areaY = height;
		// The list sits 10 px lower than in the other menus; on a 320 px screen, areaY = 108 + 10
		// = 118.
		this.areaY += 10;
		this.areaWidth = GameConfig.screenWidth;
		this.areaHeight = this.itemsHeight;
	}

	public final void paintBackground()
	{
		Graphics.setColor(0);
		Graphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
	}

	public final void setLanguage(int lang)
	{
		// Any index other than 0 reloads "/gameTexts.EEE" for that index before the language index
		// is stored, so the callback sees the new texts.
		if (lang != 0)
			GameConfig.texts = TextBundle.load("/gameTexts.EEE", lang);
		OptionsScreen.language = lang;
		GameConfig.onLanguageChanged();
	}

	public final boolean handleCommand(int i, boolean released)
	{
		// codes from 1000 up pick an item directly
		if (i >= 1000)
		{
			// Here the 1000+ shortcut also fires on key release; code 1003 applies language 3.
			setLanguage(i - 1000);
			return true;
		}
		return super.handleCommand(i, released);
	}

	public final boolean onBack()
	{
		return false;
	}

	public final boolean confirmSelection()
	{
		// Applying the language does not set finished, so this menu stays open after a confirm.
		setLanguage(this.selectedIndex);
		return true;
	}
}
