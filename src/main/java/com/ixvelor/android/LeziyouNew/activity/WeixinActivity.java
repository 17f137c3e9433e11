/*
 * Shows a QR code image under a title bar. A tap only tells the user to long-press, and a long
 * press copies the displayed bitmap into a DCIM/BeautyDownload folder on external storage. The
 * long-click listener returns true, so a long press does not also show the tap message.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WeixinActivity extends BaseActivity implements
        OnClickListener {
    private ImageView imageView;
    private TextView titleText;
    private Button backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.weixin_activity);
        intiView();
        initListener();

    }

    private void setData() {
    }

    private void intiView() {
        imageView = (ImageView) findViewById(R.id.weixin_img);
        titleText = (TextView) findViewById(R.id.titleId).findViewById(
                R.id.tv_title);
        titleText.setText(getResources().getString(R.string.wei_xin));
        backBtn = (Button) findViewById(R.id.titleId).findViewById(
                R.id.btn_back);

    }

    private void initListener() {
        backBtn.setOnClickListener(this);
        imageView.setOnClickListener(this);
        imageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                doClickDownloadView();
                return true;
            }

        });
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.btn_back:
                // Result code 600 goes back to the caller when the user leaves through the back
                // button.
                setResult(600);
                finish();
                break;
            case R.id.weixin_img:
                ToastMsg("您需要长按保存二维码图片！");
                break;
            default:
                break;
        }
    }

    private void doClickDownloadView() {
        saveImage();
    }

    private void saveImage() {
        // mkdir creates only one level, so DCIM is made first and the subfolder second; each step
        // is skipped when the folder already exists.
        String savePath = AppMethod.getSDPath() + File.separator + "DCIM" + "/";
        File filePath = new File(savePath);
        if (!filePath.exists()) {
            filePath.mkdir();
        }
        savePath += "BeautyDownload" + File.separator;
        filePath = new File(savePath);
        if (!filePath.exists()) {
            filePath.mkdir();
        }
        // When no external storage is mounted, nothing is written and a no-card message is
        // shown.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastMsg("您的设备没有存储卡，不能保存图片");
        } else {
            // The file is named after the current time in ms, so repeated saves do not overwrite
            // one another unless two fall in the same millisecond.
            savePath += System.currentTimeMillis() + ".jpg";
            // The cast needs the ImageView to hold a BitmapDrawable; any other drawable type
            // throws ClassCastException.
            Bitmap bitMap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            AppMethod.saveImage(bitMap, savePath);
            ToastMsg("图片已保存在文件夹DCIM/BeautyDownload中！");
        }
    }

    /**
     * Returns str URL-encoded as UTF-8, or an empty string if the encoding is rejected.
     */
    private String fmtString(String str) {
        String encodesString = "";
        try {
            encodesString = URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        return encodesString;
    }

}
