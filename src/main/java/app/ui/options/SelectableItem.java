/*
 * Describes an option that reports whether it is selected, its value and its title.
 */
package app.ui.options;

public interface SelectableItem<T> {
    boolean isSelected();

    T getItem();

    String getTitle();
}
