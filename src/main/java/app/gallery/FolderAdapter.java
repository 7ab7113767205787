/*
 * Lists folders with the last path segment as the name, a details line with last-modified time and
 * item count, and edit and delete buttons. The holder sizes rows, icons and buttons from the
 * ImageSettings screen dimensions. Each bind wires three listeners for the row tap, delete and
 * edit. Each one holds the position and calls the matching FolderActionListener method only when
 * the adapter's listener is non-null.
 */
package app.gallery;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.image.imagecompressor.R;

import daily.ImageSettings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import model.Setting;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    Context context;
    ArrayList<Setting> folders;
    ImageSettings screen = ImageSettings.getInstance();

    FolderActionListener listener;

    public FolderAdapter(Context context, ArrayList<Setting> folders, FolderActionListener listener) {

        this.context = context;
        this.folders = folders;
        this.listener = listener;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.folder_item, parent, false);

        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FolderViewHolder holder, final int position) {

        // Keeps the text after the last '/', so '/storage/Pictures/Trips' shows as 'Trips'. For a
        // name with no '/', lastIndexOf gives -1, so the whole name is kept.
        String name = folders.get(position)
                .getName()
                .substring(folders.get(position)
                        .getName()
                        .lastIndexOf("/") + 1);

        holder.nameText.setText(name);

        File dir = new File(folders.get(position)
                .getName());

        // File.lastModified returns 0 for a path that does not exist or cannot be read, which
        // gives epoch time 0 here.
        Date lastModDate = new Date(dir.lastModified());

        try {

            // Date.toString writes the 'EEE MMM dd HH:mm:ss zzz yyyy' form with English day and
            // month names, and the US-locale parser below reads it back into a Date; any failure
            // goes to the catch.
            String string = lastModDate.toString();

            String format = "EEE MMM dd HH:mm:ss z yyyy";

            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);

            Date date = sdf.parse(string);

            // HH is the 24-hour field, so 14:05 shows as 14:05. This formatter uses the default
            // locale.
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            // The time and the count are joined by seven spaces; a size of 12 reads as '12 Item'.
            holder.detailsText.setText(sdf.format(date) + "       " + folders.get(position)
                    .getSize() + " Item");
        } catch (Exception e) {

            // On any exception the details text is not set in this bind, and the listeners below
            // are still attached.
            e.printStackTrace();
        }

        // Each control gets its own listener object carrying the same position.
        holder.row.setOnClickListener(new FolderClickListener(FolderAdapter.this, position));
        holder.deleteButton.setOnClickListener(new FolderDeleteListener(FolderAdapter.this, position));
        holder.editButton.setOnClickListener(new FolderEditListener(FolderAdapter.this, position));
    }

    @Override
    public int getItemCount() {

        return folders.size();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {

        LinearLayout row;
        ImageView icon;
        TextView nameText, detailsText;
        ImageView editButton, deleteButton;

        public FolderViewHolder(View view) {

            super(view);

            row = view.findViewById(R.id.main_linear);

            icon = view.findViewById(R.id.image);

            nameText = view.findViewById(R.id.name);

            detailsText = view.findViewById(R.id.details);

            editButton = view.findViewById(R.id.edit);

            deleteButton = view.findViewById(R.id.delete);

            nameText.setVisibility(View.VISIBLE);

            nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * screen.maxWidth / 720);

            detailsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * screen.maxWidth / 720);

            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Row height scales against 1280 px of height, for example 120 * 1920 / 1280 = 180 px.
            // Horizontal margins scale against 720 px of width.
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120 * screen.maxHeight / 1280);

            rowParams.leftMargin = rowParams.rightMargin = 5 * screen.maxWidth / 720;

            rowParams.topMargin = rowParams.bottomMargin = 3 * (screen.maxHeight) / 1280;

            row.setLayoutParams(rowParams);

            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(80 * screen.maxHeight / 1280, 80 * screen.maxHeight / 1280);

            imageParams.leftMargin = imageParams.rightMargin = 10 * screen.maxWidth / 720;

            icon.setLayoutParams(imageParams);

            // One params object is shared by both buttons, so each is a square of 60/1280 of the
            // screen height, or 90 px at a height of 1920.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(60 * (screen.maxHeight) / 1280, 60 * (screen.maxHeight) / 1280);

            buttonParams.leftMargin = buttonParams.rightMargin = 7 * screen.maxWidth / 720;

            editButton.setLayoutParams(buttonParams);
            deleteButton.setLayoutParams(buttonParams);

            LinearLayout.LayoutParams texParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            texParams.bottomMargin = screen.maxHeight * 10 / 1280;

            nameText.setLayoutParams(texParams);
        }
    }

    /**
     * Every callback receives the adapter position captured when the row was last bound.
     */
    public interface FolderActionListener {

        void onFolderClick(int position);

        void onFolderEdit(int position);

        void onFolderDelete(int position);
    }
}
