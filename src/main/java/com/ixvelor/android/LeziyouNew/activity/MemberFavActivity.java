/*
 * Shows a member's favorites through a view object that is loaded by class name and driven only by
 * reflection, and deletes favorites both locally and on the server. onCreate picks the view class
 * from the selectType intent extra, builds it with an ActivityWrapper, and asks for login only
 * when the object was created; otherwise it shows a toast. After login, initData shows the
 * progress bar. The listener callbacks hide it and pass results to the view's showData method by
 * name.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.LeziyouNew.service.MemberService;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Fav;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.sql.SQLException;

public class MemberFavActivity extends BaseActivity implements TeemaxListener{

    private int selectType ;
    private Object funtionViewObj;
    private static final String TAG = "MemberFavActivity";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // selectType defaults to 3 when the extra is absent; only 2 selects SelectFav, and every
        // other value selects MemberFav.
        selectType=getIntent().getIntExtra("selectType", 3);
        Log.e(TAG, "start");
        try {
            if(selectType==2){
                funtionViewObj=invokeInstanceMethod("com.ixvelor.android.leziyou_res.view.member.SelectFav", new ActivityWrapper(activity));
            }else{
                funtionViewObj=invokeInstanceMethod("com.ixvelor.android.leziyou_res.view.member.MemberFav", new ActivityWrapper(activity));
            }
        }catch (Exception e1) {
            e1.printStackTrace();
        }
        // A failed reflective load leaves funtionViewObj null, so no login is requested and no
        // data is loaded.
        if(funtionViewObj==null){
            ToastMsg("类加载失败");
        }else{
            requireLogin();
        }
        
    }

    public void initData() {
        invokeMethod(funtionViewObj, "showProgressBar",null);
        String member_id = ShareValue.getSharePreferenceInstance(this)
                .getShareValue("member_id");
    }

    protected void onLoginFail() {
        finish();
        super.onLoginFail();
    }

    protected void onLoginSuccess() {
        initData();
        super.onLoginSuccess();
    }

    public void onDbComplete(String method, Object values) {
        invokeMethod(funtionViewObj, "hideProgressBar",null);
        try {
            invokeMethod(funtionViewObj, "showData",values);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onNetWorkComplete(String method, Object values) {
        invokeMethod(funtionViewObj, "hideProgressBar",null);
        // The method name tells which request finished: getFavs carries the list to show, and
        // deleteFav carries a reply message that is compared with a fixed text before the deletion
        // toast.
        if ("getFavs".equals(method)) {
            try {
                invokeMethod(funtionViewObj, "showData",values);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("deleteFav".equals(method)) {
            if (values != null && "成功".equals(values)) {
                ToastMsg("删除成功");
            }
        }
    }

    public void onException(Exception e) {
        invokeMethod(funtionViewObj, "hideProgressBar",null);
    }

    public void onError(Exception e) {
        invokeMethod(funtionViewObj, "hideProgressBar",null);
    }

    public void onCancel() {
        invokeMethod(funtionViewObj, "hideProgressBar",null);
    }

    /**
     * Removes the favorite from the local database first, and releases the ORMLite helper in
     * finally even when the delete throws. It then asks the server to delete the favorite by
     * member id and by the favorite's id as a string; the reply arrives at onNetWorkComplete under
     * deleteFav.
     */
    public void deleteFav(Fav fav) {
        try {
            DatabaseHelper helper = OpenHelperManager.getHelper(activity,
                    DatabaseHelper.class);
            helper.getFavDao().delete(fav);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        MemberFavActivity mActivity = (MemberFavActivity) activity;
        if (activity != null) {
            String member_id = ShareValue.getSharePreferenceInstance(activity)
                    .getShareValue("member_id");
            MemberService.deleteFav(member_id, fav.getId()+"", mActivity);
        }
    }
}
