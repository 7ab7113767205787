package model;

/**
 * A photo: its file, and the "size\nW x H" caption that the grids build on first bind. All fields
 * start as empty strings or false.
 */
public class AlbumInfo {
    String imagePath = "";
    String caption = "";
    boolean selected = false;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getCaption() {
        return caption;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
    public void setCaption(String caption) {
        this.caption = caption;
    }
}
