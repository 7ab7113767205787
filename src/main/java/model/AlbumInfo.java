package model;

/**
 * The tasks below read getFolderName() as the source image path. All fields start as empty strings
 * or false.
 */
public class AlbumInfo {
    String folderName = "";
    String path = "";
    boolean selected = false;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFolderName() {
        return folderName;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getPath() {
        return path;
    }

    public void setFolderName(String name) {
        this.folderName = name;
    }
    public void setPath(String path) {
        this.path = path;
    }
}
