package tourguide.tourguide;

/**
 * Stand-in for TourGuide's overlay (TourGuide is not served here).
 */
public class Overlay {
    int backgroundColor;

    public Overlay setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }
}
