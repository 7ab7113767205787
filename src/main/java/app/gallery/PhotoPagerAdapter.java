/*
 * Shows one photo per page, building each page from the same list layout the grid uses but
 * stretched to fill the pager, with a small margin around the image. instantiateItem inflates the
 * page, loads the image file through Glide and adds the page to the container. It returns the page
 * view itself as the page's key, which isViewFromObject and destroyItem rely on.
 */
package app.gallery;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.image.imagecompressor.R;

import daily.ImageSettings;
import model.AlbumInfo;

import java.io.File;
import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {
    Activity activity;
    ArrayList<AlbumInfo> photos;
    ImageSettings settings;

    public PhotoPagerAdapter(Activity activity, ArrayList<AlbumInfo> photos) {
        this.activity = activity;
        this.photos = photos;
        settings = ImageSettings.getInstance();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key returned by instantiateItem is the view, so plain equality matches a page to its
        // view.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated unattached so that the addView call below attaches it exactly once.
        View view = activity.getLayoutInflater().inflate(R.layout.list, container, false);
        FrameLayout frame = view.findViewById(R.id.main_frame);
        ImageView imageView = view.findViewById(R.id.main_image);

        // This overrides the fixed square size that the layout would otherwise have, so the page
        // fills the pager.
        frame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // margins are scaled from a 1280 px reference screen height
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // All four margins derive from maxHeight, e.g. 1920*5/1280 = 7 px after integer division.
        layoutParams.topMargin = settings.maxHeight * 5 / 1280;
        layoutParams.bottomMargin = settings.maxHeight * 5 / 1280;
        layoutParams.leftMargin = settings.maxHeight * 5 / 1280;
        layoutParams.rightMargin = settings.maxHeight * 5 / 1280;

        imageView.setLayoutParams(layoutParams);

        RequestBuilder<Drawable> thumbnail = Glide.with(activity)
                .load(new File(photos.get(position).getImagePath()))
                .centerCrop();
        thumbnail.placeholder(R.drawable.empty_photo);
        thumbnail.into(imageView);

        // The view returned here is the same object destroyItem later removes.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
