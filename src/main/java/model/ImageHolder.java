package model;

import com.ucrop.CropImageView;

/**
 * Holds a title and a CropImageView.a_2 value; both stay null until their setters are called.
 */
public class ImageHolder {

    String title;
    CropImageView.a_2  callback;

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    public CropImageView.a_2 getCallback() {
        return callback;
    }

    public void setCallback(CropImageView.a_2 callback) {
        this.callback = callback;
    }
}
