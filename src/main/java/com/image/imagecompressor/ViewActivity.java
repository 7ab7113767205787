/*
 * Pages through every file in one folder. onCreate reads the folder path (extra NAME) and starting
 * page (extra INDEX) from the launching intent, keeps the screen on, loads the banner,
 * interstitial and native ads, and sets up the toolbar. loadImages then lists the folder into
 * AlbumInfo items and binds them to a PhotoPagerAdapter on the ViewPager. ViewPageChangeListener
 * keeps currentIndex in step with the visible page, and the share menu action uses that index to
 * send the file being viewed.
 */
package com.image.imagecompressor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.gallery.PhotoPagerAdapter;
import daily.AdManager;
import daily.ImageSettings;
import model.AlbumInfo;

import java.io.File;
import java.util.ArrayList;

public class ViewActivity  extends AppCompatActivity {

    ImageSettings settings = ImageSettings.getInstance();
    PhotoPagerAdapter adapter;
    ViewPager pager;
    Toolbar toolbar;
    String folderPath;
    FrameLayout adBar;

    /**
     * Index of the page in view. It starts from the intent's INDEX, then follows page selections,
     * and share reads it.
     */
    int currentIndex = 0;
    ArrayList <AlbumInfo> imageItems = new ArrayList<>();

    // Fills the pager with every file of the selected folder
    private void loadImages() {
        File selectedFolder = new File(folderPath);
        // If the path is not a directory or can't be listed, no items are added and the pager gets
        // an adapter with no pages.
        if (selectedFolder.isDirectory()) {
            File[] listFile = selectedFolder.listFiles();
            if (listFile != null && listFile.length > 0) {
                for (int i = 0; i < listFile.length; i++) {
                    String selectedFilePath = listFile[i].getAbsolutePath();
                    AlbumInfo item = new AlbumInfo();
                    // The share action reads the file's path back from here.
                    item.setImagePath(selectedFilePath);
                    item.setSelected(false);
                    item.setCaption("");
                    imageItems.add(item);
                }
            }
        }
        adapter = new PhotoPagerAdapter(this, imageItems);
        pager.setAdapter(adapter);
        // Called after setAdapter so that the requested page exists when the pager jumps to it.
        pager.setCurrentItem(currentIndex);
        pager.setOnPageChangeListener(new ViewPageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.com_view);
        // Keeps the display on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = findViewById(R.id.toolbar);
        pager = findViewById(R.id.pager);
        adBar = findViewById(R.id.adbar);
        AdManager.getInstance().loadBanner(this, adBar);
        AdManager.getInstance().showInterstitialConditionally(this, true);

        FrameLayout nativeBar = findViewById(R.id.nativebar);
        AdManager.getInstance().populateNativeAdView(this, nativeBar, R.layout.banner);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The intent must carry extras with NAME as a folder path; INDEX defaults to 0 when it is
        // absent.
        folderPath = getIntent().getExtras().getString("NAME");
        currentIndex = getIntent().getExtras().getInt("INDEX");

        // The title is the last path segment, so /sdcard/Pictures/Trips gives Trips; a path with
        // no slash gives the whole string, because lastIndexOf returns -1.
        getSupportActionBar().setTitle(folderPath.substring(folderPath.lastIndexOf("/") + 1));
        loadImages();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.com_grid, menu);
        // Reuses the grid menu but hides its delete entry in this viewer.
        menu.findItem(R.id.delete).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                // An empty folder has no page to share.
                if (imageItems.isEmpty()) {
                    break;
                }
                // Shares the file on the current page as a file URI built from its absolute path,
                // along with a text link to the app's store page.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("image/text");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + imageItems.get(currentIndex).getImagePath()));
                startActivity(Intent.createChooser(sendIntent, "Share Image by..."));
                break;
            case android.R.id.home:
                // The toolbar's up arrow behaves like Back.
                super.onBackPressed();
                break;
        }
        // Every item, handled or not, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

}
