package com.image.imagecompressor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ucrop.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.gallery.TextAdapter;
import model.ImageHolder;

/**
 * Crops one photo of MainActivity's grid ("PATH", at "POSITION") to the chosen ratio and returns
 * the cropped file's path with the position.
 */
public class CropActivity extends AppCompatActivity implements TextAdapter.TextSelectListener {

    CropImageView cropView;
    ArrayList<ImageHolder> modes = new ArrayList<>();
    String path;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop);
        path = getIntent().getStringExtra("PATH");
        position = getIntent().getIntExtra("POSITION", 0);
        cropView = findViewById(R.id.crop_view);
        cropView.setImageBitmap(BitmapFactory.decodeFile(path));

        String[] titles = {"1:1", "4:3", "3:4", "16:9", "9:16"};
        CropImageView.CropMode[] cropModes = {CropImageView.CropMode.RATIO_1_1, CropImageView.CropMode.RATIO_4_3, CropImageView.CropMode.RATIO_3_4, CropImageView.CropMode.RATIO_16_9, CropImageView.CropMode.RATIO_9_16};
        for (int i = 0; i < titles.length; i++) {
            ImageHolder holder = new ImageHolder();
            holder.setTitle(titles[i]);
            holder.setCropMode(cropModes[i]);
            modes.add(holder);
        }
        RecyclerView modeList = findViewById(R.id.modes);
        modeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        modeList.setAdapter(new TextAdapter(this, modes, this));
        findViewById(R.id.crop).setOnClickListener(new CropButtonListener(this));
    }

    @Override
    public void onItemSelected(int position) {
        cropView.setCropMode(modes.get(position).getCropMode());
    }

    /**
     * Writes the framed part as a JPEG named after the photo into the app's cache, then returns
     * its path to MainActivity.
     */
    class CropTask extends AsyncTask<String, String, String> {
        Bitmap cropped;

        @Override
        protected void onPreExecute() {
            cropped = cropView.getCroppedBitmap();
        }

        @Override
        protected String doInBackground(String... strings) {
            File output = new File(getCacheDir(), new File(path).getName());
            try (FileOutputStream stream = new FileOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                return output.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                Intent data = new Intent();
                data.putExtra("PATH", result);
                data.putExtra("POSITION", position);
                setResult(RESULT_OK, data);
            }
            finish();
        }
    }
}
