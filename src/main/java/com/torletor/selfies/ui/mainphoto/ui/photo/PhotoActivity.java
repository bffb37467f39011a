/*
 * Lets the user edit the image at the static uri in a cropping view by flipping, rotating or
 * cropping it. Each result is captured as a bitmap in img_history, and the arrows step back and
 * forth through that history. The cartoon button hands the current cropped bitmap to
 * CheckoutActivity through a static field. saveTempFile and setImg write the cropped bitmap under
 * ImgAvatar in app storage, and setAvatar uploads a file as a multipart "image" part through
 * SetAvatarPresenter. On success, SetAvatarSuccess passes the returned link to CheckoutActivity
 * and replaces this screen with it.
 */
package com.torletor.selfies.ui.mainphoto.ui.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torletor.selfies.R;
import com.torletor.selfies.databinding.ActivityPhotoBinding;
import com.torletor.selfies.model.Selfie;
import com.torletor.selfies.ui.login.base.BaseActivity;
import com.torletor.selfies.ui.login.base.BasicView;
import com.torletor.selfies.ui.mainphoto.ui.checkout.CheckoutActivity;
import com.torletor.selfies.ui.mainphoto.ui.photo.presenter.SetAvatarPresenter;
import com.torletor.selfies.ui.mainphoto.ui.photo.presenter.SetAvatarView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PhotoActivity  extends BaseActivity implements SetAvatarView, BasicView, View.OnTouchListener {
    ActivityPhotoBinding binding;

    /**
     * Must be set before launch; onCreate reads it without a null check.
     */
    public static  Uri uri;

    /**
     * Each edit appends a cropped snapshot, and nothing here removes entries, so the list only
     * grows while the screen is open.
     */
    ArrayList<Bitmap> img_history = new ArrayList<>();

    private SetAvatarPresenter presenter = new SetAvatarPresenter(this);

    /**
     * history_position indexes img_history for the arrows; history_size is refreshed from the list
     * on each left click.
     */
    public int history_position  = 0;
    public int history_size  = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Log.e("file_uri",uri.toString());

        // When the uri path names an existing file, its decoded bitmap becomes history entry 0;
        // otherwise the history starts empty.
        File file_img = new File(uri.getPath());

        if(file_img.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(file_img.getAbsolutePath());
            binding.photoSet.setImageBitmap(myBitmap);
            img_history.add(myBitmap);
        }

        // The view is loaded asynchronously from uri in either case.
        binding.photoSet.setImageUriAsync(uri);
        setClick();
    }

    @Override
    public void onResume() {
        super.onResume();

        getDbApp().setUriFileList.clear();

        // Resetting the flag before finishing makes the exit happen once per minting.
        if(getDbApp().minting_finish) {
            getDbApp().minting_finish = false;
            finish();
        }
    }

    public void setClick(){
        binding.FlipLeft.setOnClickListener(v->{
            // The listeners apply the edit first and then capture, so each history entry shows the
            // edited state.
            binding.photoSet.flipImageHorizontally();
            img_history.add(binding.photoSet.getCroppedImage());
        });

        binding.FlipRight.setOnClickListener(v -> {
            binding.photoSet.flipImageVertically();
            img_history.add(binding.photoSet.getCroppedImage());
        });

        // onTouch returns false, so the click listener below still runs after the shake.
        binding.buttonCartoon.setOnTouchListener(PhotoActivity.this);

        binding.buttonCartoon.setOnClickListener(v->{
            // The static field must be set before the activity starts so that CheckoutActivity can
            // read it.
            CheckoutActivity.bitmap = binding.photoSet.getCroppedImage();
            startActivity(new Intent(PhotoActivity.this, CheckoutActivity.class));
        });

        binding.TrunLeft.setOnClickListener(v->{
            // Passes the view's rotation minus 90; with a rotation of 0 this rotates by -90
            // degrees.
            binding.photoSet.rotateImage((int)(binding.photoSet.getRotation()-90));
            img_history.add(binding.photoSet.getCroppedImage());
        });

        binding.TrunRight.setOnClickListener(v->{
            binding.photoSet.rotateImage((int)(binding.photoSet.getRotation()+90));
            img_history.add(binding.photoSet.getCroppedImage());
        });

        binding.crop.setOnClickListener(v->{
            // Displays the cropped result, then captures it again as a new history entry.
            Bitmap img = binding.photoSet.getCroppedImage();
            showSnapshot(img);
            img_history.add(binding.photoSet.getCroppedImage());
        });

        binding.imageBack.setOnClickListener(v->{
            finish();
        });

        binding.textBack.setOnClickListener(v->{
            finish();
        });


        binding.imageLeftImg.setOnClickListener(v->{

            Log.e("history-l", history_size + " " + history_position);

            history_size = img_history.size();

            // Position 0 wraps to the end. For example, with 3 entries, 0 becomes 3 and then 2, so
            // the last entry is shown; later clicks give 1, then 0, then wrap again.
            if(history_position == 0)
                history_position = history_size;

            // With fewer than two entries nothing is shown.
            if(history_size > 1) {
                history_position = history_position - 1;
                showSnapshot(img_history.get(history_position));

            }
        });

        binding.imageRightImg.setOnClickListener(v->{

            try {

                // Moves only while a later entry exists: with 3 entries at position 2 the click
                // changes nothing.
                if(img_history.size() > history_position + 1) {
                    // Unlike the left arrow, this one does not wrap.
                    history_position = history_position + 1;
                    showSnapshot(img_history.get(history_position));

                }
            }
            catch (Exception e){

            }
        });

    }

    /** Shows a snapshot, which already carries any flip, without the view flipping it again. */
    private void showSnapshot(Bitmap snapshot) {
        binding.photoSet.setFlippedHorizontally(false);
        binding.photoSet.setFlippedVertically(false);
        binding.photoSet.setImageBitmap(snapshot);
    }

    private void saveTempFile(){

        File direct = new File(getFilesDir() + "/ImgAvatar");

        Bitmap bitmap = binding.photoSet.getCroppedImage();

        File directory = new File(getFilesDir() + "/ImgAvatar");
        directory.mkdir();

        // A fixed name, so each save replaces the previous temp file.
        File file_temp = new File(directory+"/"+ "temp" +".jpg");

        if (file_temp.exists()) {
            file_temp.delete();
        }

        try {
            file_temp.createNewFile();
            FileOutputStream ostream = new FileOutputStream(file_temp);
            // Written as JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
            ostream.flush();
            ostream.close();
        } catch (IOException e) {
            Log.e("IOException", e.getLocalizedMessage());
        }

        // Uploads the file that was just written.
        setAvatar(file_temp);
    }

    private void setImg(){

        Log.e("file_uri",uri.toString());

        Bitmap bitmap = binding.photoSet.getCroppedImage();

        File direct = new File(getFilesDir() + "/ImgAvatar");

        File directory = new File(getFilesDir() + "/ImgAvatar");
        directory.mkdir();

        // Named by the current millisecond count, e.g. 1234 gives 1234.jpg.
        String filename = String.format("%d.jpg", System.currentTimeMillis());

        File outFile = new File(directory, filename);

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(outFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        try {
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        File file_img = new File(uri.getPath());

        // Reloads the source file into the view, discarding any edits shown.
        if(file_img.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(file_img.getAbsolutePath());
            binding.photoSet.setImageBitmap(myBitmap);
        }

        try
        {
            Uri src_uri = uri;

            File dest_dir = new File(getFilesDir() + "/ImgAvatar");

            if(!dest_dir.exists()) {
                dest_dir.mkdirs();
            }

            File src_file = new File(src_uri.getPath());
            String fileName = file_img.getName();
            Log.e("file_name", src_file.getName()+ " " + fileName + " " );

            // The destination keeps the source file name, with ".PDF" changed to ".pdf".
            File dest_file  = new File(dest_dir.getAbsolutePath(), fileName.replace(".PDF",".pdf"));
            if(dest_file.exists())
                dest_file.delete();

            // Read through ContentResolver, which accepts content and file URIs.
            InputStream in = getContentResolver().openInputStream(src_uri);

            // copyInputStreamToFile also starts the upload of dest_file.
            copyInputStreamToFile(in, dest_file);

        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
        }

    }

    private void setAvatar (File file){

        // Attaches this screen as the presenter's view before each send.
        presenter.attachView(this);

        RequestBody requestFile = RequestBody.create(MediaType.parse("image"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        Log.e("http", "src.getName() FileName");

        // A successful result comes back through SetAvatarSuccess.
        presenter.sendAvatar(body);
    }


    private void copyInputStreamToFile(InputStream in, File file) {
        OutputStream out = null;

        try {
            out = new FileOutputStream(file);
            // Copies in 1 KB chunks until read returns a count of zero or less (-1 at end of
            // stream).
            byte[] buf = new byte[1024];
            int len;
            while ((len=in.read(buf))>0) {
                out.write(buf, 0, len);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Ensure that the InputStreams are closed even if there's an exception.
            try {
                if ( out != null ) {
                    out.close();
                }

                in.close();

                Log.e("file_name_send", "src.getName() FileName");

                // Runs in finally, so the upload follows closing the streams even if the copy
                // threw; if a close throws, the upload is skipped.
                setAvatar(file);

            }
            catch ( IOException e ) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_photo;
    }

    @Override
    public void startLoader() {
        // Loader state is expressed through showLoad, with VISIBLE to start and GONE to stop.
        showLoad(View.VISIBLE);
    }

    @Override
    public void stopLoader() {
        showLoad(View.GONE);
    }

    @Override
    public void showLoad(int visible) {

    }

    @Override
    public void SetAvatarSuccess(Selfie data) {
        // The link must be stored before CheckoutActivity starts; finishing first keeps this
        // screen out of the back stack.
        CheckoutActivity.avatarLink = data.getData();
        finish();
        startActivity(new Intent(PhotoActivity.this, CheckoutActivity.class));
    }

    @Override
    public void showInternetError(Function0<Unit> function0) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Runs on every touch event, not only on press, and returning false leaves the event
        // unconsumed.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        v.startAnimation(animation);
        return false;
    }
}
