package model;

import com.ucrop.CropImageView;

/**
 * Holds a title and a CropImageView.CropMode value; both stay null until their setters are called.
 */
public class ImageHolder {

    String title;
    CropImageView.CropMode  cropMode;

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    public CropImageView.CropMode getCropMode() {
        return cropMode;
    }

    public void setCropMode(CropImageView.CropMode cropMode) {
        this.cropMode = cropMode;
    }
}
