/*
 * Contract to show a popup from four strings, an int and a callback, or hide it.
 */
package o;

public interface PopupDisplay {
	void hide();

	void show(String text1, String text2, String text3, String text4, int value, ViewCallback callback);
}
