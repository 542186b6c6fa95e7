package com.albedor.platform.canvas;

/**
 * Button of the system input dialog; hears the entered text.
 */
public interface ButtonCallback {
    /**
     * text is what the input dialog held when this button was pressed.
     */
    public void onClick(String text);
}
