package tourguide.tourguide;

/**
 * Stand-in for TourGuide's pointer (TourGuide is not served here).
 */
public class Pointer {
    int color;

    public Pointer setColor(int color) {
        this.color = color;
        return this;
    }
}
