/*
 * Resizes a list of album images on a background thread, scaling each to a fixed width or a fixed
 * height while keeping the aspect ratio, and writes JPEG copies into a folder under external
 * storage. doInBackground reads each image's dimensions, computes the other side and hands the
 * work to resizeAndSave. resizeAndSave records each written path in savedPaths at the image's
 * index and reports progress through the callback. onPostExecute then asks the media scanner to
 * index the recorded paths and finally calls the callback's onComplete.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import model.AlbumInfo;

public class ResizeImagesTask extends AsyncTask<String, String, String>
{
      /**
       * savedPaths is indexed like images; a slot holds the output path, or stays null when that
       * image was rejected, undecodable or failed.
       */
      String folderName,savedPaths[];
        boolean fixedWidth;
        int targetSize;
        Context context;
        ArrayList<AlbumInfo>images;
        TaskCallback callback;
    public  ResizeImagesTask(Context context,String folderName,boolean fixedWidth,int targetSize,ArrayList<AlbumInfo>images,TaskCallback callback)
    {
        this.context=context;
        this.folderName=folderName;
        this.fixedWidth=fixedWidth;
        this.targetSize=targetSize;
        this.images=images;
        this.callback=callback;
        savedPaths=new String[images.size()];
    }

    @Override
    protected String doInBackground(String... string)
    {
        try
        {
            // Reallocated so every slot starts null for this run, keeping slot i tied to
            // images.get(i).
            savedPaths=new String[images.size()];
             for (int i=0;i<images.size();i++)
            {
                 BitmapFactory.Options o=new BitmapFactory.Options();
                 // Bounds-only decode reads the dimensions without allocating pixel memory;
                 // getImagePath() is the source file.
                 o.inJustDecodeBounds=true;
                 BitmapFactory.decodeFile(images.get(i).getImagePath(), o);
                 int originalImageHeight =o.outHeight;
                 int originalImageWidth=o.outWidth;
                 int newImageWidth,  newImageHeight;

                 // Fixed width example: a 4000x3000 source with targetSize 800 gives width 800 and
                 // height 3000*800/4000 = 600; integer division truncates any fraction.
                 if(fixedWidth)
                 {
                     newImageWidth=targetSize;
                     newImageHeight= (originalImageHeight*targetSize)/ originalImageWidth;
                     resizeAndSave(newImageWidth,newImageHeight, images.get(i).getImagePath(),i);
                 }
                  else
                 {
                     // Fixed height example: a 3000x4000 source with targetSize 800 gives height
                     // 800 and width 3000*800/4000 = 600.
                     newImageHeight = targetSize;
                     newImageWidth = (originalImageWidth*targetSize)/ originalImageHeight;
                     resizeAndSave(newImageWidth, newImageHeight, images.get(i).getImagePath(),i);
                  }
            }
        }
        catch (Exception ex)
        {
            // An exception thrown here ends the loop, so later images are not processed; failures
            // inside resizeAndSave return false instead and the loop continues.
            ex.printStackTrace();
        }
         return null;
    }
@Override
protected void onPostExecute(String result)
{
    super.onPostExecute(result);

        try
        {
            // KITKAT and later send a scan intent carrying no data; older platforms broadcast a
            // media-mounted intent for the public Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
               Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                context.sendBroadcast(intent);
            }
            else
            {
                context.sendBroadcast(new
                        Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" +  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))));
            }

            // Only the recorded output paths are scanned: a skipped image leaves a null slot.
            ArrayList<String> saved = new ArrayList<>(Arrays.asList(savedPaths));
            saved.removeAll(Collections.singleton(null));
            MediaScannerConnection.scanFile(context, saved.toArray(new String[0]), null, new ExternalScanListener(this));

        }
        catch (Exception e)
        {
            e.printStackTrace();
             }
        // Runs even when the broadcast or scan threw; scanFile works asynchronously, so this can
        // fire before scanning finishes.
        callback.onComplete();
}
    public boolean resizeAndSave(int width, int height, String imagePath,int position)
    {
        // Targets of 2500 pixels or more on either side are refused before decoding, so nothing is
        // written or scanned for that image.
        if (width >= 2500 || height >= 2500)
        {
            return false;
        }
        FileInputStream fis=null;
        try
         {
             BitmapFactory.Options bfOptions=new BitmapFactory.Options();
             bfOptions.inDither=false;                     //Disable Dithering mode
             bfOptions.inPurgeable=true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
             bfOptions.inInputShareable=true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
             bfOptions.inTempStorage=new byte[32 * 1024];
             // The output folder is folderName relative to the external storage root; if it cannot
             // be created, opening the output file fails and the method returns false.
             File file=new File(Environment.getExternalStorageDirectory(),folderName);
             if(!file.exists())
             {
                 file.mkdirs();
             }
             try
              {
                  fis = new FileInputStream(imagePath);
                  // The full-resolution source is decoded through the descriptor; a null result
                  // means the file could not be decoded.
                  Bitmap unscaledBitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, bfOptions);
                  if (unscaledBitmap == null)
                  {
                      return false;
                  }
                  // Scale to the requested size and save it as JPEG into the target folder
                  Bitmap scaledBitmap = Bitmap.createScaledBitmap(unscaledBitmap, width, height, true);
                  // Encoded at quality 100 into memory first, so the output file is opened only
                  // after encoding succeeds.
                  ByteArrayOutputStream baos = new ByteArrayOutputStream();
                  scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                  unscaledBitmap.recycle();
                  // The source file name is kept: a source at /x/DCIM/a.jpg with folderName
                  // Resized becomes <external root>/Resized/a.jpg, replacing any file already
                  // there.
                  String filePath=file.getPath()+File.separator+imagePath.substring(imagePath.lastIndexOf("/")+1);
                  // Recorded before the write, so the path stays in savedPaths even if the write
                  // below throws.
                  savedPaths[position]=filePath;
                  try (FileOutputStream outStream=new FileOutputStream(filePath))
                  {
                      baos.writeTo(outStream);
                      baos.flush();
                      outStream.flush();
                  }
                  // Progress is reported by index only after the try-with-resources block has
                  // closed the output stream.
                  callback.onProgress(position);
                 } catch (FileNotFoundException e) {
                return false;
                }
       }
    catch(IOException e)
    {
        return false;
    }
    catch(Exception | OutOfMemoryError e)
    {
        return false;
    }
      finally
    {
          // Runs on every exit, including the early returns; an error while closing is ignored.
          if (fis != null)
          {
            try
            {
                 fis.close();
            }
            catch (IOException e)
            {

            }
        }
    }
   return true;
   }
}
