/*
 * Builds the help screen for HelpActivity. Three text views dial the phone number they display,
 * one button picks an image from the gallery and another takes a photo. A send button opens a
 * share screen with the typed message and the picture. takePhoto records the target file in
 * picFile before the camera starts, and the activity can replace it through setPicFile. Sending
 * attaches whatever file picFile names, but only if that file exists.
 */
package com.ixvelor.android.LeziyouNew.extra;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.torsalix.android.api.common.StartSystemActivity;

import com.baidu.cloudsdk.social.core.MediaType;
import com.ixvelor.android.LeziyouNew.activity.HelpActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TravelHelp extends FunctionView<HelpActivity> implements
        View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult; their results arrive in the hosting
     * activity, which tells gallery and camera results apart by them.
     */
    public static final int SELECT_PICTURE = 1;

    public static final int REQUEST_TAKE_PHOTO = 2;

    private static final long serialVersionUID = 18L;

    private TextView btnComp;

    private TextView btnHotline;

    private TextView btnTaxi;

    private Button btnImg;

    private Button btnPhoto;

    private Button btnSendWeibo;

    private EditText edtMsg;

    /**
     * Set by takePhoto before the camera opens or by setPicFile; it can name a file that was never
     * written, which is why sending checks exists().
     */
    private File picFile;

    public TravelHelp(HelpActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.travel_help, null);
        activity.setContentView(view);
        initCommenView();
        initView(view);
    }

    @Override
    public <T> void showData(T... objs) {

    }

    @Override
    public void initView(View view) {
        setTitle("求助");
        edtMsg = (EditText) view.findViewById(R.id.edt_help_msg);
        btnComp = (TextView) view.findViewById(R.id.btn_phone_complain);
        btnHotline = (TextView) view.findViewById(R.id.btn_phone_help);
        btnTaxi = (TextView) view.findViewById(R.id.btn_phone_taxi);
        btnImg = (Button) view.findViewById(R.id.btn_local_img);
        btnPhoto = (Button) view.findViewById(R.id.btn_take_photo);
        btnSendWeibo = (Button) view.findViewById(R.id.btn_send_help);
        // The number to dial comes from each view's own text, not from its id.
        btnComp.setOnClickListener(new DialListener());
        btnHotline.setOnClickListener(new DialListener());
        btnTaxi.setOnClickListener(new DialListener());
        btnImg.setOnClickListener(this);
        btnPhoto.setOnClickListener(this);
        btnSendWeibo.setOnClickListener(this);
    }

    public void setPicFile(File picFile) {
        this.picFile = picFile;
    }

    public File getPicFile() {
        return picFile;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo:
                takePhoto();
                break;
            case R.id.btn_local_img:
                Intent localIntent = new Intent(Intent.ACTION_GET_CONTENT);
                localIntent.setType("image/*");
                activity.startActivityForResult(localIntent, SELECT_PICTURE);
                break;
            case R.id.btn_send_help:
                String content = edtMsg.getText().toString();
                String path = null;
                // path stays null when no picture was chosen or the file is missing, for example
                // when the camera was cancelled after takePhoto had already picked a name.
                if (picFile != null && picFile.exists()) {
                    path = picFile.getAbsolutePath();
                }
                AppMethod.startShareActivity(activity, null, content, path,
                        MediaType.SINAWEIBO.toString());
                break;
        }
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // mkdir creates only the last folder level, so this relies on the app root folder already
        // existing.
        String path = PathManager.getAppRootPath() + "img/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // HH is the 24-hour clock, so 13:05:09 and 01:05:09 yield different time parts. Two
        // shots within the same second also get the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
        String str = sdf.format(new Date(System.currentTimeMillis()));
        // The pattern yields twelve digits, and the file name is those digits plus .jpg inside the
        // img folder.
        picFile = new File(path, str + ".jpg");
        // EXTRA_OUTPUT asks the camera to write the full image to picFile through a file URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picFile));
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /** Dials the number shown on the clicked text view. */
    class DialListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Views that are not TextViews are ignored.
            if (v instanceof TextView) {
                TextView btn = (TextView) v;
                String phone = btn.getText().toString();
                if (!AppMethod.isEmpty(phone)) {
                    // Dashes are removed before dialing, e.g. 12-34 becomes 1234; empty text dials
                    // nothing.
                    StartSystemActivity.callNum(activity,
                            phone.replace("-", ""));
                }
            }
        }

    }
}
