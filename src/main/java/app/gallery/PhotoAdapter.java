/*
 * Shows photos in a two-column grid with a check mark, a size-and-resolution caption, and crop and
 * remove buttons, and keeps a selection mode. The listener classes read and write the
 * package-visible fields items, selectionMode and listener directly. A long press turns
 * selectionMode on; after that, taps toggle each item's selected flag and the crop and remove
 * buttons do nothing. setActivePosition marks one position to be loaded once past Glide's caches
 * on the next bind. Captions are built on bind and stored back into the AlbumInfo, so each file is
 * read once per item.
 */
package app.gallery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.image.imagecompressor.R;

import daily.ImageSettings;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import model.AlbumInfo;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    Context context;
    ArrayList<AlbumInfo> items;
    PhotoActionListener listener;
    /**
     * PhotoLongClickListener sets this to true; within this adapter, only setSelectionMode turns
     * it off.
     */
    boolean selectionMode = false;
    /**
     * -1 means no active item. setActivePosition sets it, and the uncached load resets it to -1.
     */
    int activePosition = -1;
    ImageSettings screen = ImageSettings.getInstance();

    public PhotoAdapter(Context context, ArrayList<AlbumInfo> items, PhotoActionListener listener) {

        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list, parent, false);

        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {

        // Example: after setActivePosition(3), the bind for position 3 takes the uncached branch,
        // sets fullSizeLoaded and resets activePosition to -1, so later binds of 3 use the normal
        // cached load.
        if (activePosition == position) {
            // Load the active item once without disk or memory cache
            if (!fullSizeLoaded) {
                fullSizeLoaded = true;
                RequestBuilder<Drawable> requestCreator = Glide.with(context)
                        .load(new File(items.get(position)
                                .getImagePath()))
                        .centerCrop();
                // With both caches off, Glide decodes from the file again instead of reusing a
                // cached result for the same path, so changes to the file on disk show up.
                requestCreator.diskCacheStrategy(DiskCacheStrategy.NONE);
                requestCreator.skipMemoryCache(true);
                requestCreator.placeholder(R.drawable.empty_photo);
                requestCreator.into(holder.image);
                activePosition = -1;
            } else {
                RequestBuilder<Drawable> requestCreator = Glide.with(context)
                        .load(new File(items.get(position)
                                .getImagePath()))
                        .centerCrop();

                requestCreator.placeholder(R.drawable.empty_photo);

                requestCreator.into(holder.image);
            }
        } else {

            RequestBuilder<Drawable> requestCreator = Glide.with(context)
                    .load(new File(items.get(position)
                            .getImagePath()))
                    .centerCrop();

            requestCreator.placeholder(R.drawable.empty_photo);

            requestCreator.into(holder.image);
        }

        // Visibility is set in both branches because holders are reused and may still show the
        // previous item's mark.
        if (items.get(position).isSelected()) {
            holder.checkMark.setVisibility(View.VISIBLE);
        } else {
            holder.checkMark.setVisibility(View.GONE);
        }

        // An empty caption means the size and resolution text has not been built yet. Once stored
        // it always contains "\n", so it is never empty again and the file is read only on the
        // first bind.
        if (items.get(position).getCaption().equals("")) {
            long length = new File(items.get(position)
                    .getImagePath()).length();

            // inJustDecodeBounds makes decodeFile read only the image header and fill outWidth and
            // outHeight without allocating pixels. If the file cannot be decoded, both stay -1,
            // which gives '-1 x -1'.
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(items.get(position)
                    .getImagePath(), options);

            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            String res = imageWidth + " x " + imageHeight;

            // Example: a 2,457,600-byte photo of 1920 x 1080 gives '2.34 MB', a line break, then
            // '1920 x 1080'.
            String caption = formatSize(length) + "\n" + res;

            AlbumInfo albumInfo = items.get(position);

            albumInfo.setCaption(caption);

            items.set(position, albumInfo);
        }

        holder.text.setText(items.get(position).getCaption());

        // All four listeners are created fresh on each bind with the current position.
        // notifyDataSetChanged after a toggle rebinds every row and so replaces them.
        holder.frame.setOnClickListener(new PhotoClickListener(PhotoAdapter.this, position));

        holder.frame.setOnLongClickListener(new PhotoLongClickListener(PhotoAdapter.this, position));

        holder.removeButton.setOnClickListener(new PhotoRemoveListener(PhotoAdapter.this, position));

        holder.cropButton.setOnClickListener(new PhotoCropListener(PhotoAdapter.this, position));
    }

    /**
     * Guards the uncached load so it runs only on the first bind of activePosition after
     * setActivePosition.
     */
    boolean fullSizeLoaded = false;

    /**
     * Resets the guard before storing the position, then rebinds every row so the active one goes
     * through the uncached load.
     */
    public void setActivePosition(int pos) {
        fullSizeLoaded = false;
        activePosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    /**
     * Returns the selected AlbumInfo objects themselves in list order, or an empty list when none
     * are selected.
     */
    public ArrayList<AlbumInfo> getSelectedItems() {

        ArrayList<AlbumInfo> albumInfos = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {

            if (items.get(i)
                    .isSelected()) {

                albumInfos.add(items.get(i));
            }
        }

        return albumInfos;
    }

    public boolean isSelectionMode() {

        return selectionMode;
    }

    /**
     * Only stores the flag; it does not rebind any rows.
     */
    public void setSelectionMode(boolean selectionMode) {

        this.selectionMode = selectionMode;
    }

    /**
     * The byte count is converted to a float and shown in the first unit it stays under. 512000
     * bytes gives '500.00 KB', 3145728 gives '3.00 MB', and 1 TB or more gives an empty string.
     * DecimalFormat follows the default locale, so the decimal mark may be a comma.
     */
    public String formatSize(long bytes) {
        DecimalFormat format = new DecimalFormat("0.00");

        float size = bytes;

        if (size < 1024 * 1024) {

            return format.format(size / 1024) + " KB";
        }
        // 1024 * 1024 * 1024 = 1,073,741,824 still fits in an int. The next bound needs the long
        // literal because 1024 to the fourth power overflows int.
        if (size < 1024 * 1024 * 1024) {

            return format.format(size / (1024 * 1024)) + " MB";
        }
        if (size < 1024L * 1024 * 1024 * 1024) {

            return format.format(size / (1024 * 1024 * 1024)) + " GB";
        }

        return "";
    }

    /**
     * Sets every item's flag to the same value, then rebinds all rows so the check marks follow.
     */
    public void setAllChecked(boolean allChecked) {

        for (int i = 0; i < items.size(); i++) {

            AlbumInfo albumInfo = items.get(i);

            albumInfo.setSelected(allChecked);

            items.set(i, albumInfo);
        }

        notifyDataSetChanged();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        FrameLayout frame, bottomFrame;
        TextView text;
        ImageView image, checkMark, removeButton, cropButton;
        ProgressBar progress;

        public PhotoViewHolder(View view) {

            super(view);

            frame = view.findViewById(R.id.main_frame);

            image = view.findViewById(R.id.main_image);

            checkMark = view.findViewById(R.id.image_check);

            progress = view.findViewById(R.id.main_progress);

            text = view.findViewById(R.id.main_text);

            cropButton = view.findViewById(R.id.view);

            removeButton = view.findViewById(R.id.remove);

            bottomFrame = view.findViewById(R.id.bottom_frame);

            text.setVisibility(View.VISIBLE);

            cropButton.setVisibility(View.VISIBLE);

            removeButton.setVisibility(View.VISIBLE);

            cropButton.setImageResource(R.drawable.crop_icon);

            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * screen.maxWidth / 720);

            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The cell is the same square used by the other photo grids: 720 x 1280 gives 360 - 2
            // = 358 px per side with 1 px margins.
            LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(screen.maxWidth / 2 - (2 * screen.maxHeight / 1280), screen.maxWidth / 2 - (2 * screen.maxHeight / 1280));

            frameParams.topMargin = screen.maxHeight * 1 / 1280;

            frameParams.leftMargin = screen.maxHeight * 1 / 1280;

            frameParams.rightMargin = screen.maxHeight * 1 / 1280;

            frame.setLayoutParams(frameParams);

            // The bottom strip is 80/1280 of the screen height, which is 120 px at a height of
            // 1920.
            LinearLayout.LayoutParams bottomFrameParams = new LinearLayout.LayoutParams(screen.maxWidth / 2 - (2 * screen.maxHeight / 1280), 80 * (screen.maxHeight) / 1280);

            bottomFrameParams.bottomMargin = screen.maxHeight * 1 / 1280;

            bottomFrameParams.leftMargin = screen.maxHeight * 1 / 1280;

            bottomFrameParams.rightMargin = screen.maxHeight * 1 / 1280;

            bottomFrame.setLayoutParams(bottomFrameParams);

            // Both buttons are squares of 60/1280 of the height, centered vertically and pinned to
            // the left and right edges of their FrameLayout parent.
            FrameLayout.LayoutParams cropButtonParams = new FrameLayout.LayoutParams(60 * screen.maxHeight / 1280, 60 * screen.maxHeight / 1280, Gravity.CENTER_VERTICAL | Gravity.LEFT);

            cropButton.setLayoutParams(cropButtonParams);

            FrameLayout.LayoutParams removeButtonParams = new FrameLayout.LayoutParams(60 * screen.maxHeight / 1280, 60 * screen.maxHeight / 1280, Gravity.CENTER_VERTICAL | Gravity.RIGHT);

            removeButton.setLayoutParams(removeButtonParams);
        }
    }

    /**
     * Each callback receives the position bound into its listener. onSelectionToggled follows a
     * tap in selection mode, and onItemLongClick follows the long press that starts it.
     */
    public interface PhotoActionListener {

        void onItemClick(int position);

        void onRemoveClick(int position);

        void onItemLongClick(int position);

        void onCropClick(int position);

        void onSelectionToggled(int position);
    }
}
