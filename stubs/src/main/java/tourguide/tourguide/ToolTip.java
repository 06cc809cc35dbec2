package tourguide.tourguide;

/**
 * Stand-in for TourGuide's tooltip (TourGuide is not served here): the text and where it stands.
 */
public class ToolTip {
    String description;
    int gravity;

    public ToolTip setDescription(String description) {
        this.description = description;
        return this;
    }

    public ToolTip setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }
}
