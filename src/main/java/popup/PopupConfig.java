/*
 * Holds DELAY_MS, equal to the 600 ms delay the popups use before showing.
 */
package popup;

public interface PopupConfig {
    int DELAY_MS = 600;
}
