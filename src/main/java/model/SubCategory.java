package model;

/**
 * One video category: its id and the name shown on its chip.
 */
public final class SubCategory {
    public String id;
    public String name;

    public SubCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
