/*
 * Lazily created shared holder for image settings: a fixed app name, a max width and height
 * defaulting to 720 by 1280, and a mutable AlbumInfo list.
 */
package daily;

import java.util.ArrayList;

import model.AlbumInfo;

public class ImageSettings {

    public static ImageSettings instance;
    public final String appName = "Image Compressor";
    public int maxWidth = 720;
    public int maxHeight = 1280;
    public ArrayList<AlbumInfo> items = new ArrayList<>();

    public static ImageSettings getInstance(){
        if(instance == null){
            instance = new ImageSettings();
        }
        return instance;
    }
}
