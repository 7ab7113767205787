/*
 * Shows photos in the same two-column cell layout as PhotoAdapter, but with only a check mark and
 * a size-and-resolution caption. Every tap toggles selection through PhotoToggleListener; there is
 * no selection mode and no callback interface. Captions are built on first bind from the file
 * length and decoded bounds and stored back in the AlbumInfo. Callers read the chosen items with
 * getSelectedItems and set every flag at once with setAllChecked.
 */
package app.gallery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.image.imagecompressor.R;

import daily.ImageSettings;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import model.AlbumInfo;

public class SimplePhotoAdapter extends RecyclerView.Adapter<SimplePhotoAdapter.SimplePhotoViewHolder> {

    Context context;

    /**
     * Shared with PhotoToggleListener, which flips selection flags in place through this field.
     */
    ArrayList<AlbumInfo> photos;

    ImageSettings screen = ImageSettings.getInstance();

    public SimplePhotoAdapter(Context context, ArrayList<AlbumInfo> photos) {

        this.context = context;
        this.photos = photos;
    }

    @Override
    public SimplePhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list, parent, false);

        return new SimplePhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimplePhotoViewHolder holder, final int position) {

            // The thumbnail comes from the file named by getImagePath().
            RequestBuilder<Drawable> requestCreator = Glide.with(context)
                    .load(new File(photos.get(position)
                            .getImagePath()))
                    .centerCrop();

            // Glide shows the placeholder while the load runs, so a reused holder does not show
            // the previous photo.
            requestCreator.placeholder(R.drawable.empty_photo);

            requestCreator.into(holder.image);

        // Both branches set visibility because holders are reused and may carry the previous
        // item's mark.
        if (photos.get(position)
                .isSelected()) {
            holder.checkMark.setVisibility(View.VISIBLE);
        } else {
            holder.checkMark.setVisibility(View.GONE);
        }

        // An empty caption means it is not built yet. It is built once and stored in the
        // item, and it always contains "\n", so the file is read only on the first bind.
        if (photos.get(position)
                .getCaption()
                .equals("")) {
            long length = new File(photos.get(position)
                    .getImagePath()).length();

            // inJustDecodeBounds reads only the header to fill outWidth and outHeight without
            // allocating pixels. If decoding fails, both stay -1.
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(photos.get(position)
                    .getImagePath(), options);

            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            String res = imageWidth + " x " + imageHeight;

            // Example: a 204,800-byte image of 640 x 480 gives '200.00 KB', a line break, then
            // '640 x 480'.
            String caption = formatSize(length) + "\n" + res;

            AlbumInfo albumInfo = photos.get(position);

            albumInfo.setCaption(caption);

            photos.set(position, albumInfo);
        }

        holder.text.setText(photos.get(position)
                .getCaption());

        // Only the frame reacts to taps, and each bind replaces its listener with one carrying the
        // current position.
        holder.frame.setOnClickListener(new PhotoToggleListener(SimplePhotoAdapter.this, position));
    }

    @Override
    public int getItemCount() {

        return photos.size();
    }

    /**
     * Returns the selected AlbumInfo objects themselves in list order, or an empty list when none
     * are selected.
     */
    public ArrayList<AlbumInfo> getSelectedItems() {

        ArrayList<AlbumInfo> albumInfos = new ArrayList<AlbumInfo>();

        for (int i = 0; i < photos.size(); i++) {

            if (photos.get(i)
                    .isSelected()) {

                albumInfos.add(photos.get(i));
            }
        }

        return albumInfos;
    }

    /**
     * Converts the byte count to a float and uses the first unit it stays under. A length of 0,
     * which File.length gives for a missing file, shows as '0.00 KB', and 1 TB or more gives an
     * empty string. The decimal mark follows the default locale.
     */
    public String formatSize(long bytes) {
        DecimalFormat format = new DecimalFormat("0.00");

        float size = bytes;

        if (size < 1024 * 1024) {

            return format.format(size / 1024) + " KB";
        }
        if (size < 1024 * 1024 * 1024) {

            return format.format(size / (1024 * 1024)) + " MB";
        }
        if (size < 1024L * 1024 * 1024 * 1024) {

            return format.format(size / (1024 * 1024 * 1024)) + " GB";
        }

        return "";
    }

    /**
     * Gives every photo the same selected flag, then rebinds all rows so the check marks match.
     */
    public void setAllChecked(boolean allChecked) {

        for (int i = 0; i < photos.size(); i++) {

            AlbumInfo albumInfo = photos.get(i);

            albumInfo.setSelected(allChecked);

            photos.set(i, albumInfo);
        }

        notifyDataSetChanged();
    }

    public class SimplePhotoViewHolder extends RecyclerView.ViewHolder {

        FrameLayout frame, bottomFrame;
        TextView text;
        ImageView image, checkMark;
        ProgressBar progress;

        public SimplePhotoViewHolder(View view) {

            super(view);

            frame = view.findViewById(R.id.main_frame);

            image = view.findViewById(R.id.main_image);

            checkMark = view.findViewById(R.id.image_check);

            progress = view.findViewById(R.id.main_progress);

            text = view.findViewById(R.id.main_text);

            bottomFrame = view.findViewById(R.id.bottom_frame);

            text.setVisibility(View.VISIBLE);

            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * screen.maxWidth / 720);

            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The cell is a square of half the width less a height-scaled 2 px; 720 x 1280 gives
            // 360 - 2 = 358 px per side with 1 px margins.
            LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(screen.maxWidth / 2 - (2 * screen.maxHeight / 1280), screen.maxWidth / 2 - (2 * screen.maxHeight / 1280));

            frameParams.topMargin = screen.maxHeight * 1 / 1280;

            frameParams.leftMargin = screen.maxHeight * 1 / 1280;

            frameParams.rightMargin = screen.maxHeight * 1 / 1280;

            frame.setLayoutParams(frameParams);

            // The caption strip matches the cell width and is 80/1280 of the screen height, which
            // is 120 px at a height of 1920.
            LinearLayout.LayoutParams bottomFrameParams = new LinearLayout.LayoutParams(screen.maxWidth / 2 - (2 * screen.maxHeight / 1280), 80 * (screen.maxHeight) / 1280);

            bottomFrameParams.bottomMargin = screen.maxHeight * 1 / 1280;

            bottomFrameParams.leftMargin = screen.maxHeight * 1 / 1280;

            bottomFrameParams.rightMargin = screen.maxHeight * 1 / 1280;

            bottomFrame.setLayoutParams(bottomFrameParams);
        }
    }
}
