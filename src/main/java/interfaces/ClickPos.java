package interfaces;

/**
 * Told the position of a tapped grid cell.
 */
public interface ClickPos {
    void click(int pos);
}
