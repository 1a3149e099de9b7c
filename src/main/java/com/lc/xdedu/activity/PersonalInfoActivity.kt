/*
 * Shows and edits the signed-in member's profile: avatar, nickname, birthday, links to the phone,
 * password and address screens, and account cancellation. A new avatar can come from three routes:
 * the camera followed by a crop step, startAlbum, or on Meizu devices a system picker followed by
 * a crop intent. Each route shows the image in the avatar view and hands the file to
 * uploadPicPost. When the upload returns code 200, its file URL is passed to changeAvatarPost, and
 * that call's success posts MyLoginEvent(2). Profile values are read from
 * BaseApplication.basePreferences in onCreate and again in onResume, so edits made on other
 * screens show when the user comes back.
 */
package com.lc.xdedu.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.FileProvider

import com.lc.xdedu.BaseApplication
import com.lc.xdedu.R
import com.lc.xdedu.base.BaseDataResult
import com.lc.xdedu.base.BasePictureActivity
import com.lc.xdedu.conn.ChangeAvatarPost
import com.lc.xdedu.conn.MemberCancellationPost
import com.lc.xdedu.conn.UploadPicPost
import com.lc.xdedu.dialog.AffirmDialog
import com.lc.xdedu.dialog.HeadDialog
import com.lc.xdedu.eventbus.MyLoginEvent
import com.lc.xdedu.httpresult.ChangeAvatarResult
import com.lc.xdedu.interfaces.OnItemViewClickCallBack
import com.lc.xdedu.utils.DateTimeUtils
import com.lc.xdedu.utils.FileUtilcll
import com.lc.xdedu.utils.ImageUtils
import com.lc.xdedu.utils.PhotoUtils
import com.lc.xdedu.utils.PickerViewTool
import com.lc.xdedu.utils.TextUtil
import com.lc.xdedu.utils.Utils
import com.makeramen.roundedimageview.RoundedImageView
import com.zcx.helper.app.AppApplication
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.util.UtilToast

import java.io.File
import java.util.Date

import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

import org.greenrobot.eventbus.EventBus

class PersonalInfoActivity : BasePictureActivity() {


    private var affirmDialog: AffirmDialog? = null
    private lateinit var birthDataTextView: TextView
    private lateinit var sexTv: TextView
    /**
     * Set only by the birthday picker callback, so reading it before a date is picked throws for
     * an uninitialized lateinit.
     */
    lateinit var date: Date
    /**
     * Holds Build.MANUFACTURER from initData. The album button compares it with "Meizu" to choose
     * getAlbum or startAlbum.
     */
    private var carrier: String? = null
    private var headerDialog: HeadDialog? = null
    /**
     * Set in onCamera before the camera starts. onActivityResult later reads it as the source of
     * the crop.
     */
    private var imageUri: Uri? = null
    /**
     * The folder name and "photo.jpg" are joined with no separator added here, so the folder name
     * must already end with one.
     */
    private val fileUri =
        File(BaseApplication.FILE_FOLDER_NAME.toString() + "photo.jpg")
    /**
     * Fixed target for the camera route's crop output. It is overwritten on every crop.
     */
    private val fileCropUri = File(BaseApplication.FILE_FOLDER_NAME.toString() + "crop_photo.jpg")
    private var cropImageUri: Uri? = null
    /**
     * 0xa1 (161) and 0xa2 (162) must differ from 201 and 2000, which the Meizu route uses, because
     * onActivityResult tells the routes apart only by request code.
     */
    val CODE_CAMERA_REQUEST = 0xa1
    private val CODE_RESULT_REQUEST = 0xa2

    /**
     * Only code 200 clears the stored login and closes the screen. Any other code leaves the
     * screen open and changes nothing.
     */
    private val memberCancellationPost = MemberCancellationPost( object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
            if (result.code == 200) {
                clearData()
                finish()
            }
        }
    })

    /**
     * 修改头像
     */
    private val changeAvatarPost = ChangeAvatarPost( object : AsyCallBack<ChangeAvatarResult>() {

        // Posts MyLoginEvent(2) only on code 200. The avatar already shown locally is not reverted
        // on other codes.
        override fun onSuccess(toast: String, type: Int, result: ChangeAvatarResult) {
            if (result.code == 200) {
                EventBus.getDefault().post(MyLoginEvent(2))
            }
        }
    })
    /**
     * 上传图片
     */
    private val uploadPicPost = UploadPicPost(object : AsyCallBack<UploadPicPost.Info>() {
        // Chains the two requests: the uploaded file's URL becomes headimgurl before
        // changeAvatarPost runs.
        override fun onSuccess(toast: String, type: Int, result: UploadPicPost.Info) {
            if (result.code == 200) {
                changeAvatarPost.headimgurl = result.fileurl
                changeAvatarPost.execute(this)
            }
        }

        override fun onEnd(toast: String?, type: Int) {
            super.onEnd(toast, type)
        }
    })

    /**
     * Utils.notFastClick gates every tap. The pay_manager and sex branches do nothing.
     */
    fun click(v: View?) {
        if (Utils.notFastClick()) {
            when (v?.id) {
                R.id.avatar ->{
                    // Builds a new dialog on each tap, replacing any earlier reference.
                    headerDialog = object : HeadDialog(context) {
                        override fun onCamera() {
                            // Request code 100 matches the @PermissionSuccess annotation on
                            // onCamera, so granting the permission leads there.
                            PermissionGen.needPermission(
                                this@PersonalInfoActivity,
                                100,
                                "android.permission.CAMERA"
                            )
                        }

                        override fun onAlbum() {
                            if (carrier == "Meizu") {
                                getAlbum(findViewById<RoundedImageView>(R.id.my_avatar_img))
                            } else {
                                startAlbum()
                            }
                        }
                    }
                    headerDialog?.show()
                }
                R.id.nickname->startVerifyActivity(NicknameActivity::class.java)
                R.id.change_mobile->startVerifyActivity(ChangeBindPhoneActivity::class.java)
                R.id.change_login_psd-> startVerifyActivity(ChangePasswordActivity::class.java)
                R.id.address_manager -> startVerifyActivity(AddressListActivity::class.java)
                R.id.pay_manager ->{
                }

                R.id.cancel_account ->{
                    affirmDialog = object : AffirmDialog(context, "确定要注销账号吗？") {
                        override fun onAffirm() {
                            memberCancellationPost.execute()
                        }

                        override fun onCancle() {
                        }
                    }
                    affirmDialog?.show()
                }
                R.id.sex -> {
                }
                R.id.birthday -> {
                 // The picker hands back its value as data. It is cast to Date, kept in date, and
                 // shown in the year-month-day format.
                 PickerViewTool.onShowDatePickerView(context,"","date",
                     true,true,true,object :OnItemViewClickCallBack<Any?> {
                         override fun onItemViewClickCallBack(
                             position: Int,
                             value: String?,
                             data: Any?
                         ) {
                                date = data as Date
                             Log.e("ClickCallBack date=====",DateTimeUtils.getYYMMDD(date))
                             birthDataTextView.text = DateTimeUtils.getYYMMDD(date)
                         }
                     })
                }
            }

        }
    }



    /**
     * Runs on every return to the screen. The password row reads "修改密码" when a password is set and
     * "设置密码" otherwise, and the nickname is reloaded after NicknameActivity.
     */
    override fun onResume() {
        super.onResume()
        val z: Boolean = BaseApplication.basePreferences.IsSetPwd()
        findViewById<TextView>(R.id.change_login_password_tv).text = if (z) "修改密码" else "设置密码"
        val view = findViewById<TextView>(R.id.nickname_tv)
        view.text = BaseApplication.basePreferences.readNickname()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initData, because initData looks up views with
        // findViewById.
        setContentView(R.layout.activity_person_info)
        setTitleName(R.string.person_info)
        initData()
        BaseApplication.INSTANCE.initAppRoot(this, object : AppApplication.OnAppRootCallBack {
            override fun onSuccess() {
              }
        }, 2000L)

    }

    fun initData() {
        carrier = Build.MANUFACTURER
        Log.e("获取厂商", carrier)
        birthDataTextView =  findViewById<TextView>(R.id.birthday_tv)
        sexTv =  findViewById<TextView>(R.id.sex_tv)
        // The stored avatar is loaded only when TextUtil.isNull rejects it as empty. Otherwise the
        // layout's default image stays.
        if (!TextUtil.isNull(BaseApplication.basePreferences.readAvatar())){
            GlideLoader.getInstance().load(
                context,
                BaseApplication.basePreferences.readAvatar(),
                findViewById<RoundedImageView>(R.id.my_avatar_img)
            )
        }
        findViewById<TextView>(R.id.nickname_tv).text = BaseApplication.basePreferences.readNickname()
    }
    /**
     * Receives a finished photo path. Any exception from loading or uploading is swallowed, so a
     * failure shows no message.
     */
    override fun resultPhotoPath(imageView: ImageView?, photoPath: String?) {
        try {
            Log.e("resultPhotoPath: ", photoPath)
            GlideLoader.getInstance().load(context, photoPath, findViewById<RoundedImageView>(R.id.my_avatar_img))
            uploadPicPost.file = File(photoPath)
            uploadPicPost.execute()
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera succeeded: crop the shot to a 1:1 square of 480×480 into fileCropUri, with the
        // result returned under CODE_RESULT_REQUEST.
        if (requestCode == CODE_CAMERA_REQUEST && resultCode == RESULT_OK) {
            cropImageUri = Uri.fromFile(fileCropUri)
            PhotoUtils.cropImageUri(
                context,
                imageUri,
                cropImageUri,
                1,
                1,
                480,
                480,
                CODE_RESULT_REQUEST
            )
        } else if (requestCode == CODE_RESULT_REQUEST && resultCode == RESULT_OK) {
            // Crop finished: cropImageUri is turned into a filesystem path, which is shown and
            // then uploaded.
            val realFilePath =
                ImageUtils.getRealFilePath(this, cropImageUri)
            GlideLoader.getInstance().load(
                context,
                realFilePath,
                findViewById<RoundedImageView>(R.id.my_avatar_img)
            )
            Log.e("onActivityResult-path: ", realFilePath)
            uploadPicPost.file = File(realFilePath)
            uploadPicPost.execute()
        } else if (requestCode == 201 && resultCode == RESULT_OK) {
            // Meizu picker result. Without returned data nothing happens.
            val data = data ?: return
            val uri = data.data
            // "return-data" set to true makes the cropper return a 200×200 bitmap in the "data"
            // extra rather than a file. It comes back under request code 2000.
            val intent = Intent("com.android.camera.action.CROP")
            intent.setDataAndType(uri, "image/*")
            intent.putExtra("crop", true)
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
            intent.putExtra("outputX", 200)
            intent.putExtra("outputY", 200)
            intent.putExtra("scale", true)
            intent.putExtra("return-data", true)
            intent.putExtra("scaleUpIfNeeded", true)
            startActivityForResult(intent, 2000)
        } else if (requestCode == 2000 && resultCode == RESULT_OK) {
            // Unlike the 201 branch, a missing result here raises an exception instead of
            // returning.
            if (data == null) {
                throw NullPointerException()
            }
            val bitmap = data.getParcelableExtra<Bitmap>("data")
            // The returned bitmap is written to "crop_photo.jpg" through FileUtilcll.saveFile, and
            // that path is what gets uploaded.
            val path = FileUtilcll.saveFile(this, "crop_photo.jpg", bitmap)
            println("----------路径----------$path")
            findViewById<RoundedImageView>(R.id.my_avatar_img).setImageBitmap(bitmap)
            uploadPicPost.file = File(path)
            uploadPicPost.execute()
        }
    }

    /**
     * Used only on the Meizu route. The result arrives in onActivityResult under request code 201.
     */
    fun getAlbum(v: View?) {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.type = "image/*"
        startActivityForResult(intent, 201)
    }

    /**
     * 调用相机拍照
     */
    @PermissionSuccess(requestCode = 100)
    fun onCamera() {
        // Called by PermissionGen after the camera permission is granted. If there is no SD card,
        // a toast is shown and the camera is not opened.
        if (PhotoUtils.hasSdcard()) {
            fileUri.parentFile?.mkdirs()
            imageUri = Uri.fromFile(fileUri)
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(
                    this,
                    packageName.toString() + ".fileprovider",
                    fileUri
                )
            }
            PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST)
        } else {
            UtilToast.show("设备没有SD卡")
        }
    }

    /**
     * Empty strings overwrite member id, token, phone, nickname and avatar. MyLoginEvent(0) then
     * tells subscribers the user is logged out.
     */
    fun clearData() {
        BaseApplication.basePreferences.saveMemberId("")
        BaseApplication.basePreferences.saveToken("")
        BaseApplication.basePreferences.savePhone("")
        BaseApplication.basePreferences.saveNickname("")
        BaseApplication.basePreferences.saveAvatar("")
        EventBus.getDefault().post(MyLoginEvent(0))
    }


}
